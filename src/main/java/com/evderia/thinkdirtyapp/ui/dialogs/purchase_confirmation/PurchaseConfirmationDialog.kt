/*
 * Shows a confirmation after a purchase that cannot be cancelled, with the layout chosen once in
 * onViewCreated. When UserPrefs holds a subscription renewal date, it shows that date, a success
 * animation that can be replayed and a link to subscription management. Otherwise it hides those
 * views and shows the guest title, message and a Next button. Dependencies are injected in
 * onCreateView, so onStart, onViewCreated and onDismiss, which all read userPrefs, need that step
 * to have run. For registered users the window is stretched to full screen, and dismissing the
 * dialog restarts HomeActivity as a fresh task.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.purchase_confirmation

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.databinding.DialogPremiumAccessConfirmationBinding
import com.evderia.thinkdirtyapp.ui.home.HomeActivity
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs.UserTier
import javax.inject.Inject
import timber.log.Timber

class PurchaseConfirmationDialog : DialogFragment() {

    companion object {
        val tag: String = "PurchaseConfirmationDialog"
    }

    /**
     * Backing field for the view binding: it is non-null only between onCreateView and
     * onDestroyView, and the binding getter throws outside that window.
     */
    private var _binding: DialogPremiumAccessConfirmationBinding? = null
    private val binding get() = _binding!!

    private var manager: FragmentManager? = null
    /**
     * Filled by the inject call in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var tdPrefs: TdPrefs
    @Inject lateinit var userPrefs: UserPrefs

    override fun onStart() {
        super.onStart()
        // full screen dialog for registered users
        if (userPrefs.userTier == UserTier.registered) {
            // Done in onStart because the dialog's window exists by then; for any other tier the
            // window keeps its default size.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        this.manager = manager
        // Adds the fragment through its own transaction committed with commitNow, so the dialog is
        // attached by the time show returns; if the commit throws, for example after state is
        // saved, the error is only logged and no dialog appears.
        val ft: FragmentTransaction = manager.beginTransaction()
        try {
            ft.add(this, tag)
            ft.commitNow()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        _binding = DialogPremiumAccessConfirmationBinding.inflate(inflater, container, false)

        // Injection needs the binding root's context to reach the application component, so
        // tdPrefs and userPrefs become usable only after inflation.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)

        // setup to dismiss only by clicking Done.
        this.isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = binding.root.context

        // Hidden by default and made visible again below only when a renewal date exists.
        binding.subscriptionRenewal.visibility = View.GONE

        binding.purchaseSuccessAnimation.setOnClickListener {
            // The guard stops taps during playback from restarting the animation from its first
            // frame.
            if (!binding.purchaseSuccessAnimation.isAnimating) {
                binding.purchaseSuccessAnimation.playAnimation()
            }
        }

        binding.manageSubs.setOnClickListener {
            // open subs mgmt for package
            val intent = Intent(Intent.ACTION_VIEW)
            // The package query points the store page at this app's own subscription; if no
            // activity can handle the URL, the exception is printed and the tap does nothing.
            intent.data = Uri.parse("https://play.google.com/store/account/subscriptions?package=${context.packageName}")
            try {
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.termsOfService.setOnClickListener {
            // If remote config has no terms_url entry, the intent stays null and the tap does
            // nothing.
            val intent = tdPrefs.remoteConfigData.get("terms_url")?.let {
                WebViewActivity.newInstance(context, getString(R.string.terms_of_service), it)
            }

            intent?.let { startActivity(it) }
        }

        binding.doneBtn.setOnClickListener {
            dismiss()
        }

        // The renewal date alone picks the layout: any non-empty value selects the subscriber
        // view, and an empty string selects the guest variant.
        if (userPrefs.subsRenewalShortDate.isNotEmpty()) {
            binding.subscriptionRenewal.setText(userPrefs.subsRenewalShortDate)
            binding.subscriptionRenewal.visibility = View.VISIBLE
        } else {
            // no renewal date: show the guest confirmation
            binding.purchaseConfirmation.visibility = View.GONE
            binding.purchaseSuccessAnimation.visibility = View.GONE
            binding.renewalLayout.visibility = View.GONE
            binding.manageSubs.visibility = View.GONE
            binding.messageTitle.text = getString(R.string.purchase_confirmed_guest_title)
            binding.messageBody.text = getString(R.string.purchase_confirmed_guest_message)
            binding.doneBtn.text = getString(R.string.next)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (userPrefs.userTier == UserTier.registered) {
            // redirect to homeActivity
            val intent = Intent(binding.root.context, HomeActivity::class.java)
            // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, so
            // Back cannot return to the purchase flow.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding is not held after the view is destroyed.
        _binding = null
    }
}
