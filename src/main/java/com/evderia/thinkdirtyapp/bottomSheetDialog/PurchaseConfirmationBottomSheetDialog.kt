/*
 * Shows a non-cancelable bottom sheet after a purchase, with either a subscription renewal date or
 * a guest message, and notifies a caller-supplied listener when it closes. onCreateView inflates
 * the binding and injects tdPrefs. onViewCreated then wires the three buttons and picks the layout
 * variant from renewalDate, and onDestroyView clears the binding. Any dismissal, including the
 * done button, passes through onDismiss, which forwards to listener.onDismiss.
 */
package com.evderia.thinkdirtyapp.bottomSheetDialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.databinding.BottomSheetPremiumAccessConfirmationBinding
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import javax.inject.Inject

class PurchaseConfirmationBottomSheetDialog @JvmOverloads constructor(
    private val listener: PurchaseConfirmationListener,
    private val renewalDate: String? = null
) : BottomSheetDialogFragment() {

    interface PurchaseConfirmationListener {
        fun onDismiss()
    }

    private var _binding: BottomSheetPremiumAccessConfirmationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Filled by the injection in onCreateView, so the terms link reads it only after the view
     * exists.
     */
    @Inject lateinit var tdPrefs: TdPrefs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetPremiumAccessConfirmationBinding.inflate(
            inflater,
            container,
            false
        )
        // Injection runs after inflation because it takes its context from the inflated root view.
        ApplicationEvdeRia
            .getApp(binding.root.context)
            .environmentSubComponent
            .inject(this)
        // Back presses and outside taps no longer close the sheet.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = binding.root.context

        // Hidden by default and made visible only in the renewal-date branch below.
        binding.subscriptionRenewal.visibility = View.GONE

        binding.manageSubs.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // Opens the Play Store subscriptions page for this app's own package name.
                data = Uri.parse("https://play.google.com/store/account/subscriptions?package=${context.packageName}")
            }
            // If no activity can handle the link, the exception is only printed and the sheet
            // stays open.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // When remote config holds no terms_url entry, the tap does nothing.
        binding.termsOfService.setOnClickListener {
            (tdPrefs.remoteConfigData["terms_url"] as String?)?.let { url: String ->
                startActivity(
                    WebViewActivity.newInstance(
                        context,
                        getString(R.string.terms_of_service),
                        url
                    )
                )
            }
        }

        binding.doneBtn.setOnClickListener {
            dismiss()
        }

        // For example, renewalDate "" or null gives the guest title and message, hides the renewal
        // and manage-subscription rows, and relabels the done button to next.
        if (renewalDate.isNullOrEmpty()) {
            binding.renewalLayout.visibility = View.GONE
            binding.manageSubs.visibility = View.GONE
            binding.messageTitle.text = getString(R.string.purchase_confirmed_guest_title)
            binding.messageBody.text = getString(R.string.purchase_confirmed_guest_message)
            binding.doneBtn.text = getString(R.string.next)
        } else {
            binding.subscriptionRenewal.text = renewalDate
            binding.subscriptionRenewal.visibility = View.VISIBLE
        }

    }

    /**
     * super runs first so the fragment finishes its own dismissal before the listener reacts.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        val tag: String = PurchaseConfirmationBottomSheetDialog::class.java.simpleName
    }
}
