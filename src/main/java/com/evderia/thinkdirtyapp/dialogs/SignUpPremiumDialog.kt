/*
 * A non-cancelable dialog that blocks premium features, offering Google sign-in, the premium
 * purchase screen, the welcome screen and the legal pages. The sign-in header group is hidden for
 * registered users. Only the cancel button reports back, through SignUpPremiumListener, and it
 * then dismisses the dialog. The dialog closes at once in onCreate if it has no listener. Google
 * sign-in follows the same path: a launcher result gives a token, signInGoogleUser emits states,
 * and those states drive the progress dialog, an error toast, or a fresh ActivityHome task for
 * users who are not fake.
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
import com.evderia.thinkdirtyapp.PremiumFeaturesActivity
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.databinding.DialogSignupPremiumBlockerBinding
import com.evderia.thinkdirtyapp.model.BaseRepoData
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
 * The listener is nullable, and null makes onCreate dismiss the dialog straight away.
 */
class SignUpPremiumDialog (
    private val listener: SignUpPremiumListener? = null
) : BaseNoTitleDialog() {
    private var _binding: DialogSignupPremiumBlockerBinding? = null
    @Inject
    lateinit var tdPrefs: TdPrefs
    @Inject
    lateinit var userPrefs: UserPrefs
    @Inject
    lateinit var userRepository: UserRepository
    private val googleSignInHelper = GoogleSignInHelper()

    /**
     * Holds the sign-in subscription so that onDestroyView can dispose it.
     */
    private var sub: Disposable? = null

    /**
     * Throws a NullPointerException if read outside the view lifetime, because _binding is null
     * there.
     */
    private val binding get() = _binding!!
    private val tdProgressDialog = TdProgressDialog()

    override fun onCreate ( savedInstanceState: Bundle? ) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has lost its listener, so it closes.
        if ( listener == null ) dismiss()
    }

    override fun onCreateView ( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        _binding = DialogSignupPremiumBlockerBinding.inflate(inflater, container, false)

        // With this off, Back and outside taps do nothing, so the user leaves through the cancel
        // button, which also notifies the listener.
        isCancelable = false

        // The context of the inflated root view is used for injection, and it exists because
        // inflate has already run.
        ApplicationEvdeRia.getApp(binding.root.context)
            .getEnvironmentSubComponent()
            .inject(this)

        return binding.root
    }

    override fun onViewCreated ( view: View, savedInstanceState: Bundle? ) {
        super.onViewCreated(view, savedInstanceState)
        // Listener
        val googleSignInRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result Intent's data is turned into a token, and each repository state is
            // handled in doOnNext.
            userRepository.signInGoogleUser( googleSignInHelper.getSignInToken( it.data ) )
                .doOnSubscribe { sub = it }
                .doOnNext {
                    if(it.state == BaseRepoData.State.IN_FLIGHT){
                        // The progress dialog is attached to the child fragment manager, so it is
                        // tied to this dialog.
                        tdProgressDialog.show( childFragmentManager, TdProgressDialog.TAG )
                    } else if ( it.state == BaseRepoData.State.SUCCESS ) {
                        tdProgressDialog.dismiss()
                        // A fake user stays where they are after a successful sign-in, and
                        // everyone else is sent home.
                        if ( !userPrefs.isFakeUser() ) {
                            val intent = Intent(activity as Context, ActivityHome::class.java)
                            // These flags start ActivityHome in a cleared task, so earlier screens
                            // are dropped from the back stack.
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
        // Init all the buttons
        binding.cancel.setOnClickListener { listener?.cancelButtonClicked(); dismiss(); }
        binding.googleSignIn.setOnClickListener { googleSignInRequest.launch(googleSignInHelper.getSignInIntent(context)) }
        // This opens the premium screen on top without dismissing the dialog, which is still there
        // when the user returns.
        binding.premiumSignUp.setOnClickListener { startActivity(Intent(context, PremiumFeaturesActivity::class.java)) }
        binding.otherOptions.setOnClickListener {
            val intent = Intent(context, WelcomeActivity::class.java)
            // An existing WelcomeActivity is brought forward and the activities above it are
            // finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        binding.termsOfService.setOnClickListener {
            // Reads "terms_url" from the remote config map, and an absent key throws a
            // NullPointerException.
            startActivity(WebViewActivity.newInstance(requireContext(), getString(R.string.terms_of_service),  tdPrefs.remoteConfigData["terms_url"]!! ))
        }
        binding.privacyPolicy.setOnClickListener {
            startActivity(WebViewActivity.newInstance(requireContext(), getString(R.string.privacy_policy),  tdPrefs.remoteConfigData["policy_url"]!! ))
        }

        // switch the sign in header
        if ( userPrefs.userTier == UserPrefs.UserTier.registered ) binding.signUpLayoutGroup.visibility = View.GONE
        else binding.signUpLayoutGroup.visibility = View.VISIBLE
    }

    override fun onDestroyView () {
        // Disposing first keeps sign-in callbacks from touching the dismissed dialog or a null
        // binding.
        sub?.dispose()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        val tag = SignUpPremiumDialog::class.java.simpleName
    }

    /**
     * Carries only the cancel event, and none of the other buttons call it.
     */
    interface SignUpPremiumListener{
        /**
         * Called just before dismiss when the cancel button is tapped.
         */
        fun cancelButtonClicked()
    }
}
