/*
 * Shows a consent request that cannot be cancelled; its body text carries five clickable links.
 * Default consent is recorded through GartetroCMP when the user accepts or closes. onCreateView
 * inflates the view and injects TdPrefs, whose remote config supplies the URLs for the terms and
 * privacy links. onViewCreated loads the consent string, asks ConsentStringUtil for keyword start
 * and end indices, and attaches one ClickableSpan per keyword. show commits while allowing state
 * loss, so it can be called after the host has saved its state.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.consents

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.gartetro.iab.GartetroCMP
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.databinding.DialogConsentRequestBinding
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.string.ConsentStringUtil
import javax.inject.Inject

class ConsentRequestDialog : BaseNoTitleDialog(), View.OnClickListener {

    private var _binding: DialogConsentRequestBinding? = null
    private val binding get() = _binding!!

    @Inject lateinit var tdPrefs: TdPrefs

    /**
     * Holds the raw string resource text; every index lookup runs on this same string, so the
     * spans line up with what the TextView displays.
     */
    private var consentText: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogConsentRequestBinding.inflate(inflater, container, false)
        // Injection runs here, before onViewCreated wires the spans, so tdPrefs is set by the time
        // a terms or policy link is tapped.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            acceptBtn.setOnClickListener(this@ConsentRequestDialog)
            closeBtn.setOnClickListener(this@ConsentRequestDialog)
            learnMore.setOnClickListener(this@ConsentRequestDialog)

            // Qualified because inside with(binding) the bare name consentText resolves to the
            // TextView of the same name, as used at the end of this block.
            this@ConsentRequestDialog.consentText = getString(R.string.gdpr_request_text)
            val consentTextSpannable = SpannableString(this@ConsentRequestDialog.consentText)

            val privacyClick = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    GartetroCMP.showCookiePolicy(binding.root.context)
                }
            }

            val vendorPreferencesClick = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    GartetroCMP.showVendorsPreferences(binding.root.context)
                }
            }

            val consentPreferencesClick = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    GartetroCMP.showConsentPreferences(binding.root.context)
                }
            }

            val tosClick = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Falls back to a fixed URL when remote config has no terms_url entry; the
                    // policy link below does the same with policy_url.
                    startActivity(WebViewActivity.newInstance(binding.root.context, getString(R.string.terms_of_service), tdPrefs.remoteConfigData["terms_url"] ?: "https://www.company.example/legal/"))
                }
            }

            val policyClick = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(WebViewActivity.newInstance(binding.root.context, getString(R.string.privacy_policy), tdPrefs.remoteConfigData["policy_url"] ?: "https://www.company.example/privacy-policy/"))
                }
            }

            // The five keywords of the consent text, in order, each get their own link
            consentTextSpannable.setSpan(privacyClick, ConsentStringUtil.gdprKeywordStartIndices(this@ConsentRequestDialog.consentText)[0], ConsentStringUtil.gdprKeywordEndIndices(this@ConsentRequestDialog.consentText)[0], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Both index lists need at least five entries or indexing throws, and entry i of the
            // start list must pair with entry i of the end list.
            consentTextSpannable.setSpan(vendorPreferencesClick, ConsentStringUtil.gdprKeywordStartIndices(this@ConsentRequestDialog.consentText)[1], ConsentStringUtil.gdprKeywordEndIndices(this@ConsentRequestDialog.consentText)[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            consentTextSpannable.setSpan(consentPreferencesClick, ConsentStringUtil.gdprKeywordStartIndices(this@ConsentRequestDialog.consentText)[2], ConsentStringUtil.gdprKeywordEndIndices(this@ConsentRequestDialog.consentText)[2], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            consentTextSpannable.setSpan(tosClick, ConsentStringUtil.gdprKeywordStartIndices(this@ConsentRequestDialog.consentText)[3], ConsentStringUtil.gdprKeywordEndIndices(this@ConsentRequestDialog.consentText)[3], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            consentTextSpannable.setSpan(policyClick, ConsentStringUtil.gdprKeywordStartIndices(this@ConsentRequestDialog.consentText)[4], ConsentStringUtil.gdprKeywordEndIndices(this@ConsentRequestDialog.consentText)[4], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            this.consentText.text = consentTextSpannable
            // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans.
            this.consentText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Convenience overload that always uses the class tag.
     */
    fun show(manager: FragmentManager) {
        show(manager, ConsentRequestDialog.tag)
    }

    /**
     * Uses commitAllowingStateLoss instead of a plain commit, so showing after onSaveInstanceState
     * does not throw, though the dialog may not be restored with the host's state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().run {
            add(this@ConsentRequestDialog, tag).commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        // Closing counts as acceptance: both buttons record default consent and dismiss, while
        // learn more only opens the cookie policy and leaves the dialog open.
        when (v!!) {
            binding.acceptBtn, binding.closeBtn -> acceptConsent()
            binding.learnMore -> GartetroCMP.showCookiePolicy(requireContext())
        }
    }

    /**
     * Records the consent platform's default consent and then closes; this dialog itself writes
     * nothing to TdPrefs.
     */
    private fun acceptConsent() {
        GartetroCMP.acceptDefaultConsent()
        dismiss()
    }

    companion object {
        val tag: String = ConsentRequestDialog::class.java.simpleName
    }
}
