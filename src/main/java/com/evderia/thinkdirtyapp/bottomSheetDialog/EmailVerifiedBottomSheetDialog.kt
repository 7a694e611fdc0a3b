package com.evderia.thinkdirtyapp.bottomSheetDialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evderia.thinkdirtyapp.databinding.BottomSheetEmailVerifiedBinding
import com.evderia.thinkdirtyapp.ui.home.HomeActivity

/**
 * Shown once the verification code is accepted; its button takes the user on to the home screen
 * in a fresh task, so back does not return to verification.
 */
class EmailVerifiedBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: BottomSheetEmailVerifiedBinding? = null
    private val binding get() = _binding!!

    companion object {
        val tag: String = EmailVerifiedBottomSheetDialog::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetEmailVerifiedBinding.inflate(inflater, container, false)
        // The sheet only closes through its button, which is the way on from verification.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueBtn.setOnClickListener {
            // The activity is taken before dismiss, so the start and finish calls below do not
            // depend on this fragment still being attached.
            val activity = requireActivity()
            val intent = Intent(activity, HomeActivity::class.java)
            // CLEAR_TASK only works together with NEW_TASK. It empties the task before home
            // starts, so back leaves the app instead of returning to sign-up.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            dismiss()
            activity.startActivity(intent)
            activity.finish()
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
