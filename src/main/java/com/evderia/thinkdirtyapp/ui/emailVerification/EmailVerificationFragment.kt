/*
 * Runs the email verification screen. As soon as the view exists it asks the repository to send a
 * code, and it loads the stored user to fill in the address and the greeting. The verify button is
 * enabled only while exactly six characters are typed. Verifying either records the email as
 * verified in preferences and shows a bottom sheet, or shows an invalid-code message. Resend and
 * change-email are the other actions, and change-email is handed to the host activity through the
 * listener. All observed subscriptions share one CompositeDisposable, which onDestroyView clears
 * together with the binding.
 */
package com.evderia.thinkdirtyapp.ui.emailVerification

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.MetricAffectingSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentEmailVerificationBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.repositories.emailVerification.EmailVerificationRepository
import com.evderia.thinkdirtyapp.repositories.emailVerification.EmailVerificationRepository.EmailCodeValidationData
import com.evderia.thinkdirtyapp.repositories.emailVerification.EmailVerificationRepository.EmailVerificationData
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.email.ConfirmEmailVerificationDialog
import com.evderia.thinkdirtyapp.ui.signup.EmailVerificationActivity
import com.evderia.thinkdirtyapp.bottomSheetDialog.EmailVerifiedBottomSheetDialog
import com.evderia.thinkdirtyapp.util.LogoutHelper
import com.evderia.thinkdirtyapp.util.SpannableTextUtil
import com.evderia.thinkdirtyapp.util.StatsUtil
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class EmailVerificationFragment : BaseFragment() {

    companion object {
        val tag: String = EmailVerificationFragment::class.java.simpleName
    }

    /**
     * Assigned in onAttach and cleared in onDetach, so the non-null assertion in the change-email
     * click holds only while the fragment is attached.
     */
    private var listener: EmailVerificationListener? = null

    val subs = CompositeDisposable()
    private var _binding: FragmentEmailVerificationBinding? = null
    /**
     * Valid only between createView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Empty until the user query emits; the resend dialog receives whatever value it holds at that
     * moment.
     */
    var emailAddress = ""

    @Inject
    lateinit var dbUsers: DBUsers

    @Inject
    lateinit var tdPrefs: TdPrefs

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var logoutHelper: LogoutHelper

    @Inject
    lateinit var emailVerificationRepository: EmailVerificationRepository

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement EmailVerificationListener, otherwise attaching fails immediately
        // with a RuntimeException.
        if (context is EmailVerificationListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement listener")
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = com.evderia.thinkdirtyapp.databinding.FragmentEmailVerificationBinding.inflate(
            inflater,
            container,
            false
        )
        // Injection happens here, after inflation, so every injected field is ready before
        // onViewCreated uses the repository, database and prefs.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        emailVerificationRepository.requestEmailVerification().subscribe()

        // Registering the disposable in subs means onDestroyView stops this stream, so doOnNext
        // cannot write to a binding that has already been nulled.
        dbUsers.getUserFromDB()
            .doOnSubscribe { subs.add(it) }
            .doOnNext {
            emailAddress = it.email
            binding.emailText.text = SpannableTextUtil.underlineText(emailAddress)
            binding.greetingTitle.text = "Hello ${it.firstName}!"
        }
            .subscribe()
        (context as EmailVerificationActivity).binding.toolbar.title = getString(R.string.activityEditProfile)
        binding.resendCode.text = SpannableTextUtil.underlineText("Didn't receive a code?")
        binding.changeEmail.text = SpannableTextUtil.underlineText(getString(R.string.change_email))

        binding.verificationCode.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}

            // Empty text is ignored, so clearing the field keeps the previous button state and
            // error visibility; for example "12345" disables the button, "123456" enables it and
            // "1234567" disables it again.
            override fun afterTextChanged(text: Editable?) {
                text?.let {
                    if (it.isNotEmpty()) {
                        // Spans that change text size or typeface are stripped before the length
                        // check, so the code is shown in the field's own style.
                        removeSpans(it)
                        binding.verifyEmailBtn.isEnabled = it.length == 6
                        // Any new input hides the invalid-code message left by a failed
                        // verification.
                        binding.tryAgain.visibility = View.INVISIBLE
                    }
                }
            }
        })

        // Listeners
        binding.resendCode.setOnClickListener {
            // Requests a new code; its disposable joins subs so a pending reply is dropped when
            // the view is destroyed.
            emailVerificationRepository.requestEmailVerification().subscribe(object :
                SimpleObserver<EmailVerificationData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(t: EmailVerificationData) {
                    super.onNext(t)
                    when(t.state) {
                        BaseResponse.State.Success -> {
                            // Seconds until resending is allowed again are turned into a minutes
                            // string for the confirmation dialog.
                            val emailReEnable =
                                StatsUtil.formatMinutes(t.data.numberOfSecondsToReEnable)
                            ConfirmEmailVerificationDialog(
                                emailReEnable,
                                emailAddress
                            ).show(
                                childFragmentManager,
                                ConfirmEmailVerificationDialog.tag
                            )
                        }

                        BaseResponse.State.Error -> {
                            // A failed resend request only shows a snackbar and leaves the screen
                            // otherwise unchanged.
                            this@EmailVerificationFragment.tdSnackbar.create(getString(R.string.request_error))
                        }
                        else -> {}
                    }
                }
            })
        }

        binding.verifyEmailBtn.setOnClickListener {
            // Sends the verification id stored in TdPrefs together with the typed code, already
            // limited to six characters by the button state.
            emailVerificationRepository.requestEmailCodeStatus(
                tdPrefs.getUserEmailVerificationId(),
                binding.verificationCode.text.toString()
            ).subscribe(object : SimpleObserver<EmailCodeValidationData>(){
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(t: EmailCodeValidationData) {
                    super.onNext(t)
                    when (t.state) {
                        BaseResponse.State.Success -> {
                            // A successful reply whose emailVerified is false changes nothing on
                            // screen.
                            if (t.data.emailVerified) {
                                userPrefs.setUserEmailVerified(true)
                                EmailVerifiedBottomSheetDialog().show(childFragmentManager, EmailVerifiedBottomSheetDialog.tag)
                            }
                        }

                        // Any error reply is shown as an invalid code under the input field, and
                        // it stays visible until the next edit.
                        BaseResponse.State.Error -> {
                            binding.tryAgain.text = getString(R.string.invalid_code)
                            binding.tryAgain.visibility = View.VISIBLE
                        }
                        BaseResponse.State.InFlight -> {}
                    }

                }
            })
        }
        binding.changeEmail.setOnClickListener {
            listener!!.onChangeEmail()
        }
    }

    private fun removeSpans(text: Editable) {
        // Strip metric-affecting spans from the text
        val spans =
            text.getSpans(0, text.length, MetricAffectingSpan::class.java)
        // Every MetricAffectingSpan found across the whole text, from 0 to its length, is removed
        // in place.
        for (span in spans) {
            text.removeSpan(span)
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        // clear disposes all pending requests but keeps the container usable, so a recreated view
        // can add new subscriptions to it.
        subs.clear()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Implemented by the host activity; onAttach enforces this.
     */
    interface EmailVerificationListener {
        fun onChangeEmail()
    }

}
