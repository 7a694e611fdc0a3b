/*
 * Shows a phone number field, filled in from the fragment arguments, and passes a non-empty
 * entered number to an EditPhoneListener when the done button is tapped. newInstance stores the
 * number under PHONE, and the phoneNumber getter reads it back in onViewCreated. The dialog closes
 * after every done tap, and the binding is valid only between onCreateView and onDestroyView.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.databinding.DialogEditPhoneBinding
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog

class EditPhoneDialog(private val listener: EditPhoneListener? = null) : BaseNoTitleDialog() {
    private var _binding: DialogEditPhoneBinding? = null
    private val binding get() = _binding!!
    private val phoneNumber get() = arguments?.getString(PHONE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogEditPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or empty argument leaves the field at its layout default.
        if (!phoneNumber.isNullOrEmpty()) {
            binding.phone.setText(phoneNumber!!)
        }

        binding.doneBtn.setOnClickListener {
            // Empty input skips the listener but still dismisses, so clearing the field never
            // reports an empty number. The bio dialog, by contrast, passes "" on.
            if (!binding.phone.text.isNullOrEmpty()) {
                listener?.onAddedPhoneNumber(binding.phone.text.toString())
            }
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface EditPhoneListener {
        fun onAddedPhoneNumber(phone: String)
    }

    companion object {
        const val PHONE = "phone"
        val tag: String = EditPhoneDialog::class.java.simpleName

        /**
         * phone is non-null, so it is always stored, even when empty. onViewCreated treats an
         * empty value like a missing one.
         */
        fun newInstance(phone: String, listener: EditPhoneListener) =
            EditPhoneDialog(listener).apply {
                val args = Bundle()
                args.putString(PHONE, phone)
                arguments = args
            }
    }
}
