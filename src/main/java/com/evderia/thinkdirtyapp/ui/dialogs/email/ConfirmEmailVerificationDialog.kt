/*
 * Shows a title-less dialog saying when a new verification code will be sent and to which address,
 * with the address underlined, and closes when OK is tapped. The view binding lives only between
 * onCreateView and onDestroyView, so `binding` may be read only in that window.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.email

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.databinding.DialogConfirmEmailVerificationBinding
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog

class ConfirmEmailVerificationDialog(private val remainingTime: Int = 0, private val emailAddress: String? = null) : BaseNoTitleDialog() {

    private var _binding: DialogConfirmEmailVerificationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!

    companion object {
        val tag = "ConfirmEmailVerificationDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its time and address, so it closes.
        if (emailAddress == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogConfirmEmailVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // remainingTime is inserted as given, so 5 yields "... sent in 5 mins to ", and the
        // address appears in the separate emailText view.
        binding.remainingTimeText.text = "If you have not received a code, a new one will be sent in $remainingTime mins to "

        // With a null or empty address, emailText keeps whatever text the layout gives it.
        if (!emailAddress.isNullOrEmpty()) {
            val content = SpannableString(emailAddress)
            // The span runs from 0 to the full length, so the whole address is underlined, with no
            // span flags set.
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            binding.emailText.text = content
        }

        binding.okBtn.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
