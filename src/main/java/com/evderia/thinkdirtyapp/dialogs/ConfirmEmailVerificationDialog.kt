/*
 * Shows a no-title dialog saying when a new email verification code will be sent and to which
 * address, with the address underlined. Both values come only from the constructor. onCreate
 * closes the dialog when the address is missing, onCreateView inflates the binding, onViewCreated
 * fills the texts and the OK button, and onDestroyView drops the binding.
 */
package com.evderia.thinkdirtyapp.dialogs

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.databinding.DialogConfirmEmailVerificationBinding

class ConfirmEmailVerificationDialog(
    private val remainingTime: Int = 0,
    private val emailAddress: String? = null
) : BaseNoTitleDialog() {

    private var _binding: DialogConfirmEmailVerificationBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its time and address, so it closes.
        if (emailAddress == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogConfirmEmailVerificationBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // remainingTime defaults to 0, so a missing value reads as 0 mins. The trailing space
        // leads straight into the address shown in emailText.
        binding.remainingTimeText.text = "If you have not received a code, a new one will be sent in $remainingTime mins to "
        // An empty address leaves emailText with whatever text the layout gives it.
        if (!emailAddress.isNullOrEmpty()) {
            val underlineEmail = SpannableString(emailAddress)
            // The span runs from 0 to the full length, so the whole address is underlined.
            underlineEmail.setSpan(UnderlineSpan(), 0, underlineEmail.length, 0)
            binding.emailText.text = underlineEmail
        }
        binding.okBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        val tag: String = "ConfirmEmailVerificationDialog"
    }
}
