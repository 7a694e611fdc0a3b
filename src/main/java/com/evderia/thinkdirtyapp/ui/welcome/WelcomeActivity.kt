/*
 * Runs the welcome screen: it shows onboarding pages in a ViewPager and offers Google sign-in,
 * saved-credential sign-in through One Tap, and a skip path that stores a default user. On start,
 * and when the Google button is tapped, OneTapUtil is asked for a One Tap request. Its onSuccess
 * callback opens the One Tap sheet, and onFailure falls back to the standard Google sign-in
 * intent. Both result launchers feed onGoogleSignIn or onEmailSignIn. These subscribe to
 * SignInRepository streams and route each outcome to the attributes screen, the home screen or a
 * snackbar. Subscriptions collect in subs, which onDestroy clears. onCreate relies on binding and
 * the injected fields, so initializeVariables must have set them before its body runs.
 */
package com.evderia.thinkdirtyapp.ui.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.material.tabs.TabLayoutMediator
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.adapter.onboarding.OnBoardingStateAdapter
import com.evderia.thinkdirtyapp.databinding.ActivityWelcomeBinding
import com.evderia.thinkdirtyapp.defaultUser.DefaultUser
import com.evderia.thinkdirtyapp.interfaces.signin.SignInContract
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.model.view.user.UserAttributeStatus
import com.evderia.thinkdirtyapp.repositories.user.SignInRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalActivity
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity
import com.evderia.thinkdirtyapp.util.HomeUtil
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.google_sign_in.GoogleSignInUtil
import com.evderia.thinkdirtyapp.util.google_sign_in.OneTapUtil
import com.evderia.thinkdirtyapp.util.onboarding_slideshow.OnBoardingSlideShowUtil
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as its own listener for both sign-in utilities and for the sign-in contract, so each
 * callback below lands back in this activity.
 */
