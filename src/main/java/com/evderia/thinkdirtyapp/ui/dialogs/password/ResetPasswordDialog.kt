package com.evderia.thinkdirtyapp.ui.dialogs.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.databinding.DialogResetPasswordBinding
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog

/**
 * Tells the user the reset link is on its way; the back button closes the dialog and hands back
 * to the caller.
 */
class ResetPasswordDialog(private val listener: ResetPasswordListener? = null) : BaseNoTitleDialog() {
    private var _binding: DialogResetPasswordBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogResetPasswordBinding.inflate(inflater, container, false)
        binding.backBtn.setOnClickListener {
            dismiss()
            listener?.onBackBtnPressed()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface ResetPasswordListener {
        fun onBackBtnPressed()
    }

    companion object {
        val tag: String = ResetPasswordDialog::class.java.simpleName
    }
}
