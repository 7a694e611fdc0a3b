/*
 * Runs the sign-in screen, which offers three routes: username and password, Facebook and Google.
 * Each route sends credentials or a token to SignInRepository and reacts to the UserResponseData
 * states it emits. On success, an onboarding status of NotStarted opens SignUpOptionalActivity in
 * a cleared task, and any other success goes home through HomeUtil; on failure, a snackbar is
 * shown. The password route adds one step: it keeps the response in userResponse and passes the
 * credentials to CredentialUtil, so navigation resumes only from savePasswordHandler or
 * onCredentialPendingIntentFailure. Every repository subscription is collected in subs and
 * disposed in onDestroy.
 */
package com.evderia.thinkdirtyapp.ui.signin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import com.facebook.CallbackManager
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ActivitySignInOptionsBinding
import com.evderia.thinkdirtyapp.interfaces.signin.SignInContract
import com.evderia.thinkdirtyapp.model.BaseResponse.State
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse
import com.evderia.thinkdirtyapp.model.view.user.UserAttributeStatus
import com.evderia.thinkdirtyapp.repositories.user.SignInRepository
import com.evderia.thinkdirtyapp.repositories.user.SignInRepository.UserResponseData
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.purchase_confirmation.PurchaseConfirmationDialog
import com.evderia.thinkdirtyapp.ui.passwordReset.ForgotPasswordActivity
import com.evderia.thinkdirtyapp.ui.registration.SignUpActivity
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalActivity
import com.evderia.thinkdirtyapp.util.HomeUtil
import com.evderia.thinkdirtyapp.util.NetworkAvailability
import com.evderia.thinkdirtyapp.util.TDConstant
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.google_sign_in.CredentialUtil
import com.evderia.thinkdirtyapp.util.google_sign_in.GoogleSignInUtil
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class SignInOptionsActivity : BaseActivity(),
    GoogleSignInUtil.GoogleSignInListener, SignInContract.UserActions,
    SignInContract.SignInContractListener,
    CredentialUtil.CredentialListener {

    private lateinit var binding: ActivitySignInOptionsBinding
    /**
     * Holds the disposables of all three sign-in subscriptions so onDestroy can clear them
     * together.
     */
    private val subs = CompositeDisposable()
    /**
     * Facebook results reach the registered callback only because onActivityResult forwards every
     * result to this manager.
     */
    private val fbCallBackManager = CallbackManager.Factory.create()

    @Inject
    lateinit var signInRepository: SignInRepository

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var tdPrefs: TdPrefs

    @Inject
    lateinit var userPrefs: UserPrefs

    /**
     * Read from the launching intent in onCreate; it stays Default when the extra is absent.
     */
    private var signInType: SignInType = SignInType.Default
    /**
     * Set only when a password sign-in succeeds with a non-null id, and read later by both
     * credential continuations. Reading it before that assignment throws for a lateinit property.
     */
    private lateinit var userResponse: UserResponse

    enum class SignInType {
        Default,
        Premium
    }

    /**
     * Returns Default when the launching intent carries no SIGN_IN_TYPE extra; otherwise the extra
     * is cast to SignInType.
     */
    private fun getSignInType(): SignInType {
        return if (intent.getSerializableExtra(SIGN_IN_TYPE) != null) {
            intent.getSerializableExtra(SIGN_IN_TYPE) as SignInType
        } else {
            SignInType.Default
        }
    }

    override fun initializeVariables(): View {
        binding = ActivitySignInOptionsBinding.inflate(layoutInflater)
        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signInType = getSignInType()

        val fakeUser: Boolean = userPrefs.isFakeUser()
        // Only a Premium sign-in by a fake user shows the premium text and the purchase
        // confirmation dialog; a Default sign-in, or a user who is not fake, sees neither.
        if (signInType == SignInType.Premium && fakeUser) {
            binding.premiumSignUpText.visibility = View.VISIBLE
            val dialog = PurchaseConfirmationDialog()
            dialog.show(supportFragmentManager, PurchaseConfirmationDialog.tag)
        }
        binding.signUpLayout.text =
            HtmlCompat.fromHtml(getString(R.string.no_account_yet), HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.signUpLayout.setOnClickListener { onRegistrationSelected() }
        binding.forgotPassword.setOnClickListener { onForgotPasswordSelected() }
        binding.signInBtn.setOnClickListener {
            // Errors left from an earlier attempt are cleared first, so only the current check can
            // set one again.
            binding.usernameEmailLayout.isErrorEnabled = false
            binding.passwordLayout.isErrorEnabled = false
            // Both fields are trimmed, so input made only of spaces counts as empty in
            // onSignInSelected.
            val username = binding.usernameEmail.text.toString().trim()
            val password = binding.password.text.toString().trim()
            onSignInSelected(username, password)
        }

        // Registers this activity as the callback for the Facebook login result, which arrives in
        // onSuccess, onCancel or onError.
        LoginManager.getInstance().registerCallback(fbCallBackManager, this@SignInOptionsActivity)
        binding.facebookSignInBtn.setOnClickListener {
            analytics.logFacebookSignInButtonSelected()
            val context = binding.root.context
            if (!NetworkAvailability.isNetworkAvailable(context)) {
                tdSnackbar.create(R.string.no_network_available)
            } else {
                // start Facebook Login
                LoginManager.getInstance().logIn(this, TDConstant.FB_PERMISSIONS)
                // Disabled to block repeated taps. It is enabled again only in onCancel, in
                // onError, or in the Error and missing-id branches of onSuccess.
                binding.facebookSignInBtn.isEnabled = false
            }
        }

        binding.googleSignInView.googleSignIn.setOnClickListener {
            val context = binding.root.context
            GoogleSignInUtil.googleSignInButtonPressed(
                context,
                analytics,
                binding.googleSignInView.googleLoading,
                binding.googleSignInView.googleSignIn,
                this
            )
            // The launcher's callback handles the result. Any result code other than
            // RESULT_CANCELED or RESULT_OK, or RESULT_OK without data, leaves the Google button in
            // whatever state the tap put it in.
            googleResultLauncher.launch(GoogleSignInUtil.getSignInIntent(this))
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, which the
     * Activity Result API requires.
     */
    private val googleResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_CANCELED) {
            GoogleSignInUtil.setState(
                GoogleSignInUtil.SignInState.Default,
                binding.googleSignInView.googleLoading,
                binding.googleSignInView.googleSignIn
            )
            // The same -1 is stored when the Google sign-in request fails.
            userPrefs.setSignInType(-1)
        } else if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                val signInToken = GoogleSignInUtil.getSignInToken(data)
                onGoogleSignIn(signInToken)
            }
        }
    }

    override fun onDestroy() {
        // Disposes every pending sign-in subscription so no callback touches the binding or starts
        // an activity after destruction.
        subs.clear()
        super.onDestroy()
    }

    /**
     * Has no InFlight branch, so unlike the Facebook and password routes it shows no progress
     * dialog. On success the Google button is reset before routing by onboarding status.
     */
    override fun onGoogleSignIn(token: String) {
        signInRepository.signInGoogleUser(token)
            .subscribe(object : SimpleObserver<UserResponseData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(userResponseData: UserResponseData) {
                    super.onNext(userResponseData)
                    when (userResponseData.state) {
                        State.Success -> {
                            GoogleSignInUtil.setState(
                                GoogleSignInUtil.SignInState.Default,
                                binding.googleSignInView.googleLoading,
                                binding.googleSignInView.googleSignIn
                            )
                            if (userResponseData.data.onBoardingStatus == UserAttributeStatus.AttributeStatus.NotStarted.status) {
                                launchUserAttributes()
                            } else {
                                onSuccessfulSignIn()
                            }
                        }

                        State.Error -> {
                            // On a failed Google sign-in the stored sign-in type goes back to -1,
                            // the same as on cancel, and the Google button is reset.
                            GoogleSignInUtil.setState(
                                GoogleSignInUtil.SignInState.Default,
                                binding.googleSignInView.googleLoading,
                                binding.googleSignInView.googleSignIn
                            )
                            userPrefs.setSignInType(-1)
                            onSignInFailed(getString(R.string.request_error))
                        }
                        else -> {}
                    }
                }
            })
    }

    /**
     * Shows the same no-network snackbar that the Facebook and password routes use.
     */
    override fun networkUnavailable() {
        tdSnackbar.create(R.string.no_network_available)
    }

    /**
     * Exchanges the Facebook access token for an app user. A Success response without an id is
     * treated as a failure, and the button is re-enabled.
     */
    override fun onSuccess(result: LoginResult) {
        val authToken = result.accessToken.token
        signInRepository.signInFacebookUser(authToken)
            .subscribe(object : SimpleObserver<UserResponseData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(userResponseData: UserResponseData) {
                    super.onNext(userResponseData)
                    when (userResponseData.state) {
                        State.InFlight -> {
                            progressDialog.show(supportFragmentManager)
                            binding.facebookSignInBtn.isEnabled = false
                        }

                        State.Success -> {
                            progressDialog.dismiss()
                            val userResponse = userResponseData.data
                            if (userResponse.id != null) {
                                if (userResponse.onBoardingStatus == UserAttributeStatus.AttributeStatus.NotStarted.status) {
                                    launchUserAttributes()
                                } else {
                                    onSuccessfulSignIn()
                                }
                            } else {
                                binding.facebookSignInBtn.isEnabled = true
                                onSignInFailed(getString(R.string.request_error))
                            }
                        }

                        State.Error -> {
                            progressDialog.dismiss()
                            binding.facebookSignInBtn.isEnabled = true
                            // Shows the error message carried in the response, not the generic
                            // request_error text.
                            tdSnackbar.create(userResponseData.error.message)
                        }
                        else -> {}
                    }
                }
            })
    }

    /**
     * Covers the case where the user backs out of Facebook login, so the button is usable again.
     */
    override fun onCancel() {
        progressDialog.dismiss()
        binding.facebookSignInBtn.isEnabled = true
    }

    override fun onError(error: FacebookException) {
        progressDialog.dismiss()
        binding.facebookSignInBtn.isEnabled = true
        onSignInFailed(getString(R.string.request_error))
    }

    /**
     * Checks run in order (network, then username, then password), and the first failure returns.
     * For example, with both fields empty, only the username error is shown.
     */
    override fun onSignInSelected(username: String, password: String) {
        val context = binding.root.context
        if (!NetworkAvailability.isNetworkAvailable(context)) {
            tdSnackbar.create(R.string.no_network_available)
            return
        }
        if (username.isEmpty()) {
            binding.usernameEmailLayout.isErrorEnabled = true
            binding.usernameEmailLayout.error = getString(R.string.username_email_error)
            return
        }
        if (password.isEmpty()) {
            binding.passwordLayout.isErrorEnabled = true
            binding.passwordLayout.error = getString(R.string.password_error)
            return
        }

        // Logged only after all three checks pass, so rejected attempts are not counted.
        analytics.loginClicked(username)
        signInRepository.signInUser(username, password)
            .subscribe(object : SimpleObserver<UserResponseData>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(userResponseData: UserResponseData) {
                    super.onNext(userResponseData)
                    when (userResponseData.state) {
                        State.InFlight -> {
                            progressDialog.show(supportFragmentManager)
                            binding.signInBtn.isEnabled = false
                        }

                        State.Success -> {
                            progressDialog.dismiss()
                            val userResponse = userResponseData.data
                            if (userResponse.id != null) {
                                // Must be stored before saveCredentials, because
                                // savePasswordHandler and onCredentialPendingIntentFailure read
                                // this field to decide where to go.
                                this@SignInOptionsActivity.userResponse = userResponse
                                CredentialUtil.saveCredentials(
                                    username,
                                    password,
                                    this@SignInOptionsActivity,
                                    this@SignInOptionsActivity
                                )
                            } else {
                                // A Success response without an id is reported as invalid username
                                // or password.
                                binding.signInBtn.isEnabled = true
                                onSignInFailed(getString(R.string.invalid_username_password))
                            }
                        }

                        State.Error -> {
                            progressDialog.dismiss()
                            binding.signInBtn.isEnabled = true
                            tdSnackbar.create(userResponseData.error.message)
                        }
                        else -> {}
                    }
                }
            })
    }

    override fun onRegistrationSelected() {
        startActivity(Intent(applicationContext, SignUpActivity::class.java))
    }

    override fun onForgotPasswordSelected() {
        val context = binding.root.context
        val intent = Intent(context, ForgotPasswordActivity::class.java)
        startActivity(intent)
    }

    /**
     * NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to sign-in. finish()
     * before startActivity still lets the new activity launch.
     */
    override fun launchUserAttributes() {
        val intent = Intent(applicationContext, SignUpOptionalActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        finish()
        startActivity(intent)
    }

    /**
     * This activity is not finished here; any change to the back stack is left to HomeUtil.
     */
    override fun onSuccessfulSignIn() {
        HomeUtil.launchHomeActivity(this@SignInOptionsActivity, userPrefs)
    }

    override fun onSignInFailed(errorMsg: String) {
        tdSnackbar.create(errorMsg)
    }

    /**
     * Forwarding to fbCallBackManager must stay here, or the Facebook callbacks never fire.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fbCallBackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The activity result is ignored. Whether the user accepts or declines the save prompt,
     * routing continues by onboarding status.
     */
    private val savePasswordHandler =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (userResponse.onBoardingStatus == UserAttributeStatus.AttributeStatus.NotStarted.status) {
                launchUserAttributes()
            } else {
                onSuccessfulSignIn()
            }
        }

    override fun onCredentialPendingIntentSuccess(intentSenderRequest: IntentSenderRequest) {
        savePasswordHandler.launch(intentSenderRequest)
    }

    /**
     * Routes exactly as savePasswordHandler does, so a failure to save credentials never blocks
     * navigation.
     */
    override fun onCredentialPendingIntentFailure() {
        if (userResponse.onBoardingStatus == UserAttributeStatus.AttributeStatus.NotStarted.status) {
            launchUserAttributes()
        } else {
            onSuccessfulSignIn()
        }
    }

    companion object {
        /**
         * Intent extra key read by getSignInType; its value must be a SignInType.
         */
        const val SIGN_IN_TYPE = "sign_in_type"
    }
}
