/*
 * Base fragment for guest-user screens: when the user is a fake user, it reveals a sign-up popup
 * and wires Google sign-in, the terms and privacy links and an other-options button. A button
 * press puts the Google button into its loading state and launches the sign-in intent. A cancelled
 * result resets the button, while a successful one passes the token to onGoogleSignIn. That method
 * signs in through SignInRepository and then opens onboarding or home, or shows an error snackbar.
 * Subclasses supply the already-inflated binding, an optional title and a hook that runs once the
 * popup is set up.
 */
package com.evderia.thinkdirtyapp.ui.unregistered_user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.databinding.UnregisteredPopupBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.view.user.UserAttributeStatus
import com.evderia.thinkdirtyapp.repositories.user.SignInRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalActivity
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity
import com.evderia.thinkdirtyapp.ui.snackbar.TdSnackbar
import com.evderia.thinkdirtyapp.util.HomeUtil
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.google_sign_in.GoogleSignInUtil
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Handles Google Sign In processes and pop-up views for unregistered/guest users.
 */
abstract class UnregisteredUserFragment : Fragment(), GoogleSignInUtil.GoogleSignInListener {
    @Inject
    lateinit var tdPrefs: TdPrefs

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var signInRepository: SignInRepository

    @Inject
    lateinit var analytics: Analytics

    /**
     * Assigned in onViewCreated from getBinding(); reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var binding: UnregisteredPopupBinding
    /**
     * Stays null until onViewCreated runs, and the non-null assertions below depend on that having
     * happened.
     */
    private var tdSnackbar: TdSnackbar? = null

    /**
     * Holds only the latest sign-in subscription so onDestroyView can dispose it.
     */
    private var sub: Disposable? = null

    /**
     * Called at the end of onViewCreated, and only when the popup is set up for a fake user.
     */
    protected abstract fun onUnregisteredPopupShown()

    /**
     * Returning null keeps whatever text signupIngredient already has.
     */
    protected abstract fun getUnregisteredPopupTitle(): String?

    protected abstract fun getBinding(): UnregisteredPopupBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subclass's binding is cached here so the listeners and callbacks below all use the
        // same view tree.
        binding = getBinding()
        tdSnackbar = TdSnackbar(layoutInflater, binding.root)

        // handles the result of the Google sign-in intent
        val googleSignInResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_CANCELED) {
                    // On cancel the button leaves its loading state and signInType is reset to -1.
                    GoogleSignInUtil.setState(
                        GoogleSignInUtil.SignInState.Default,
                        binding.googleSignInView.googleLoading,
                        binding.googleSignInView.googleSignIn
                    )
                    userPrefs.signInType = -1
                }
                else if (result.resultCode == Activity.RESULT_OK) {
                    // If the result carries no data intent, the callback returns early and leaves
                    // the button state as it was.
                    val task = GoogleSignInUtil.getSignInToken(result.data ?: return@registerForActivityResult)
                    onGoogleSignIn(task)
                }
            }
        // For users who are not fake, the layout visibility is left unchanged, no listeners are
        // set and the hook is not called.
        if(userPrefs.isFakeUser) {
            binding.unregisteredProductLayout.visibility = View.VISIBLE
            getUnregisteredPopupTitle()?.run {
                binding.signupIngredient.text = this
            }
            // googleSignInButtonPressed runs before the intent is launched, so the button is
            // already in its pressed state when sign-in starts.
            binding.googleSignInView.googleSignIn.setOnClickListener {
                GoogleSignInUtil.googleSignInButtonPressed(
                    binding.root.context,
                    analytics,
                    binding.googleSignInView.googleLoading,
                    binding.googleSignInView.googleSignIn,
                    this
                )
                googleSignInResultLauncher.launch(GoogleSignInUtil.getSignInIntent(binding.root.context))
            }
            binding.termsOfService.setOnClickListener {
                // Both links read their URL from remote config, and a missing key makes the click
                // do nothing.
                val url = tdPrefs.remoteConfigData["terms_url"]
                if(url != null)
                    startActivity(
                        WebViewActivity.Companion.newInstance(binding.root.context, getString(R.string.terms_of_service), url)
                    )
            }
            binding.privacyPolicy.setOnClickListener {
                val url = tdPrefs.remoteConfigData["policy_url"]
                if(url != null)
                    startActivity(
                        WebViewActivity.Companion.newInstance(binding.root.context, getString(R.string.privacy_policy), url)
                    )
            }
            binding.otherOptions.setOnClickListener {
                startActivity(Intent(binding.root.context, SignInOptionsActivity::class.java))
            }

            onUnregisteredPopupShown()
        }
    }

    override fun onDestroyView() {
        // Disposing here stops a pending sign-in from reaching the binding or starting activities
        // after the view is gone.
        sub?.dispose()
        super.onDestroyView()
    }

    /**
     * When Google Sign In was successful, this method is called.
     * If the onboarding process is not complete, the user is launched to the [SignUpOptionalActivity]
     * If the onboarding process is complete, the user is launched to the home screen
     */
    override fun onGoogleSignIn(token: String) {
        signInRepository.signInGoogleUser(
            token,
        )
            .subscribe(object : SimpleObserver<SignInRepository.UserResponseData>() {
                override fun onSubscribe(d: Disposable) {
                    // Kept so onDestroyView can cancel this request.
                    sub = d
                }

                override fun onNext(userResponseData: SignInRepository.UserResponseData) {
                    super.onNext(userResponseData)
                    // Only Success and Error change the UI; every other state is ignored.
                    when (userResponseData.state) {
                        BaseResponse.State.Success -> {

                            GoogleSignInUtil.setState(
                                GoogleSignInUtil.SignInState.Default,
                                binding.googleSignInView.googleLoading,
                                binding.googleSignInView.googleSignIn
                            )

                            // An onboarding status of NotStarted sends the user to
                            // SignUpOptionalActivity. NEW_TASK plus CLEAR_TASK clear the existing
                            // task, so Back cannot return to this guest screen.
                            if (userResponseData.data.onBoardingStatus == UserAttributeStatus.AttributeStatus.NotStarted.status) {
                                val intent = Intent(activity, SignUpOptionalActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(intent)
                            } else {
                                // Users who have started onboarding go to the home screen through
                                // HomeUtil.
                                HomeUtil.launchHomeActivity(
                                    requireActivity(),
                                    userPrefs
                                )
                            }
                        }
                        BaseResponse.State.Error -> {
                            GoogleSignInUtil.setState(
                                GoogleSignInUtil.SignInState.Default,
                                binding.googleSignInView.googleLoading,
                                binding.googleSignInView.googleSignIn
                            )

                            // A failed sign-in clears signInType, just as a cancel does, and then
                            // reports a request error.
                            userPrefs.signInType = -1
                            tdSnackbar!!.create(R.string.request_error)
                        }
                        else -> {}
                    }
                }
            })
    }

    /**
     * Shows a snackbar telling the user that no network is available
     */
    override fun networkUnavailable() {
        // Callback from GoogleSignInListener; it only shows a snackbar and does not reset the
        // button state.
        tdSnackbar!!.create(R.string.no_network_available)
    }
}
