/*
 * Asks for a product list name and reports it to the listener as either a new list or a rename.
 * onViewCreated decides between create and rename from the name the dialog was built with: a null
 * or empty name means create. The editor's action handler reads the typed name. On the done action
 * it accepts the name only if it is non-empty and not one of the reserved special list names, then
 * calls the listener and closes.
 */
package com.evderia.thinkdirtyapp.dialogs

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import com.evderia.thinkdirtyapp.TDConstant
import com.evderia.thinkdirtyapp.databinding.DialogCreateListBinding

/**
 * A dialog prompting the user to enter a new product list name
 *
 */
class NewEditListDialog(
    private var listName: String? = null,
    private val listener: NewEditListListener? = null
) : BaseNoTitleDialog() {
    private var _binding: DialogCreateListBinding? = null
    private val binding get() = _binding!!
    /**
     * Set once from the starting name, so later changes to listName can't switch between create
     * and rename.
     */
    private var isNewList = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCreateListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (listName.isNullOrEmpty()) {
            isNewList = true
        }

        binding.listName.setOnEditorActionListener { view: TextView, i: Int, keyEvent: KeyEvent? ->
            listName = binding.listName.text?.toString()?.trim()?.toString()
            if (i == EditorInfo.IME_ACTION_DONE) {
                // A name equal to a special list name is refused with a toast that lists those
                // names.
                if (!listName.isNullOrEmpty() && !TDConstant.Lists.SPECIAL_LIST_NAMES.contains(
                        listName
                    )
                ) {
                    if (isNewList) {
                        listener?.onCreateList(listName!!)
                    } else {
                        listener?.onRenameList(listName!!)
                    }
                    dismiss()
                    // Returning true marks the done action as handled.
                    return@setOnEditorActionListener true
                } else {
                    Toast.makeText(
                        context,
                        if (listName.isNullOrEmpty()) "Invalid Name" else "Name cannot be one of ${TDConstant.Lists.SPECIAL_LIST_NAMES}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else Toast.makeText(
                context,
                "Invalid Name",
                Toast.LENGTH_SHORT
            ).show()

            // Returning false leaves rejected and non-done actions unconsumed.
            false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface NewEditListListener {
        fun onCreateList(listName: String)
        fun onRenameList(listName: String)
    }

    companion object {
        val tag: String = NewEditListDialog::class.java.simpleName
    }
}
