/*
 * Asks whether the app is useful and hands off to a follow-up dialog: a not-useful answer opens
 * RateDislikeDialog and a useful answer opens RateLikeDialog. Cancelling is disabled, so these two
 * buttons are the only way to close it.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.rate_app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.databinding.DialogRateAppBinding
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog

class RateAppDialog : BaseNoTitleDialog() {

    companion object {
        val tag: String = "RateAppDialog"
    }

    private var _binding: DialogRateAppBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        _binding = DialogRateAppBinding.inflate(inflater, container, false)

        this.isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.notUseful.setOnClickListener {
            // The follow-up goes to parentFragmentManager, not this dialog's child manager, so it
            // stays alive after the dismiss on the next line removes this fragment.
            RateDislikeDialog().show(parentFragmentManager, RateDislikeDialog.tag)
            dismiss()
        }

        binding.useful.setOnClickListener {
            RateLikeDialog().show(parentFragmentManager, RateLikeDialog.tag)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
