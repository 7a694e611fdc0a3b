/*
 * Shows a consent dialog that the user cannot cancel. Its text has two tappable spans, one for the
 * terms and one for the privacy policy, and each opens a web view. Acceptance is reported to the
 * host, which onAttach requires to implement TermsPrivacyListener. The injected TdPrefs supplies
 * the link targets from remote config when a span is tapped. Accept and close both report
 * acceptance and dismiss, while reject opens ConsentRequiredDialog as a child dialog on top of
 * this one.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.consents

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.databinding.DialogTermsPrivacyRequestBinding
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.string.ConsentStringUtil
import javax.inject.Inject

class TermsPrivacyRequestDialog: BaseNoTitleDialog(), View.OnClickListener {

    private var _binding: DialogTermsPrivacyRequestBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; calling it
     * outside that window throws.
     */
    private val binding get() = _binding!!
    private var listener: TermsPrivacyListener? = null

    @Inject lateinit var tdPrefs: TdPrefs

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails here at attach time, instead of
        // silently never receiving the accept callback.
        if (context is TermsPrivacyListener) listener = context
        else throw RuntimeException("$context must implement TermsPrivacyListener")
    }

    private var consentText = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogTermsPrivacyRequestBinding.inflate(inflater, container, false)
        // Injection runs before onViewCreated, so tdPrefs is already set by the time a span click
        // handler reads it.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        // With cancel disabled, the back button and outside touches do nothing, so the user must
        // leave through one of the three buttons.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        consentText = getString(R.string.terms_privacy_request_text)
        val spannableString = SpannableString(consentText)

        val termsClickListener = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Remote config is read on every tap, so a changed URL takes effect without
                // recreating the dialog; if the key is absent, a built-in fallback address is
                // used.
                startActivity(WebViewActivity.newInstance(binding.root.context, getString(R.string.terms_of_service),
                    tdPrefs.getRemoteConfigData()["terms_url"] ?: "https://www.app.example/legal/"
                ))
            }
        }
        val privacyClickListener = object : ClickableSpan() {
            override fun onClick(view: View) {
                startActivity(WebViewActivity.newInstance(binding.root.context, getString(R.string.privacy_policy),
                    tdPrefs.getRemoteConfigData()["policy_url"] ?: "https://www.app.example/privacy-policy/"
                ))
            }
        }

        // Index 0 of the start and end lists marks the terms keyword and index 1 marks the privacy
        // keyword, so the localized string must contain both keywords for these spans to be set.
        spannableString.setSpan(termsClickListener, ConsentStringUtil.termsPrivacyKeywordStartIndices(consentText)[0], ConsentStringUtil.termsPrivacyKeywordEndIndices(consentText)[0], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privacyClickListener, ConsentStringUtil.termsPrivacyKeywordStartIndices(consentText)[1], ConsentStringUtil.termsPrivacyKeywordEndIndices(consentText)[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.consentText.text = spannableString
        // Without LinkMovementMethod, taps on a ClickableSpan are not delivered to the TextView.
        binding.consentText.movementMethod = LinkMovementMethod.getInstance()

        binding.acceptBtn.setOnClickListener(this)
        binding.closeBtn.setOnClickListener(this)
        binding.reject.setOnClickListener(this)
    }

    fun show(manager: FragmentManager) {
        this.show(manager, TermsPrivacyRequestDialog.tag)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state.
        ft.add(this, tag).commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        v?.let {
            when {
                // Closing counts as acceptance: both buttons call onAcceptPressed and then
                // dismiss.
                it == binding.acceptBtn || it == binding.closeBtn -> {
                    listener?.onAcceptPressed()
                    this.dismiss()
                }
                // Rejecting does not dismiss this dialog; ConsentRequiredDialog is stacked over it
                // through childFragmentManager.
                it == binding.reject -> ConsentRequiredDialog().show(childFragmentManager, ConsentRequiredDialog.tag)
            }
        }
    }

    interface TermsPrivacyListener {
        fun onAcceptPressed()
    }

    companion object {
        val tag: String = TermsPrivacyRequestDialog::class.java.simpleName
    }
}
