/*
 * Runs the onboarding beauty quiz by hosting BeautyQuizFragment and tells the server the quiz has
 * started. The fragment reports its end through onQuizCompleted. A true "user_attributes" flag in
 * the result leads on to sign-up attributes. Any other result opens sign-up complete and closes
 * this screen.
 */
package com.evderia.thinkdirtyapp.ui.onboarding

import analytics.TdAnalytics.TdAnalyticsEntryPoint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.k
import androidx.activity.viewModels
import beautyquiz.BeautyQuiz.QuizStatus
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ActivityOnBoardingBeautyQuizBinding
import com.evderia.thinkdirtyapp.ui.registration.SignUpCompleteActivity
import com.evderia.thinkdirtyapp.ui.signup.SignUpAttributesActivity
import quiz.BeautyQuizFragment
import quiz.QuizCompletionListener
import request.QuizStatusParams
import user.OnboardingViewModel

class OnBoardingBeautyQuizActivity : BaseActivity(), QuizCompletionListener {

    lateinit var binding: ActivityOnBoardingBeautyQuizBinding

    /**
     * A new instance is made with each activity object, but only the one added on first creation
     * is committed.
     */
    val quizFragment = BeautyQuizFragment()

    private val viewModel: OnboardingViewModel by viewModels()

    override fun inflateContentView(): View {
        val binding = ActivityOnBoardingBeautyQuizBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.navigationIcon = null
        title = getString(R.string.quiz_screen_title)

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing BeautyQuizFragment.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // The fragment is registered under the tag "x".
                add(binding.fragmentContainer.id, quizFragment, "x")
            }
        }

        // Sends the STARTED status on every onCreate, including after recreation, so it may be
        // submitted more than once.
        val params = QuizStatusParams().apply {
            fields["user[onboarding_beauty_quiz_status]"] = QuizStatus.STARTED.status
        }

        viewModel.submit(params)
    }

    /**
     * A null bundle or a missing key gives false, so the user goes to the completion screen.
     */
    override fun onQuizCompleted(fragment: k?, params: Bundle?) {
        val completedQuiz = params?.getBoolean("user_attributes", false) ?: false

        // This branch leaves the quiz activity on the back stack; the else branch finishes it so
        // Back cannot return to the quiz.
        if (completedQuiz) {
            val signUp = Intent(this, SignUpAttributesActivity::class.java)
            signUp.putExtra("entry_point", TdAnalyticsEntryPoint.SignUp.value)
            startActivity(signUp)
        } else {
            val complete = Intent(this, SignUpCompleteActivity::class.java)
            startActivity(complete)
            finish()
        }
    }
}
