/*
 * Shows a blocking dialog that offers Google sign-in, the premium page, other sign-in options, and
 * the terms and privacy pages. A Google button tap hands the loading view, the button and this
 * dialog, as listener, to GoogleSignInUtil. It then launches the sign-in intent, whose result
 * either resets the button on cancel or passes the token to onGoogleSignIn. That method signs in
 * through SignInRepository and keeps the subscription in sub for onDestroyView to dispose. On
 * success it opens either the optional sign-up screen or home. The injected fields exist only once
 * onCreateView has run, so every use of them comes after it.
 */
package com.evderia.thinkdirtyapp.ui.dialogs.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.WebViewActivity
import com.evderia.thinkdirtyapp.databinding.DialogSignupPremiumBlockerBinding
import com.evderia.thinkdirtyapp.model.BaseResponse.State
import com.evderia.thinkdirtyapp.model.view.premium.PremiumFeatureTypes
import com.evderia.thinkdirtyapp.model.view.user.UserAttributeStatus
import com.evderia.thinkdirtyapp.repositories.user.SignInRepository
import com.evderia.thinkdirtyapp.repositories.user.SignInRepository.UserResponseData
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.BaseNoTitleDialog
import com.evderia.thinkdirtyapp.ui.dialogs.PremiumPageDialog
import com.evderia.thinkdirtyapp.ui.registration.SignUpOptionalActivity
import com.evderia.thinkdirtyapp.ui.signin.SignInOptionsActivity
import com.evderia.thinkdirtyapp.util.HomeUtil
import com.evderia.thinkdirtyapp.util.analytics.Analytics
import com.evderia.thinkdirtyapp.util.google_sign_in.GoogleSignInUtil
import com.evderia.thinkdirtyapp.util.google_sign_in.GoogleSignInUtil.GoogleSignInListener
import com.evderia.thinkdirtyapp.util.google_sign_in.GoogleSignInUtil.SignInState
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class SignUpPremiumDialog(private val listener: SignUpPremiumListener? = null) : BaseNoTitleDialog(), GoogleSignInListener {

	private var _binding: DialogSignupPremiumBlockerBinding? = null
	/**
	 * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
	 * that window.
	 */
	private val binding get() = _binding!!

	@Inject lateinit var tdPrefs: TdPrefs
	@Inject lateinit var userPrefs: UserPrefs
	@Inject lateinit var analytics: Analytics
	@Inject lateinit var signInRepository: SignInRepository

	/**
	 * Holds the running sign-in subscription so that onDestroyView can stop it before the binding
	 * it touches is cleared.
	 */
	private var sub: Disposable? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// A dialog recreated by the system has lost its listener, so it closes.
		if (listener == null) dismiss()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = DialogSignupPremiumBlockerBinding.inflate(inflater, container, false)
		// Back presses and outside touches do not close the dialog; only the cancel button or the
		// listener-less check in onCreate dismisses it.
		isCancelable = false
		// Fills the @Inject fields here; onViewCreated reads userPrefs, tdPrefs and analytics, so
		// this must run before it.
		ApplicationEvdeRia.getApp(binding.root.context).getEnvironmentSubComponent().inject(this)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.googleSignIn.googleSignIn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

		val launcher: ActivityResultLauncher<Intent> =
			registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
				if (result.resultCode == Activity.RESULT_CANCELED) {
					GoogleSignInUtil.setState(
						SignInState.Default,
						binding.googleSignIn.googleLoading,
						binding.googleSignIn.googleSignIn
					)
					// The same -1 is written when the repository reports an error, so cancel and
					// failure leave signInType alike.
					userPrefs.signInType = -1
				}
				else if (result.resultCode == Activity.RESULT_OK) {
					val intent = result.data
					// A RESULT_OK with no data is ignored, so the button keeps whatever state the
					// click left it in.
					if (intent != null) {
						val token = GoogleSignInUtil.getSignInToken(intent)
						onGoogleSignIn(token)
					}
				}
			}

		binding.cancel.setOnClickListener {
			listener?.cancelButtonClicked()
			dismiss()
		}

		binding.googleSignIn.googleSignIn.setOnClickListener {
			GoogleSignInUtil.googleSignInButtonPressed(
				binding.root.context,
				analytics,
				binding.googleSignIn.googleLoading,
				binding.googleSignIn.googleSignIn,
				this@SignUpPremiumDialog
			)
			// The intent is launched in the same click, right after the helper call returns.
			launcher.launch(GoogleSignInUtil.getSignInIntent(binding.root.context))


		}

		binding.premiumSignUp.setOnClickListener {
			val dialog = PremiumPageDialog()
			// Shown through childFragmentManager, so the premium page is nested under this dialog.
			dialog.show(childFragmentManager, PremiumFeatureTypes.ProductViewLimit)
		}

		binding.otherOptions.setOnClickListener {
			startActivity(Intent(context, SignInOptionsActivity::class.java))
		}

		binding.termsOfService.setOnClickListener {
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

		// Registered users do not see the sign-up group; every other tier does.
		if (userPrefs.userTier === UserPrefs.UserTier.registered) {
			binding.signUpLayoutGroup.visibility = View.GONE
		}
		else {
			binding.signUpLayoutGroup.visibility = View.VISIBLE
		}
	}

	override fun onDestroyView() {
		sub?.dispose()
		super.onDestroyView()
		// The subscription was disposed before this line, so no late onNext reaches the cleared
		// binding.
		_binding = null
	}

	override fun onGoogleSignIn(token: String) {
		signInRepository.signInGoogleUser(token)
				.subscribe(object : SimpleObserver<UserResponseData>() {
					override fun onSubscribe(d: Disposable) {
						sub = d
					}

					override fun onNext(userResponseData: UserResponseData) {
						super.onNext(userResponseData)
						// Any state other than Success or Error does nothing, so the button keeps
						// its current state until one of those arrives.
						when (userResponseData.state) {
							State.Success -> {
								GoogleSignInUtil.setState(
										SignInState.Default,
										binding.googleSignIn.googleLoading,
										binding.googleSignIn.googleSignIn
								)
								if (userResponseData.data.onBoardingStatus == UserAttributeStatus.AttributeStatus.NotStarted.status) {
									val intent = Intent(activity, SignUpOptionalActivity::class.java)
									// CLEAR_TASK with NEW_TASK replaces the whole task, so Back
									// cannot return to the screen under this dialog.
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
									startActivity(intent)
								}
								else {
									HomeUtil.launchHomeActivity(requireActivity(), userPrefs)
								}
							}
							State.Error -> {
								GoogleSignInUtil.setState(
										SignInState.Default,
										binding.googleSignIn.googleLoading,
										binding.googleSignIn.googleSignIn
								)
								userPrefs.signInType = -1
								Toast.makeText(binding.root.context, R.string.request_error, Toast.LENGTH_SHORT).show()
							}
							else -> {}
						}
					}
				})
	}

	/**
	 * GoogleSignInListener callback; it only shows a toast and leaves the button state alone.
	 */
	override fun networkUnavailable() {
		Toast.makeText(binding.root.context, R.string.no_network_available, Toast.LENGTH_SHORT).show()
	}

	/**
	 * Its only method fires from the cancel button, just before the dialog dismisses itself.
	 */
	interface SignUpPremiumListener {
		fun cancelButtonClicked()
	}

	companion object {
		/**
		 * The class's simple name, "SignUpPremiumDialog".
		 */
		val tag: String = SignUpPremiumDialog::class.java.simpleName
	}
}
