/*
 * Checks the email and message on each tap of the ocrIng view, then submits the built feedback as
 * an Rx Completable while a progress dialog is shown. Dependencies are injected in
 * initializeVariables, and onCreate reads them. Every subscription is kept in subs so that
 * onDestroy can dispose of it.
 */
package com.evderia.thinkdirtyapp.ui.feedback

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.databinding.ActivityFeedbackBinding
import com.evderia.thinkdirtyapp.repositories.feedback.FeedbackRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleCompletableObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.util.EmailUtil
import com.evderia.thinkdirtyapp.util.feedback.FeedbackUtil
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Report a problem: the user's email and message are sent, with the device details FeedbackUtil
 * adds, through FeedbackRepository. Callers pass "feedback_type" and, for an ingredient problem,
 * "product_id".
 */
class FeedbackActivity : BaseActivity() {

    companion object {
        enum class FeedbackType {
            Settings,
            RateApp,
            ProductIngredients
        }
    }

    /**
     * Assigned only in initializeVariables; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityFeedbackBinding

    @Inject lateinit var userPrefs: UserPrefs
    @Inject lateinit var tdRequests: TDRequests
    @Inject lateinit var feedbackRepository: FeedbackRepository

    /**
     * Owns each request subscription so that onDestroy can dispose of one still in flight.
     */
    private val subs = CompositeDisposable()
    private val progressDialog = ProgressDialog()

    override fun initializeVariables(): View {
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        // Injection must come before onCreate reads userPrefs to prefill the email field.
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // as? yields null for an extra that is missing or of another type. An intent without
        // "feedback_type", for example, is therefore treated as Settings.
        val feedbackType = intent.getSerializableExtra("feedback_type") as? FeedbackType ?: FeedbackType.Settings
        // -1 means the feedback is about no product.
        val productId = intent.getLongExtra("product_id", -1L)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.emailAddress.setText(userPrefs.userEmail)
        binding.invalidEmailText.visibility = View.GONE
        binding.invalidFeedbackText.visibility = View.GONE

        binding.ocrIng.setOnClickListener {
            val email = binding.emailAddress.text?.toString()?.trim().orEmpty()
            val feedback = binding.userFeedbackText.text?.toString()?.trim().orEmpty()
            // Both error labels are updated on every tap. An earlier error hides once its field
            // becomes valid, and both errors can show together.
            binding.invalidEmailText.visibility = if (EmailUtil.isValid(email)) View.GONE else View.VISIBLE
            binding.invalidFeedbackText.visibility = if (feedback.isNotEmpty()) View.GONE else View.VISIBLE
            if (EmailUtil.isValid(email) && feedback.isNotEmpty()) {
                submitFeedback(FeedbackUtil.generateFeedback(this, userPrefs, feedbackType, feedback, email, productId))
            }
        }
    }

    private fun submitFeedback(message: String) {
        feedbackRepository.submitFeedback(message)
            .subscribe(object : SimpleCompletableObserver() {
                // Called when the request starts and before any result, so the dialog stays up for
                // the whole request.
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                    progressDialog.show(supportFragmentManager, ProgressDialog.tag)
                }

                override fun onComplete() {
                    progressDialog.dismiss()
                    Toast.makeText(this@FeedbackActivity, R.string.feedback_sent, Toast.LENGTH_SHORT).show()
                    finish()
                }

                // The activity stays open with the typed text kept, so tapping again resubmits.
                override fun onError(e: Throwable) {
                    progressDialog.dismiss()
                    tdSnackbar.create(R.string.request_error)
                }
            })
    }

    override fun onDestroy() {
        // clear() disposes of every added subscription, which stops a request still running from
        // reaching these callbacks after destruction.
        subs.clear()
        super.onDestroy()
    }
}
