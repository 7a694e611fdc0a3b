/*
 * Follow-up for a user who found the app not useful. One button records that the rating prompt was
 * dismissed, and the other opens FeedbackActivity marked as rate-app feedback. Both close the
 * dialog, and back or outside taps do not.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.rate_app

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.databinding.DialogRateappDislikeBinding
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog
import com.evderia.thinkdirtyapp.ui.feedback.FeedbackActivity
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import javax.inject.Inject

class RateDislikeDialog : BaseNoTitleDialog() {

    companion object {
        val tag: String = "RateDislikeDialog"
    }

    private var _binding: DialogRateappDislikeBinding? = null
    private val binding get() = _binding!!

    /**
     * Injected in onCreateView; only the dismiss button's handler reads it.
     */
    @Inject lateinit var userPrefs: UserPrefs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        _binding = DialogRateappDislikeBinding.inflate(inflater, container, false)

        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)

        // setup to dismiss only by selecting option.
        this.isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dismiss.setOnClickListener {
            // Saves the opt-out before closing; the contact path below leaves this flag unchanged.
            userPrefs.setUserDismissedRate()
            dismiss()
        }

        binding.contactUs.setOnClickListener {
            val intent = Intent(context, FeedbackActivity::class.java)
            // The extra tells FeedbackActivity which feedback type opened it; putExtra accepts the
            // enum value because it is passed as a Serializable.
            intent.putExtra("feedback_type", FeedbackActivity.Companion.FeedbackType.RateApp)
            startActivity(intent)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