class WelcomeActivity :
    BaseActivity(),
    GoogleSignInUtil.GoogleSignInListener,
    SignInContract.SignInContractListener,
    OneTapUtil.OneTapListener {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var dbUsers: DBUsers

    @Inject
    lateinit var signInRepository: SignInRepository

    @Inject
    lateinit var tdPrefs: TdPrefs

    @Inject
    lateinit var userPrefs: UserPrefs

    /**
     * Page adapter for the ViewPager, built in initializeVariables; it receives its fragment list
     * in onCreate.
     */
    private lateinit var adapter: OnBoardingStateAdapter
    private lateinit var binding: ActivityWelcomeBinding
    /**
     * One Tap client, created in onCreate before any One Tap flow starts; oneTapResult also uses
     * it to read the returned credential.
     */
    private lateinit var oneTapClient: SignInClient

    /**
     * Holds the disposables from both sign-in requests so that onDestroy can stop their callbacks
     * before the views go away.
     */
    private val subs = CompositeDisposable()

    companion object {
        // Boolean intent extra. When true, onCreate does not start One Tap automatically, so a
        // user who has just signed out is not signed straight back in.
        const val IS_SIGN_OUT = "is_sign_out"
    }

    /**
     * Handles the result of the standard Google sign-in intent. Cancel resets the button and the
     * sign-in type. OK passes the extracted token to onGoogleSignIn. Any other code leaves the
     * button in whatever state it was in.
     */
    private val googleResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            when (result.resultCode) {
                Activity.RESULT_CANCELED -> {
                    GoogleSignInUtil.setState(
                        GoogleSignInUtil.SignInState.Default,
                        binding.googleSignInView.googleLoading,
                        binding.googleSignInView.googleSignIn
                    )

                    // -1 is the same sign-in type value that onCreate checks before showing the
                    // environment selector and offering One Tap.
                    userPrefs.setSignInType(-1)
                }

                Activity.RESULT_OK -> {
                    result.data?.let {
                        onGoogleSignIn(
                            GoogleSignInUtil.getSignInToken(it)
                        )
                    }
                }

                else -> { /* Do nothing */ }
            }
        }

    /**
     * Handles the result of the One Tap sheet. Only RESULT_CANCELED counts as a dismissal; every
     * other code is treated as a possible credential.
     */
    private val oneTapResult =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            when (result.resultCode) {
                Activity.RESULT_CANCELED -> {
                    // Stores today's day of the year, for example 45 on 14 February, as the One
                    // Tap day limit for OneTapUtil.canShowOneTapSignIn to read.
                    tdPrefs.setOneTapDayLimit(
                        Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                    )

                    GoogleSignInUtil.setState(
                        GoogleSignInUtil.SignInState.Default,
                        binding.googleSignInView.googleLoading,
                        binding.googleSignInView.googleSignIn
                    )
                }

                else -> {
                    // An ID token wins over a password. If the credential carries neither, no
                    // sign-in request starts.
                    try {
                        val credential =
                            oneTapClient.getSignInCredentialFromIntent(result.data)

                        val idToken = credential.googleIdToken
                        val username = credential.id
                        val password = credential.password

                        when {
                            idToken != null -> {
                                onGoogleSignIn(idToken)
                            }

                            password != null -> {
                                onEmailSignIn(username, password)
                            }
                        }
                    } catch (e: ApiException) {
                        // getSignInCredentialFromIntent throws ApiException when the intent holds
                        // no usable credential; the button goes back to its default state.
                        Timber.e("No credentials found ${e.localizedMessage}")

                        GoogleSignInUtil.setState(
                            GoogleSignInUtil.SignInState.Default,
                            binding.googleSignInView.googleLoading,
                            binding.googleSignInView.googleSignIn
                        )
                    }
                }
            }
        }

    /**
     * Inflates the binding, injects the dependencies and creates the adapter, then returns the
     * root view to show. The injection has to happen here, because onCreate reads userPrefs,
     * tdPrefs and analytics.
     */
    override fun initializeVariables(): View {
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)

        adapter = OnBoardingStateAdapter(supportFragmentManager, lifecycle)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be set before the One Tap flow below and before the Google button's click handler
        // can run.
        oneTapClient = Identity.getSignInClient(this)

        // A sign-in type of -1 means no sign-in method is recorded. Only then are the environment
        // selector and automatic One Tap offered.
        if (userPrefs.getSignInType() == -1) {
            supportFragmentManager.beginTransaction()
                .replace(
                    binding.environmentSelector.id,
                    EnvironmentFragment(),
                    EnvironmentFragment.tag
                )
                .commit()

            // Offer One Tap sign in unless the user has just signed out
            if (!intent.getBooleanExtra(IS_SIGN_OUT, false) and
                OneTapUtil.canShowOneTapSignIn(tdPrefs)
            ) {
                // The outcome comes back through onSuccess or onFailure on this activity.
                OneTapUtil.signInFlow(
                    activity = this,
                    oneTapClient = oneTapClient,
                    oneTapListener = this
                )
            }
        }

        // Premium users get no skip option.
        if (userPrefs.getUserPremium().isPremium()) {
            binding.skip.visibility = View.GONE
        }

        // Collects the pages for the ViewPager; it is handed to the adapter once it is filled.
        val array = mutableListOf<Fragment>()
        binding.viewPager.adapter = adapter

        // Load the slide show items
        val slideShowItems =
            OnBoardingSlideShowUtil.getSlideShowFragments(tdPrefs, userPrefs)

        // If the user is a fake user, we show a sign up button ...
        if (userPrefs.isFakeUser()) {
            // A fake user sees the sign-in controls, with WelcomeFragment as the first page and
            // any slides after it.
            binding.signInGroup.visibility = View.VISIBLE
            array.add(WelcomeFragment())

            // ... and if they have 1 or more slide show items we add them to our array list
            if (slideShowItems.isNotEmpty()) {
                array.addAll(slideShowItems)
            }
        } else {
            // INVISIBLE, rather than GONE, keeps the sign-in group's space in the layout while the
            // next button replaces it.
            binding.signInGroup.visibility = View.INVISIBLE
            binding.nextBtn.visibility = View.VISIBLE

            // ... if there are no slide show items, launch Home Activity
            if (slideShowItems.isNotEmpty()) {
                array.addAll(slideShowItems)
            } else {
                // The home activity is launched, but the rest of onCreate still runs and attaches
                // an empty page list.
                launchHomeActivity()
            }
        }

        binding.nextBtn.setOnClickListener {
            launchHomeActivity()
        }

        // The dot indicator shows only for two or more pages. A fake user with no slides has
        // exactly one page, so the indicator stays hidden.
        binding.slideIndicator.visibility = View.GONE
        if (array.size > 1) binding.slideIndicator.visibility = View.VISIBLE

        adapter.setFragments(array)
        // The empty tab configurator leaves the tabs unlabelled, so they serve as page dots. It
        // attaches after setFragments so the tabs match the page count.
        TabLayoutMediator(
            binding.slideIndicator,
            binding.viewPager
        ) { _, _ -> }.attach()

        // The button is put into its loading state first. One Tap sign-up is tried when allowed,
        // otherwise the standard Google intent is launched. Cancel, error or a missing credential
        // resets the button later.
        binding.googleSignInView.googleSignIn.setOnClickListener {
            // Set up loading state for sign in button
            GoogleSignInUtil.googleSignInButtonPressed(
                context = applicationContext,
                analytics = analytics,
                googleLoadingAnimation = binding.googleSignInView.googleLoading,
                googleSignInButton = binding.googleSignInView.googleSignIn,
                listener = this@WelcomeActivity
            )

            if (OneTapUtil.canShowOneTapSignIn(tdPrefs)) {
                OneTapUtil.signUpFlow(
                    activity = this,
                    oneTapClient = oneTapClient,
                    oneTapListener = this@WelcomeActivity
                )
            } else {
                googleResultLauncher.launch(
                    GoogleSignInUtil.getSignInIntent(this)
                )
            }
        }

        // Skipping signs in as a default user: its data is written to prefs and it is inserted
        // into the database before the home screen opens.
        binding.skip.setOnClickListener {
            analytics.logSkipButtonSelection()

            val defaultUser = DefaultUser.getDefaultUser()
            defaultUser.toPrefs(userPrefs)

            dbUsers.run {
                val transaction = db.newTransaction()
                // markSuccessful comes only after insertUser returns, so a throwing insert is not
                // marked successful; the finally block still ends the transaction.
                try {
                    insertUser(defaultUser)
                    transaction.markSuccessful()
                } finally {
                    transaction.end()
                }
            }

            launchHomeActivity()
        }

        // Opens the other sign-in options on top of this screen without finishing it.
        binding.otherSignInOptions.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext, SignInOptionsActivity::class.java
                )
            )
        }

        // Both link targets come from remote config under the keys terms_url and policy_url.
        val termsText =
            "By signing in, you accept our <a href=" +
                    tdPrefs.getRemoteConfigData()["terms_url"] + ">" + "<b>Terms of Service</b>" +
                    "</a> and <a href=" +
                    tdPrefs.getRemoteConfigData()["policy_url"] + ">" + "<b>Privacy Policy</b>" + "</a>"

        // LinkMovementMethod makes the anchors in the parsed HTML respond to taps.
        binding.termsText.text = HtmlCompat.fromHtml(termsText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Signs in with a username and password taken from a saved credential. The analytics event is
     * logged before the request, whatever the outcome.
     */
    private fun onEmailSignIn(username: String, password: String) {
        analytics.loginClicked(username)

        signInRepository.signInUser(username, password)
            .subscribe(object :
                SimpleObserver<SignInRepository.UserResponseData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(userResponseData: SignInRepository.UserResponseData) {
                    super.onNext(userResponseData)

                    when (userResponseData.state) {
                        // InFlight shows the progress dialog, which Success and Error both
                        // dismiss.
                        BaseResponse.State.InFlight -> {
                            progressDialog.show(supportFragmentManager)
                        }

                        BaseResponse.State.Success -> {
                            progressDialog.dismiss()

                            // A Success response without a user id is reported as a wrong username
                            // or password, not as a sign-in.
                            if (userResponseData.data.id != null) {
                                when (userResponseData.data.onBoardingStatus) {
                                    // A user whose onboarding status is NotStarted goes to the
                                    // attributes screen instead of home.
                                    UserAttributeStatus.AttributeStatus.NotStarted.status -> {
                                        launchUserAttributes()
                                    }

                                    else -> {
                                        onSuccessfulSignIn()
                                    }
                                }
                            } else {
                                onSignInFailed(
                                    getString(
                                        R.string.invalid_username_password
                                    )
                                )
                            }
                        }

                        BaseResponse.State.Error -> {
                            progressDialog.dismiss()
                            tdSnackbar.create(
                                text = userResponseData.error.message
                            )
                        }
                        else -> { /* Do nothing yet */ }
                    }
                }
            })
    }

    /**
     * The single route to home, shared by the next button, skip, sign-in success and the
     * empty-slides case.
     */
    private fun launchHomeActivity() {
        HomeUtil.launchHomeActivity(this, userPrefs)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so pending sign-in callbacks do not touch the binding of
        // a destroyed activity.
        subs.clear()
        super.onDestroy()
    }

    /**
     * Sends a Google ID token to the backend. There is no InFlight branch, so the button's loading
     * animation serves as the progress indicator until Success or Error resets it.
     */
    override fun onGoogleSignIn(token: String) {
        signInRepository.signInGoogleUser(token)
            .subscribe(object : SimpleObserver<SignInRepository.UserResponseData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(userResponseData: SignInRepository.UserResponseData) {
                    super.onNext(userResponseData)
                    when (userResponseData.state) {
                        BaseResponse.State.Success -> {
                            GoogleSignInUtil.setState(
                                GoogleSignInUtil.SignInState.Default,
                                binding.googleSignInView.googleLoading,
                                binding.googleSignInView.googleSignIn
                            )

                            // Unlike the email path, this branch does not check data.id before
                            // routing.
                            when (userResponseData.data.onBoardingStatus) {
                                UserAttributeStatus.AttributeStatus.NotStarted.status -> {
                                    launchUserAttributes()
                                }

                                else -> {
                                    onSuccessfulSignIn()
                                }
                            }
                        }

                        BaseResponse.State.Error -> {
                            GoogleSignInUtil.setState(
                                GoogleSignInUtil.SignInState.Default,
                                binding.googleSignInView.googleLoading,
                                binding.googleSignInView.googleSignIn
                            )

                            // A failed Google sign-in clears the recorded sign-in type, the same
                            // as a cancelled Google intent.
                            userPrefs.setSignInType(-1)
                            onSignInFailed(getString(R.string.request_error))
                        }

                        else -> { /* Do nothing yet */ }
                    }
                }
            })
    }

    override fun networkUnavailable() {
        tdSnackbar.create(
            text = R.string.no_network_available
        )
    }

    /**
     * Opens the attributes screen as the only activity in a new task, so Back cannot return to the
     * welcome screen.
     */
    override fun launchUserAttributes() {
        Intent(
            applicationContext,
            SignUpOptionalActivity::class.java
        ).also {
            it.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            // finish is called before startActivity; the Intent is already built, so the launch
            // still happens.
            finish()
            startActivity(it)
        }
    }

    override fun onSuccessfulSignIn() {
        launchHomeActivity()
    }

    override fun onSignInFailed(errorMsg: String) {
        tdSnackbar.create(
            text = errorMsg
        )
    }

    /**
     * OneTapUtil supplies the One Tap request here, and the sheet's result arrives in
     * oneTapResult.
     */
    override fun onSuccess(intentSender: IntentSenderRequest) {
        oneTapResult.launch(intentSender)
    }

    /**
     * When One Tap cannot be shown, the standard Google sign-in intent is used, and its result
     * goes to googleResultLauncher.
     */
    override fun onFailure() {
        googleResultLauncher.launch(
            GoogleSignInUtil.getSignInIntent(this)
        )
    }
}
