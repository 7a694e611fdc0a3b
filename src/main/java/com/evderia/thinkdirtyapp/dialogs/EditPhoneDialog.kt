/*
 * Lets the user enter or change a phone number and passes a non-empty entry to an
 * EditPhoneListener when done is tapped. newInstance puts the current number into the fragment
 * arguments, which survive recreation, while the listener is held only in the constructor.
 * onViewCreated prefills the field from the arguments and wires the done button, and onDestroyView
 * clears the binding.
 */
package com.evderia.thinkdirtyapp.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.databinding.DialogEditPhoneBinding

class EditPhoneDialog(private val listener: EditPhoneListener? = null) :
    BaseNoTitleDialog() {

    private var _binding: DialogEditPhoneBinding? = null
    private val binding get() = _binding!!

    /**
     * Read from the arguments on every access, and null when the dialog was not built through
     * newInstance.
     */
    private val phoneNumber: String? get() = arguments?.getString(PHONE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogEditPhoneBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty stored number leaves the field with its layout default.
        if (!phoneNumber.isNullOrEmpty()) {
            binding.phone.setText(phoneNumber)
        }
        binding.doneBtn.setOnClickListener {
            // An empty field reports nothing but still closes the dialog. A non-empty entry is
            // passed exactly as typed, with no trimming or format check.
            if (!binding.phone.text.isNullOrEmpty()) {
                listener?.onAddedPhoneNumber(binding.phone.text.toString())
            }
            dismiss()
        }
    }

    companion object {
        const val PHONE = "phone"

        val tag: String = EditPhoneDialog::class.java.simpleName

        fun newInstance(phone: String, listener: EditPhoneListener) : EditPhoneDialog {
            val editPhoneDialog = EditPhoneDialog(listener)
            val bundle = Bundle()
            // The number is stored even when it is an empty string.
            bundle.putString(PHONE, phone)
            editPhoneDialog.arguments = bundle
            return editPhoneDialog
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface EditPhoneListener {
        fun onAddedPhoneNumber(phone: String)
    }
}
