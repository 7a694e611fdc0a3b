/*
 * Collects the remaining sign-up fields after the first name and hands them to the hosting
 * activity once every field passes its checks. On creation it takes the first name from its
 * arguments, loads the optional mailing lists behind a progress dialog and builds the clickable
 * terms and policy text from remote config values. It watches last name, username, email and
 * password as RxJava 2 streams bridged from RxBinding. Each stream sets its own validity flag and
 * calls verifyData, which enables the create button only while all four flags are true. Username
 * and email are also checked against the server after a short debounce. Every subscription is
 * gathered in subs and cleared in onDestroy.
 */
package com.evderia.thinkdirtyapp.ui.registration

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import com.jakewharton.rxbinding.widget.RxTextView
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.mailchimp.MailChimpListAdapter
import com.evderia.thinkdirtyapp.databinding.FragmentSignUpDetailsBinding
import com.evderia.thinkdirtyapp.model.BaseResponse.State
import com.evderia.thinkdirtyapp.repositories.user.AccountValidationRepository
import com.evderia.thinkdirtyapp.repositories.user.MailchimpListRepository
import com.evderia.thinkdirtyapp.repositories.user.MailchimpListRepository.MailChimpListData
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.util.EmailUtil
import com.evderia.thinkdirtyapp.util.PasswordUtil
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The hosting context must implement SignUpCallbacks.ActivitySignUpListener, which onAttach
 * enforces.
 */
class SignUpDetailsFragment : BaseFragment() {
    @Inject
    lateinit var tdPrefs: TdPrefs

