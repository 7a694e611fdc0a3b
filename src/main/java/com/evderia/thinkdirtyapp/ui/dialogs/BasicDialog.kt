/*
 * Shows a dialog with an optional title, a message, and a done button that notifies a listener and
 * then closes. newInstance passes the listener to the constructor and the texts through the
 * arguments, which onViewCreated reads back into the title and message fields. The view binding is
 * held in _binding and read through binding, which throws if _binding is null.
 */
package com.evderia.thinkdirtyapp.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evderia.thinkdirtyapp.databinding.DialogBasicBinding

class BasicDialog(
    private val listener: BasicDialogListener? = null
) : BaseNoTitleDialog() {
    companion object {
        val tag = BasicDialog::class.java.simpleName

        const val TITLE = "title"
        const val MESSAGE = "message"

        fun newInstance(
            title: String? = null,
            message: String,
            listener: BasicDialogListener
        ) = BasicDialog(listener).apply {
            // The title key is only written when a title is given, so a missing title later reads
            // back as null.
            val args = Bundle()
            title?.let { args.putString(TITLE, it) }
            args.putString(MESSAGE, message)
            arguments = args
        }
    }

    interface BasicDialogListener {
        fun onDoneSelected()
    }

    private var _binding: DialogBasicBinding? = null
    private val binding get() = _binding!!

    private var title: String? = null
    private var message: String? = null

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
        _binding = DialogBasicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = arguments?.getString(TITLE)
        message = arguments?.getString(MESSAGE)

        // Hidden first and shown only when a title was passed, so the message stands alone
        // otherwise.
        binding.title.visibility = View.GONE

        title?.let {
            binding.title.visibility = View.VISIBLE
            binding.title.text = it
        }

        message?.let {
            binding.message.text = it
        }

        binding.doneBtn.setOnClickListener {
            // The listener is told before the dialog closes. If the listener is null, the tap just
            // closes the dialog.
            listener?.onDoneSelected()
            dismiss()
        }
    }
}
