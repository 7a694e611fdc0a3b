/*
 * Shows a sign-up prompt that blocks a feature until the user signs in. It offers Google sign-in,
 * a link to other sign-in options, and web pages for the terms and privacy policy. Tapping the
 * Google button notifies GoogleSignInUtil and launches its sign-in intent through
 * googleSignInRequest. A successful result's token goes to onGoogleSignIn, which passes it to
 * signInRepository and then opens onboarding or home, or shows an error. The view binding and the
 * Rx subscription in sub exist only between onCreateView and onDestroyView.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.databinding.DialogSignupBlockerBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.model.view.user.UserAttributeStatus
import com.evderia.thinkdirtyapp.repositories.user.SignInRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalActivity
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity
import com.evderia.thinkdirtyapp.util.HomeUtil
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.google_sign_in.GoogleSignInUtil
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * The title argument replaces the heading text in onViewCreated; callers that omit it get the
 * default sentence.
 */
class SignUpDialog(private val title: String = "Sign up to access this feature") : BaseNoTitleDialog(),
    GoogleSignInUtil.GoogleSignInListener {

    companion object {
        val tag: String = SignUpDialog::class.java.simpleName
    }

    private var _binding: DialogSignupBlockerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every callback that touches
     * views must run while the view exists.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var signInRepository: SignInRepository

    @Inject
    lateinit var dbUsers: DBUsers

    @Inject
    lateinit var tdPrefs: TdPrefs

    /**
     * Holds the subscription from the most recent onGoogleSignIn call, so onDestroyView can cancel
     * a request that is still running.
     */
    private var sub: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogSignupBlockerBinding.inflate(inflater, container, false)
        // Injection happens here, so the @Inject fields cannot be used before this point;
        // onViewCreated and all click handlers run later and can rely on them.
        ApplicationEvdeRia.getApp(requireContext()).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.signUpTitle.text = title
        binding.googleSignIn.googleSignIn.setOnClickListener {
            GoogleSignInUtil.googleSignInButtonPressed(
                binding.root.context,
                analytics,
                binding.googleSignIn.googleLoading,
                binding.googleSignIn.googleSignIn,
                this
            )
            // The state update must come before the launch, because the result callback resets the
            // same loading view and button.
            googleSignInRequest.launch(GoogleSignInUtil.getSignInIntent(binding.root.context))
        }

        binding.otherOptions.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    SignInOptionsActivity::class.java
                )
            )
        }
        binding.termsOfService.setOnClickListener {
            // The URL comes from remote config; a missing "terms_url" entry throws
            // here.
            startActivity(
                WebViewActivity.newInstance(
                    requireContext(),
                    getString(R.string.terms_of_service),
                    tdPrefs.remoteConfigData["terms_url"]!!
                )
            )
        }
        binding.privacyPolicy.setOnClickListener {
            startActivity(
                WebViewActivity.newInstance(
                    requireContext(),
                    getString(R.string.privacy_policy),
                    tdPrefs.remoteConfigData["policy_url"]!!
                )
            )
        }
    }

    override fun onDestroyView() {
        // Disposing before _binding is cleared stops a late onNext from reading binding, which
        // would otherwise throw once the view is gone.
        sub?.dispose()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Declared as a property initializer so registration happens when the fragment is constructed,
     * as AndroidX requires registration before the fragment is started.
     */
    private val googleSignInRequest =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                GoogleSignInUtil.setState(
                    GoogleSignInUtil.SignInState.Default,
                    binding.googleSignIn.googleLoading,
                    binding.googleSignIn.googleSignIn
                )
                userPrefs.setSignInType(-1)
            } else if (result.resultCode == Activity.RESULT_OK) {
                    // Any result code other than OK or CANCELED, or an OK result with no data,
                    // changes nothing.
                    result.data?.let { intent ->
                        onGoogleSignIn(GoogleSignInUtil.getSignInToken(intent))
                }
            }
        }

    override fun onGoogleSignIn(token: String) {
        // The request is subscribed with no explicit scheduler here, so which thread runs onNext
        // depends on how signInRepository builds the stream.
        signInRepository.signInGoogleUser(token).subscribe(object :
            SimpleObserver<SignInRepository.UserResponseData>() {

            override fun onSubscribe(d: Disposable) {
                sub = d
            }

            override fun onNext(data: SignInRepository.UserResponseData) {
                super.onNext(data)
                // Any state other than Success or Error is ignored, so the button keeps whatever
                // state it had.
                when (data.state) {
                    BaseResponse.State.Success -> {
                        GoogleSignInUtil.setState(
                            GoogleSignInUtil.SignInState.Default,
                            binding.googleSignIn.googleLoading,
                            binding.googleSignIn.googleSignIn
                        )
                        // For example, a user whose onboarding status equals NotStarted.status
                        // goes to SignUpOptionalActivity; any other status goes to the home
                        // screen.
                        if (data.data.onBoardingStatus == UserAttributeStatus.AttributeStatus.NotStarted.status) {
                            val intent = Intent(activity, SignUpOptionalActivity::class.java)
                            // CLEAR_TASK with NEW_TASK replaces the current task, so pressing back
                            // from onboarding does not return to this dialog or its host.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } else {
                            HomeUtil.launchHomeActivity(requireActivity(), userPrefs)
                        }
                    }
                    BaseResponse.State.Error -> {
                        GoogleSignInUtil.setState(
                            GoogleSignInUtil.SignInState.Default,
                            binding.googleSignIn.googleLoading,
                            binding.googleSignIn.googleSignIn
                        )
                        // Resets the stored sign-in type to the same value used on cancel, so a
                        // failed request and a cancelled one leave the prefs the same.
                        userPrefs.setSignInType(-1)
                        Toast.makeText(binding.root.context, R.string.request_error, Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Reads binding for its context, so it is only valid while the dialog's view exists.
     */
    override fun networkUnavailable() {
        Toast.makeText(
            binding.root.context,
            R.string.no_network_available,
            Toast.LENGTH_SHORT
        ).show()
    }
}
