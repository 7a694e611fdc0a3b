/*
 * Asks for a list name, either to create a new list or to rename one, depending on whether a
 * non-empty name was passed in. On the keyboard Done action the trimmed text is checked, then
 * handed to onCreateList or onRenameList, and the dialog closes. Any other outcome shows a toast
 * with the reason and leaves the dialog open.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.evderia.thinkdirtyapp.databinding.DialogCreateListBinding
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog
import com.evderia.thinkdirtyapp.util.TDConstant

class NewEditListDialog(private var listName: String? = null, private val listener: NewEditListListener? = null) : BaseNoTitleDialog() {

    private var _binding: DialogCreateListBinding? = null
    private val binding get() = _binding!!

    /**
     * Fixed in onViewCreated from the constructor's name, before typed text overwrites listName,
     * so typing never switches between create and rename.
     */
    private var isNewList = false

    interface NewEditListListener {
        fun onCreateList(listName: String)
        fun onRenameList(listName: String)
    }

    companion object {
        val tag = "NewEditListDialog"
    }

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
        
        // A null or "" name means create; any other name means rename.
        if (listName.isNullOrEmpty()) {
            isNewList = true
        }

        // Each editor action first replaces listName with the trimmed field text, so "  Trip  "
        // becomes "Trip" whichever action fired.
        binding.listName.setOnEditorActionListener { _, actionId, _ ->
            listName = binding.listName.text?.toString()?.trim()
            val errorMessage: String

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!listName.isNullOrEmpty()) {
                    // A name found in SPECIAL_LIST_NAMES is refused, because those names are
                    // reserved.
                    if (!TDConstant.Lists.SPECIAL_LIST_NAMES.contains(listName)) {
                        if (isNewList) {
                            listener?.onCreateList(listName!!)
                        } else {
                            listener?.onRenameList(listName!!)
                        }
                        dismiss()
                        // Returning true marks the Done action as handled.
                        return@setOnEditorActionListener true
                    } else {
                        // The message embeds the collection's own string form of the reserved
                        // names.
                        errorMessage = "Name cannot be one of ${TDConstant.Lists.SPECIAL_LIST_NAMES}"
                    }
                } else {
                    errorMessage = "Invalid Name"
                }
            } else {
                // Any action other than Done, such as Next, lands here and is not handled.
                errorMessage = "Invalid Name"
            }

            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            // Returning false leaves the action to the editor's default handling.
            return@setOnEditorActionListener false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
