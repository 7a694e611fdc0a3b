/*
 * Reauthenticates the user before account deletion and forwards the resulting credential to
 * DeleteAccountViewModel. The Compose ReauthScreen calls startReauthentication, which branches on
 * the stored login type: email opens PasswordDialog, Facebook goes through LoginManager, and
 * Google goes through an activity-result launcher. Each credential comes back through a callback
 * (submitPassword, onSuccess or handleResult) and is passed to the view model together with
 * pendingReauth. The view model's reauthState LiveData can also restart these flows, and onClick
 * clears the session and returns to WelcomeActivity.
 */
package com.evderia.thinkdirtyapp.ui.delete_account

import reauth.AuthBaseActivity
import reauth.FacebookPermissionCallback
import reauth.ReauthListener
import reauth.ReauthScreen

import dialogs.PasswordDialog

import session.SessionStore

import signin.GoogleSignInIntents

import requests.FacebookPermissions

import snackbars.SnackbarHelper

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.DeleteAccountBinding
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity

import deletionmodels.DeleteAccountViewModel
import deletionmodels.ReauthState

public class DeleteAccountActivity :
    AuthBaseActivity(), PasswordDialog.Listener, DialogInterface.OnClickListener,
    FacebookCallback<LoginResult>, ReauthListener {

    private val viewModel: DeleteAccountViewModel by viewModels()

    /**
     * Holds the isDeletePermission flag from the last startReauthentication call. It stays null
     * until that call and is passed unchanged to every deleteWith... call on the view model.
     */
    private var pendingReauth: Boolean? = null

    /**
     * Shared by both Facebook login paths. It receives results only because onActivityResult
     * forwards them to it.
     */
    private val facebookCallbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Null until onCreate registers it, so a launch requested before that point is silently
     * skipped by the safe call.
     */
    private var googleSignInLauncher: ActivityResultLauncher<Intent>? = null

    private lateinit var binding: DeleteAccountBinding

    public override fun inflateLayout(): View {
        binding = DeleteAccountBinding.inflate(layoutInflater)

        // Observed with this activity as lifecycle owner, so states arrive only while it is at
        // least started. Each state restarts the matching reauth flow without going through
        // startReauthentication, so pendingReauth keeps whatever value it already had.
        viewModel.reauthState.observe(this) { state ->
            when (state) {
                is ReauthState.OpenPasswordScreen -> {
                    val passwordDialog = PasswordDialog()
                    passwordDialog.showIn(supportFragmentManager)
                }

                is ReauthState.LoadFacebookPermissions -> {
                    LoginManager.getInstance().apply {
                        registerCallback(facebookCallbackManager, this@DeleteAccountActivity)
                        logIn(this@DeleteAccountActivity, FacebookPermissions.permissions)
                    }
                }

                is ReauthState.LoadGooglePermissions -> {
                    // Unlike the Google path in startReauthentication, this request asks for an ID
                    // token and email. handleResult needs that ID token before it can call the
                    // view model.
                    val gso =
                        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                            .requestEmail()
                            .build()
                    val googleClient = GoogleSignIn.getClient(this, gso)
                    googleSignInLauncher?.launch(googleClient.signInIntent)
                }

                is ReauthState.OpenDeletionScreen -> {

                }
            }
        }
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // LoginManager delivers its result through the legacy activity-result path. It must be
        // forwarded here for onSuccess, onError or onCancel to fire.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The Facebook login was cancelled. Only the progress dialog is closed, and the user stays on
     * this screen.
     */
    public override fun onCancel() {
        progressDialog.dismiss()
    }

    public override fun submitPassword(password: String) {
        // pendingReauth may still be null here if the dialog was opened by the reauthState
        // observer before any startReauthentication call.
        viewModel.deleteWithPassword(password, pendingReauth)
    }

    public override fun onError(error: FacebookException) {
        progressDialog.dismiss()
        SnackbarHelper.make(contentView(), R.string.reauth_failed_message)
            ?.h()
    }

    public override fun onSuccess(result: LoginResult) {
        progressDialog.dismiss()
        // The access token from this fresh login is sent with pendingReauth so the view model can
        // delete the account.
        viewModel.deleteWithFacebookToken(result.accessToken.token, pendingReauth)
    }

    public override fun onClick(dialog: DialogInterface?, which: Int) {
        // The session is cleared and applied before leaving, so the welcome screen starts signed
        // out.
        val editor = sessionStore().editor
        editor.clear()
        editor.apply()
        val intent = Intent(this, WelcomeActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops every activity in the current task, so Back
        // cannot return to screens of the deleted account.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("is_sign_out", true)
        val application = applicationContext as ApplicationEvdeRia
        startActivity(intent)
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and assigned in inflateLayout, so this relies on that having run
        // inside super.onCreate.
        binding.reauthCompose.apply {
            setContent {
                ReauthScreen(
                    null,
                    this@DeleteAccountActivity
                )
            }
        }
        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the activity is started. handleResult receives the Google sign-in result.
        val signInLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(
                StartActivityForResult(),
                ::handleResult
            )

        googleSignInLauncher = signInLauncher
    }

    public override fun startReauthentication(deleteWithPassword: Boolean, isDeletePermission: Boolean) {
        // When deleteWithPassword is false, the screen closes without any reauthentication.
        if (!deleteWithPassword) {
            finish()
        } else {
            pendingReauth = isDeletePermission
            when (sessionStore().loginType()) {
                SessionStore.AuthProvider.Email -> {
                    val passwordDialog = PasswordDialog()
                    passwordDialog.showIn(supportFragmentManager)
                }
                SessionStore.AuthProvider.Facebook -> {
                    // The progress dialog shown here is dismissed in onSuccess, onError or
                    // onCancel once the login finishes.
                    progressDialog.showIn(supportFragmentManager)
                    // When isDeletePermission is false, a DELETE on me/permissions is sent first.
                    // It runs asynchronously, so FacebookPermissionCallback may complete before or
                    // after the login below starts.
                    if (!isDeletePermission) {
                        GraphRequest(
                            AccessToken.getCurrentAccessToken(),
                            "me/permissions/",
                            null,
                            HttpMethod.DELETE,
                            FacebookPermissionCallback(this)
                        ).executeAsync()
                    }

                    LoginManager.getInstance().apply {
                        registerCallback(facebookCallbackManager, this@DeleteAccountActivity)
                        logIn(this@DeleteAccountActivity, FacebookPermissions.permissions)
                    }
                }
                SessionStore.AuthProvider.Google -> {
                    progressDialog.showIn(supportFragmentManager)
                    if (!isDeletePermission) {
                        val gso =
                            GoogleSignInOptions
                                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .build()
                        val googleClient = GoogleSignIn.getClient(this, gso)
                        googleClient.d()
                    }

                    // The launcher result goes to handleResult, which dismisses the progress
                    // dialog for every result code.
                    googleSignInLauncher?.launch(GoogleSignInIntents.signInIntent(this))

                }
            }
        }
    }

    // handle the result of Google Sign in
    private fun handleResult(activityResult: ActivityResult) {
        // Only RESULT_OK with an account that carries an ID token triggers deletion. A missing
        // token shows a toast, and a cancelled or any other result code just closes the progress
        // dialog.
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                progressDialog.dismiss()
                val signInResultIntents: Intent? = activityResult.data
                val signInAccount =
                    Auth.GoogleSignInApi.getSignInResultFromIntent(signInResultIntents)?.signInAccount
                signInAccount?.idToken?.let { idToken ->
                    viewModel.deleteWithGoogleIDToken(idToken, pendingReauth)
                } ?: run {
                    Toast.makeText(this, "Error Receiving Information", Toast.LENGTH_LONG).show()
                }
            }
            Activity.RESULT_CANCELED -> {
                progressDialog.dismiss()
            }
            else -> {
                progressDialog.dismiss()
            }
        }
    }

}
