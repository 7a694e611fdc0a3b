/*
 * Follow-up for a user who found the app useful, with three choices: open the app's store listing
 * to rate it, dismiss, or be reminded later. Rating and dismissing both save the opt-out through
 * setUserDismissedRate. Remind only closes the dialog, so the prompt is not marked as dismissed.
 * As in the sibling dialogs, cancelling is disabled, so one of the three buttons must be pressed.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.rate_app

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.databinding.DialogRateappLikeBinding
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import javax.inject.Inject

class RateLikeDialog : BaseNoTitleDialog() {

    companion object {
        val tag: String = "RateLikeDialog"
    }

    private var _binding: DialogRateappLikeBinding? = null
    private val binding get() = _binding!!

    @Inject lateinit var userPrefs: UserPrefs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        _binding = DialogRateappLikeBinding.inflate(inflater, container, false)

        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)

        // setup to dismiss only by selecting option.
        this.isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rateFive.setOnClickListener {
            // Saved before the store is launched, so the opt-out is kept even when no store app
            // opens.
            userPrefs.setUserDismissedRate()
            val intent = Intent(Intent.ACTION_VIEW)
            // The market scheme resolves only if a store app is installed; when none is, the
            // ActivityNotFoundException is swallowed and the dialog still closes.
            intent.data = Uri.parse("market://details?id=" + context?.packageName)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No store app available; close the prompt without opening anything.
            }
            dismiss()
        }

        binding.dismiss.setOnClickListener {
            userPrefs.setUserDismissedRate()
            dismiss()
        }

        binding.remind.setOnClickListener {
            // Closes without calling setUserDismissedRate, so the stored flag stays as it was.
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
