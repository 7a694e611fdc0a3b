/*
 * Runs a two-step sign-up. The intro fragment collects the first name, the details fragment
 * collects the remaining fields, and each reports back through onFragmentCompleted. After the
 * details step the activity registers the user through SignInRepository behind a blocking progress
 * dialog. On success it asks CredentialUtil to save the username and password. Both the save
 * prompt's result and a failure to get a prompt lead to launchSignUpOptional, which replaces the
 * task with SignUpOptionalActivity. Form values live in the activity's fields between steps, and
 * the registration subscription is disposed in onDestroy.
 */
package com.evderia.thinkdirtyapp.ui.registration

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ActivitySignUpBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.repositories.user.SignInRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.util.NetworkAvailability
import com.evderia.thinkdirtyapp.util.UserMap
import com.evderia.thinkdirtyapp.util.google_sign_in.CredentialUtil

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class SignUpActivity : BaseActivity(), SignUpCallbacks.ActivitySignUpListener,
    CredentialUtil.CredentialListener {

    private lateinit var binding: ActivitySignUpBinding

    @Inject
    lateinit var signInRepository : SignInRepository
    /**
     * Set in onSubscribe so onDestroy can dispose an unfinished registration request.
     */
    private var sub: Disposable? = null

    private val fragmentManager: FragmentManager = supportFragmentManager
    private var firstName: String = ""
    private var lastName: String = ""
    private var email: String = ""
    private var password: String = ""
    private var username: String = ""
    private val mailChimpIds = mutableListOf<Long>()
    /**
     * Registered while the activity is being constructed, since result launchers must be
     * registered before the activity starts. The result is ignored, so the flow always moves on to
     * the optional step.
     */
    private val savePasswordHandler: ActivityResultLauncher<IntentSenderRequest>
        = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            launchSignUpOptional()
    }

    override fun initializeVariables(): View {
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        // Fills the @Inject fields, including signInRepository, from the environment subcomponent.
        ApplicationEvdeRia.getApp(applicationContext).getEnvironmentSubComponent().inject(this@SignUpActivity)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start; after recreation the fragment manager restores the back stack
        // itself, and adding here would stack a second intro fragment.
        if (savedInstanceState == null) {
            val firstSignUpFragment = SignUpIntroFragment()
            fragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, firstSignUpFragment,
                    SignUpIntroFragment.tag)
                .addToBackStack(SignUpIntroFragment.tag)
                .commit()
        }
    }

    /**
     * With one entry (the intro), back closes the activity. With more, popBackStack with flag 0
     * pops everything above the intro entry but keeps it; for example, a stack of intro and
     * details goes back to intro. With zero entries nothing happens.
     */
    override fun onBackPressed() {
        when {
            fragmentManager.backStackEntryCount == 1 -> {
                finish()
            }
            fragmentManager.backStackEntryCount > 1 -> {
                fragmentManager.popBackStack(SignUpIntroFragment.tag, 0)
            }
        }
    }

    override fun onDestroy() {
        sub?.dispose()
        super.onDestroy()
    }

    override fun onFragmentCompleted(fragment: Fragment, bundle: Bundle) {
        if (fragment is SignUpIntroFragment) {
            firstName = bundle.getString(SignUpCallbacks.FIRST_NAME, "")
            val fragment = SignUpDetailsFragment.newInstance(firstName)
            // Skips the transaction when a details fragment already exists, so a repeated
            // completion from the intro does not push a duplicate entry.
            if(fragmentManager.findFragmentByTag(SignUpDetailsFragment.tag) == null) {
                fragmentManager.beginTransaction()
                    .replace(
                        binding.fragmentContainer.id, fragment,
                        SignUpDetailsFragment.tag
                    )
                    .addToBackStack(SignUpDetailsFragment.tag)
                    .commit()
            }
        } else if(fragment is SignUpDetailsFragment) {
            // The details step carries the first name too, as a recreated activity starts without it.
            firstName = bundle.getString(SignUpCallbacks.FIRST_NAME, firstName)
            lastName = bundle.getString(SignUpCallbacks.LAST_NAME, "")
            username = bundle.getString(SignUpCallbacks.USERNAME, "")
            email = bundle.getString(SignUpCallbacks.EMAIL, "")
            password = bundle.getString(SignUpCallbacks.PASSWORD, "")
            val gson = Gson()
            // Cleared first so a second submission from the details step replaces the ids instead
            // of appending to them.
            mailChimpIds.clear()
            // The ids arrive as a JSON array string; for example "[3,7]" yields 3 and 7.
            mailChimpIds.addAll(gson.fromJson(
                bundle.getString(SignUpCallbacks.MAIL_CHIMP_ARRAY),
                object: TypeToken<List<Long?>?>() {}.type))
            createAccount()
        }
    }

    override fun onSignInSelected() {
        finish()
    }

    /**
     * Without a network it shows a snackbar and returns before any request. Otherwise it shows a
     * non-cancelable progress dialog, builds a UserMap from the stored fields and subscribes to
     * registerUser. Success and Error both dismiss the dialog, while any other state leaves it
     * showing.
     */
    private fun createAccount() {
        if(!NetworkAvailability.isNetworkAvailable(applicationContext)) {
            progressDialog.dismiss()
            tdSnackbar.create(R.string.no_network_available)
            return
        }
        progressDialog.show(supportFragmentManager, ProgressDialog.tag)
        progressDialog.isCancelable = false
        val userMap = UserMap().apply {
            putFirstName(firstName)
            putLastName(lastName)
            putUsername(username)
            putEmail(email)
            putPassword(password)
        }
        signInRepository.registerUser(userMap, mailChimpIds)
            .subscribe(object: SimpleObserver<SignInRepository.UserResponseData>() {
                override fun onSubscribe(d: Disposable) {
                    sub = d
                }

                override fun onNext(userResponseData: SignInRepository.UserResponseData) {
                    super.onNext(userResponseData)
                    when(userResponseData.state) {
                        BaseResponse.State.Success -> {
                            progressDialog.dismiss()
                            // This activity is handed over as the CredentialListener, so the flow
                            // continues in onCredentialPendingIntentSuccess or
                            // onCredentialPendingIntentFailure.
                            CredentialUtil.saveCredentials(username, password, this@SignUpActivity, this@SignUpActivity)
                        }
                        BaseResponse.State.Error -> {
                            progressDialog.dismiss()
                            tdSnackbar.create(userResponseData.error.message)
                        }
                        else -> {}
                    }
                }
            })
    }

    private fun launchSignUpOptional() {
        val intent = Intent(applicationContext, SignUpOptionalActivity::class.java)
            .apply {
                // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
                // back from the optional step cannot return to sign-up.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        finish()
        startActivity(intent)
    }

    override fun onCredentialPendingIntentSuccess(intentSenderRequest: IntentSenderRequest) {
        // Shows the save-password prompt; whatever the user chooses, the launcher's callback moves
        // on to the optional step.
        savePasswordHandler.launch(intentSenderRequest)
    }

    override fun onCredentialPendingIntentFailure() {
        // With no prompt to show, the flow skips straight to the optional step.
        launchSignUpOptional()
    }
}
