/*
 * Shows a consent notice that only its own button can close. isCancelable is false, so the system
 * back key and taps outside do nothing, and backBtn calls dismiss. The view binding is held from
 * onCreateView until onDestroyView.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.consents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.databinding.DialogConsentRequiredBinding
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog

/**
 * Tells the user that the app needs their consent; the back button returns to where they were.
 */
class ConsentRequiredDialog : BaseNoTitleDialog() {

    private var _binding: DialogConsentRequiredBinding? = null
    /**
     * This getter throws NullPointerException when read before onCreateView or after
     * onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogConsentRequiredBinding.inflate(inflater, container, false)
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backBtn.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    companion object {
        val tag: String = ConsentRequiredDialog::class.java.simpleName
    }
}
