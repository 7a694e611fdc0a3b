/*
 * A blocking dialog that asks the user to sign up before using a feature, offering Google sign-in,
 * a route to the welcome screen, and web pages for the terms and the privacy policy. Dependencies
 * are injected in onCreateView, so they are ready when onViewCreated wires the buttons. Google
 * sign-in goes through an activity-result launcher, and the returned token is passed to
 * userRepository.signInGoogleUser. Each emitted state shows the progress dialog, shows an error
 * toast, or on success starts a fresh ActivityHome task unless the user is a fake user. The
 * subscription is held in sub and disposed in onDestroyView.
 */
package com.evderia.thinkdirtyapp.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.databinding.DialogSignupBlockerBinding
import com.evderia.thinkdirtyapp.model.BaseRepoData
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.repositories.User.UserRepository
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog
import com.evderia.thinkdirtyapp.ui.home.ActivityHome
import com.evderia.thinkdirtyapp.ui.welcome.GoogleSignInHelper
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The title is shown in signUpTitle, and the default text is used when the caller passes nothing.
 */
class SignUpDialog ( private val title: String = "Sign up to access this feature" ) : BaseNoTitleDialog() {
    private var _binding: DialogSignupBlockerBinding? = null
    @Inject
    lateinit var dbUsers: DBUsers
    @Inject
    lateinit var tdPrefs: TdPrefs
    @Inject
    lateinit var userPrefs: UserPrefs
    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Set in doOnSubscribe so that onDestroyView can stop a sign-in that is still running.
     */
    private var sub: Disposable? = null

    /**
     * This is only valid between onCreateView and onDestroyView, and reading it outside that
     * window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private val googleSignInHelper = GoogleSignInHelper()
    private val tdProgressDialog = TdProgressDialog()

    override fun onCreateView ( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        _binding = DialogSignupBlockerBinding.inflate(inflater, container, false)

        // Injection happens before onViewCreated, which reads userRepository, userPrefs and
        // tdPrefs.
        ApplicationEvdeRia.getApp(context)
            .getEnvironmentSubComponent()
            .inject(this)

        return binding.root
    }

    override fun onViewCreated ( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated(view, savedInstanceState)

        // Listener
        val googleSignInRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The helper pulls the sign-in token from the result Intent, and each emitted state is
            // handled below.
            userRepository.signInGoogleUser( googleSignInHelper.getSignInToken( it.data ) )
                .doOnSubscribe { sub = it }
                .doOnNext {
                    if(it.state == BaseRepoData.State.IN_FLIGHT){
                        // The progress dialog is shown in the child fragment manager, so it
                        // belongs to this dialog.
                        tdProgressDialog.show( childFragmentManager, TdProgressDialog.TAG )
                    } else if ( it.state == BaseRepoData.State.SUCCESS ) {
                            tdProgressDialog.dismiss()
                            // A fake user gets no navigation after success and stays on the
                            // current screen.
                            if ( !userPrefs.isFakeUser() ) {
                                val intent = Intent(activity as Context, ActivityHome::class.java)
                                // NEW_TASK together with CLEAR_TASK clears the existing task, so
                                // Back cannot return to the screen that was blocked.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(intent)
                            }
                    } else if ( it.state == BaseRepoData.State.ERROR ) {
                        tdProgressDialog.dismiss()
                        Toast.makeText( context, getString(R.string.request_error), Toast.LENGTH_SHORT ).show()
                    }
                }
                .subscribe()
        }
        // GUI / UX
        binding.signUpTitle.text = title
        binding.googleSignIn.setOnClickListener { googleSignInRequest.launch(googleSignInHelper.getSignInIntent(context)) }
        binding.otherOptions.setOnClickListener {
            val intent = Intent(context, WelcomeActivity::class.java)
            // If WelcomeActivity is already in the back stack, CLEAR_TOP finishes the activities
            // above it instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        binding.termsOfService.setOnClickListener {
            // The URL comes from the remote config map under "terms_url", and a missing key throws
            // a NullPointerException here.
            startActivity(WebViewActivity.newInstance(requireContext(), getString(R.string.terms_of_service),  tdPrefs.remoteConfigData["terms_url"]!! ))
        }
        binding.privacyPolicy.setOnClickListener {
            startActivity(WebViewActivity.newInstance(requireContext(), getString(R.string.privacy_policy),  tdPrefs.remoteConfigData["policy_url"]!! ))
        }
    }

    override fun onDestroyView () {
        // Disposing before the binding is cleared stops late emissions from showing dialogs or
        // toasts for a view that is gone.
        sub?.dispose()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        val tag = SignUpDialog::class.java.simpleName
    }
}