    private var _binding: FragmentSignUpDetailsBinding? = null
    /**
     * Throws if read before createView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    companion object {
        val tag: String = SignUpDetailsFragment::class.java.simpleName
        /**
         * The first name is stored under "first_name", and onViewCreated reads it back under the
         * same key.
         */
        fun newInstance(firstName: String) = SignUpDetailsFragment().apply {
            arguments = Bundle().apply {
                putString("first_name", firstName)
            }
        }
    }

    @Inject
    lateinit var mailchimpListRepository: MailchimpListRepository

    @Inject
    lateinit var accountValidationRepository: AccountValidationRepository

    @Inject
    lateinit var analytics: Analytics

    /**
     * Receives the disposables of the mailing-list request and of all four text-field pipelines.
     */
    private val subs = CompositeDisposable()
    private val mailChimpListAdapter = MailChimpListAdapter()
    /**
     * Each value string below keeps the last accepted input, while verifyData reads only the
     * validity flags.
     */
    private var listener: SignUpCallbacks.ActivitySignUpListener? = null
    private var firstName = ""
    private var lastName = ""
    private var userNameValid = false
    private var username = ""
    private var emailValid = false
    private var email = ""
    private var passwordValid = false
    private var password = ""
    private var lastNameValid = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SignUpCallbacks.ActivitySignUpListener) {
            listener = context
        } else {
            // Fails fast when the host cannot receive the completed sign-up bundle.
            throw RuntimeException("$context must implement listener")
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentSignUpDetailsBinding.inflate(layoutInflater, container, false)
        // Injection runs here, so the injected repositories and prefs are ready before
        // onViewCreated uses them.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // A missing "first_name" argument falls back to an empty string.
            firstName = it.getString("first_name", "")
            binding.firstName.setText(firstName)
        }

        binding.mailChimpList.adapter = mailChimpListAdapter
        mailchimpListRepository.requestMailChimp().subscribe(object : SimpleObserver<MailChimpListData>() {
            override fun onSubscribe(d: Disposable) {
                subs.add(d)
            }

            override fun onNext(mailChimpListData: MailChimpListData) {
                super.onNext(mailChimpListData)
                when (mailChimpListData.state) {
                    // The dialog stays up from the InFlight state until a later Success or Error
                    // state dismisses it.
                    State.InFlight -> progressDialog.show(childFragmentManager, ProgressDialog.tag)
                    State.Success -> {
                        progressDialog.dismiss()
                        // Both views are hidden first and shown again only for a non-empty list,
                        // so a null or empty list leaves the preference section hidden.
                        binding.emailPreference.visibility = View.GONE
                        binding.mailChimpList.visibility = View.GONE

                        // The !! throws if a Success state arrives without data.
                        if (!mailChimpListData.data!!.mailChimpLists.isNullOrEmpty()) {
                            binding.emailPreference.visibility = View.VISIBLE
                            binding.mailChimpList.visibility = View.VISIBLE
                            mailChimpListAdapter.setData(mailChimpListData.data.mailChimpLists)
                        }
                    }
                    State.Error -> {
                        progressDialog.dismiss()
                        binding.emailPreference.visibility = View.GONE
                        binding.mailChimpList.visibility = View.GONE
                    }
                    else -> Unit
                }
            }
        })

        val termsUrl = tdPrefs.remoteConfigData["terms_url"]
        val policyUrl = tdPrefs.remoteConfigData["policy_url"]
        val termsLink = String.format("<a href=\"%s\">Terms & Conditions</a>", termsUrl)
        val policyLink = String.format("<a href=\"%s\">Privacy Policy</a>", policyUrl)
        // The result reads as the sign-up policy string, a space, the terms anchor, " and ", the
        // policy anchor, then a final period.
        val policyString = getString(R.string.sign_up_policy) + " " + termsLink + " and " + policyLink + "."
        binding.policy.text = HtmlCompat.fromHtml(policyString, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Without LinkMovementMethod the anchors would render but not respond to taps.
        binding.policy.movementMethod = LinkMovementMethod.getInstance()

        binding.passwordRequirementLayout.differentPassword.visibility = View.GONE

        // RxTextView.textChanges emits the current text on subscribe, so each flag is evaluated
        // once right away, before any typing.
        RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.lastName))
            .map { it.toString().trim() }
            .doOnSubscribe { subs.add(it) }
            .doOnNext {
                // Input is trimmed first, so a last name of only spaces counts as invalid.
                if (it.isNotBlank()) {
                    binding.lastNameLayout.setEndIconDrawable(R.drawable.ic_text_checkmark)
                    lastNameValid = true
                    lastName = it
                } else {
                    binding.lastNameLayout.setEndIconDrawable(null)
                    lastNameValid = false
                }
                verifyData()
            }
            .subscribe()

        RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.userName))
            .map {
                val value = it.toString().trim()
                // The flag is cleared on every keystroke, before the debounce, so the button stays
                // disabled until the server confirms the new name.
                userNameValid = false
                if (value.isBlank()) {
                    userNameValid = false
                    binding.usernameLayout.setEndIconDrawable(null)
                    binding.usernameLayout.isErrorEnabled = false
                }
                verifyData()
                value
            }
            .debounce(200, TimeUnit.MILLISECONDS)
            .filter { it.isNotBlank() }
            .switchMap { name -> accountValidationRepository.validateUsername(name).filter { name == binding.userName.text.toString().trim() } }
            .doOnSubscribe { subs.add(it) }
            .doOnNext {
                when (it.state) {
                    State.Error -> {
                        // On a failed check the flag stays false from the map step, so the button
                        // remains disabled.
                        tdSnackbar.create(R.string.request_error)
                    }
                    State.Success -> {
                        // isExists means the name is already taken, so the field shows an error
                        // and no checkmark.
                        if (it.data.isExists) {
                            binding.usernameLayout.isErrorEnabled = true
                            binding.usernameLayout.error = getString(R.string.signup_invalid_username)
                            binding.usernameLayout.setEndIconDrawable(null)
                            userNameValid = false
                        } else {
                            binding.usernameLayout.setEndIconDrawable(R.drawable.ic_text_checkmark)
                            binding.usernameLayout.isErrorEnabled = false
                            userNameValid = true
                            // The accepted value is re-read from the field, which the inner filter
                            // has just matched against the checked name.
                            username = binding.userName.text.toString().trim()
                        }
                        verifyData()
                    }
                    else -> Unit
                }
            }
            .subscribe()

        RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.email))
            .map {
                val value = it.toString().trim()
                // This mirrors the username pipeline, but a format check runs before the debounce.
                emailValid = false
                if (value.isBlank()) {
                    emailValid = false
                    binding.emailLayout.setEndIconDrawable(null)
                    binding.emailLayout.isErrorEnabled = false
                }
                verifyData()
                value
            }
            .filter { it.isNotBlank() }
            .filter {
                // A badly formed address shows its error at once and is filtered out, so it never
                // reaches the server.
                if (!EmailUtil.isValid(it)) {
                    binding.emailLayout.isErrorEnabled = true
                    binding.emailLayout.error = getString(R.string.invalid_email)
                    binding.emailLayout.setEndIconDrawable(null)
                    emailValid = false
                    return@filter false
                }
                true
            }
            .debounce(200, TimeUnit.MILLISECONDS)
            .switchMap { mail -> accountValidationRepository.validateEmail(mail).filter { mail == binding.email.text.toString().trim() } }
            .doOnSubscribe { subs.add(it) }
            .doOnNext {
                when (it.state) {
                    State.Error -> {
                        tdSnackbar.create(R.string.request_error)
                    }
                    State.Success -> {
                        if (it.data.isExists) {
                            binding.emailLayout.isErrorEnabled = true
                            binding.emailLayout.error = getString(R.string.signup_invalid_email)
                            binding.emailLayout.setEndIconDrawable(null)
                            emailValid = false
                        } else {
                            binding.emailLayout.setEndIconDrawable(R.drawable.ic_text_checkmark)
                            binding.emailLayout.isErrorEnabled = false
                            emailValid = true
                            email = binding.email.text.toString().trim()
                        }
                        verifyData()
                    }
                    else -> Unit
                }
            }
            .subscribe()

        RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.password))
            .map {
                // The password is not trimmed, so surrounding spaces count as part of it.
                val value = it.toString()
                passwordValid = false
                if (!value.isBlank()) {
                    with(binding.passwordRequirementLayout) {
                        root.visibility = View.VISIBLE
                        // This updates the requirement panel for the current value. The flag needs
                        // length, lowercase, uppercase and digit checks to all pass.
                        PasswordUtil.passwordValidation(requireContext(), this, value)
                        passwordValid =
                            PasswordUtil.lengthRequirement(value) && PasswordUtil.containsLowerCase(value) && PasswordUtil.containsUpperCase(value) && PasswordUtil.containsDigits(value)
                    }
                }
                // The stream emits the validity flag, and a blank field always yields false.
                passwordValid
            }
            .doOnSubscribe { subs.add(it) }
            .doOnNext {
                if (it) {
                    // The stored password changes only when the new text is valid, so an invalid
                    // edit leaves the last valid one in place.
                    password = binding.password.text.toString()
                }
                verifyData()
            }
            .subscribe()

        binding.createAccount.setOnClickListener {
            // The value logged is the email last accepted by the server check.
            analytics.logCreateAccountButtonSelection(email)
            val bundle = Bundle()
            bundle.putString("first_name", firstName)
            bundle.putString("last_name", lastName)
            bundle.putString("username", username)
            bundle.putString("email", email)
            bundle.putString("password", password)
            val subscribedIds = ArrayList<Long>()
            mailChimpListAdapter.data.forEach {
                if (it.isSubscribed) {
                    subscribedIds.add(it.id)
                }
            }
            // The ids of subscribed lists are sent as a JSON array, for example ids 3 and 7 give
            // "[3,7]" and no subscriptions give "[]".
            bundle.putString("mail_chimp_subscription", Gson().toJson(subscribedIds))
            // After onDetach clears the listener, a click does nothing.
            listener?.onFragmentCompleted(this, bundle)
        }
    }

    private fun verifyData() {
        // The first name is not part of this check, so the button depends only on the four flags
        // set by the text pipelines.
        binding.createAccount.isEnabled = lastNameValid && userNameValid && emailValid && passwordValid
    }

    override fun onDetach() {
        // Clearing the listener keeps the detached activity from being referenced through this
        // fragment.
        listener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        // Text streams that emit after this point would fail on binding, since the subscriptions
        // stay alive until onDestroy.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // clear disposes every pipeline and the mailing-list request, and subs stays reusable
        // afterwards.
        subs.clear()
        super.onDestroy()
    }
}
