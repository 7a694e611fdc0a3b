/*
 * Asks whether the app is useful and hands off to RateLikeDialog or RateDislikeDialog according to
 * the answer; it can't be cancelled, so one of the two answers closes it.
 */
package com.evderia.thinkdirtyapp.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.databinding.DialogRateAppBinding

class RateAppDialog() : BaseNoTitleDialog() {

    private var _binding: DialogRateAppBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogRateAppBinding.inflate(inflater, container, false)
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.notUseful.setOnClickListener {
            // The follow-up goes on the same fragment manager before this dialog dismisses itself,
            // so it stays up after this one closes.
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

    companion object {
        val tag: String = RateAppDialog::class.java.simpleName
    }
}
