/*
 * Sign-in screen offering username and password, Facebook and Google sign-in. The host context
 * must implement SignInContract.SignInContractListener, which receives the outcome:
 * launchUserAttributes when onboarding status is not_started, onSuccessfulSignIn otherwise, and
 * onSignInFailed on errors. Each path calls a UserRepository method whose stream emits state
 * updates, and these drive button enabling and a progress dialog. Facebook results travel from
 * onActivityResult through fbCallbackManager to onSuccess, onCancel and onError; Google results
 * return through a launcher registered in onCreate. Subscriptions live in subs and are cleared
 * with the view.
 */
package com.evderia.thinkdirtyapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.evderia.thinkdirtyapp.databinding.FragmentSignInOptionsBinding;
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse;
import com.evderia.thinkdirtyapp.model.view.VMUserAttributeStatus;
import com.evderia.thinkdirtyapp.repositories.User.UserRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.TdSnackbar;
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog;
import com.evderia.thinkdirtyapp.ui.registration.ActivitySignUp;
import com.evderia.thinkdirtyapp.ui.signin.SignInContract;
import com.evderia.thinkdirtyapp.ui.welcome.GoogleSignInHelper;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity;
import com.evderia.thinkdirtyapp.util.NetworkAvailability;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.analytics.Analytics;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class FragmentSignInOptions extends Fragment implements SignInContract.UserActions {

	public static final String TAG = "FragmentSignInOptions";
	private final TdProgressDialog tdProgressDialog = new TdProgressDialog();
	@Inject UserRepository userRepository;
	@Inject UserPrefs userPrefs;
	/**
	 * Captured in onAttach; onCreate uses it for injection, so it relies on onAttach having run
	 * first.
	 */
	private Context context;
	private SignInContract.SignInContractListener signInContractListener;
	/**
	 * Stays null when no arguments were set, in which case the layout's own visibility is left
	 * unchanged.
	 */
	private WelcomeActivity.SignInType signInType;
	private final CompositeDisposable subs = new CompositeDisposable();
	@Inject Analytics analytics;
	/**
	 * Created with the fragment so it exists before onViewCreated registers this fragment as the
	 * login callback.
	 */
	private final CallbackManager fbCallbackManager = CallbackManager.Factory.create();
	private final GoogleSignInHelper googleSignInHelper = new GoogleSignInHelper();
	private ActivityResultLauncher<Intent> googleActivityResultLauncher;
	private FragmentSignInOptionsBinding binding;
	private TdSnackbar tdSnackbar;

	public FragmentSignInOptions() {
	}

	/**
	 * Builds a separate fragment whose arguments carry signInType under
	 * WelcomeActivity.SIGN_IN_TYPE, read back in onCreate; the receiving instance is not changed.
	 */
	public FragmentSignInOptions newInstance(@NonNull WelcomeActivity.SignInType signInType) {
		FragmentSignInOptions fragment = new FragmentSignInOptions();
		Bundle bundle = new Bundle();
		bundle.putSerializable(WelcomeActivity.SIGN_IN_TYPE, signInType);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);

		this.context = context;
		// A host that does not implement the listener fails immediately with a RuntimeException
		// rather than later on a null listener.
		if (context instanceof SignInContract.SignInContractListener) {
			signInContractListener = (SignInContract.SignInContractListener) context;
		} else {
			throw new RuntimeException(context.toString() + " must implement listener");
		}
	}

	@Override
	public void onStart() {
		// Casts the context to AppCompatActivity and shows its toolbar; a host of another type, or
		// one without R.id.toolbar, would throw here.
		super.onStart();
		((Toolbar) ((AppCompatActivity) context).findViewById(R.id.toolbar)).setVisibility(View.VISIBLE);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the context stored in onAttach, which is why injection happens here and not in the
		// constructor.
		ApplicationEvdeRia.getApp(context).getEnvironmentSubComponent().inject(this);

		if (getArguments() != null) {
			signInType = (WelcomeActivity.SignInType) getArguments().getSerializable(WelcomeActivity.SIGN_IN_TYPE);
		}

		// ActivityResult
		googleActivityResultLauncher = registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(),
				result -> {
					// The launcher is registered in onCreate because the ActivityResult API
					// requires registration before the fragment is started. A cancel restores the
					// button label and stores -1 as the sign-in type; result codes other than
					// cancel and OK are ignored.
					if (result.getResultCode() == Activity.RESULT_CANCELED) {
						binding.googleSignIn.setText(R.string.continueWithGoogle);
						userPrefs.setSignInType(-1);
					} else if (result.getResultCode() == Activity.RESULT_OK) {
						signInUser(result.getData());
					}
				});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentSignInOptionsBinding.inflate(inflater, container, false);
		// The snackbar is tied to this view's root, so it is rebuilt each time the view is
		// inflated.
		tdSnackbar = new TdSnackbar(getLayoutInflater(), binding.getRoot());

		// Premium shows the premium text and the Google button, and Default hides both; the switch
		// has no case for other values.
		if (signInType != null) {
			switch (signInType) {
				case Premium:
					binding.premiumSignUpText.setVisibility(View.VISIBLE);
					binding.googleSignIn.setVisibility(View.VISIBLE);
					break;
				case Default:
					binding.premiumSignUpText.setVisibility(View.GONE);
					binding.googleSignIn.setVisibility(View.GONE);
					break;
			}
		}

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.signUpLayout.setText(Html.fromHtml(getString(R.string.no_account_yet)));
		binding.signUpLayout.setOnClickListener((v) -> onRegistrationSelected());
		binding.forgotPassword.setOnClickListener((v) -> onForgotPasswordSelected());
		// Old field errors are cleared first so that only the problem found by this attempt is
		// shown.
		binding.signInBtn.setOnClickListener((v) -> {
			binding.usernameEmailLayout.setErrorEnabled(false);
			binding.passwordLayout.setErrorEnabled(false);
			onSignInSelected(getUsername(), getPassword());
		});

		/* Facebook Sign-In */
		LoginManager.getInstance().registerCallback(fbCallbackManager, this);
		// Logs the tap, rejects it when offline, then disables the button so repeated taps cannot
		// start a second login. It is enabled again by onCancel, onError or a failed sign-in.
		binding.facebookSignInBtn.setOnClickListener((v) -> {
			analytics.logFacebookSignInButtonSelected();
			if (!NetworkAvailability.isNetworkAvailable(context)) {
				tdSnackbar.create(R.string.no_network_available);
				return;
			}
			LoginManager.getInstance().logIn(this, TDConstant.FB_PERMISSIONS);
			binding.facebookSignInBtn.setEnabled(false);
		});

		/* Google Sign-In */
		binding.googleSignIn.setOnClickListener((v) -> {
			// Same network guard as Facebook; the launched Intent's result arrives in the callback
			// registered in onCreate.
			analytics.logGoogleSignInButtonSelected();
			if (!NetworkAvailability.isNetworkAvailable(context)) {
				tdSnackbar.create(R.string.no_network_available);
				return;
			}
			Intent signInIntent = googleSignInHelper.getSignInIntent(context);
			googleActivityResultLauncher.launch(signInIntent);
		});
	}

	/**
	 * Returns the trimmed text, or null when the field has no text; onSignInSelected rejects null
	 * and empty values alike.
	 */
	private String getUsername() {
		if (binding.usernameEmail.getText() != null)
			return binding.usernameEmail.getText().toString().trim();
		else
			return null;
	}

	private String getPassword() {
		if (binding.password.getText() != null)
			return binding.password.getText().toString().trim();
		else
			return null;
	}

	@Override
	public void onDestroyView() {
		subs.clear();
		binding = null;
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// Requests in flight are cancelled in onDestroyView because their callbacks touch binding;
		// clearing again here is harmless.
		subs.clear();
		super.onDestroy();
	}

	/**
	 * Handles only SUCCESS and ERROR, so no progress dialog is shown on this path. The token is
	 * read from the Intent returned by the Google sign-in activity.
	 */
	private void signInUser(Intent data) {
		String token = googleSignInHelper.getSignInToken(data);

		userRepository.signInGoogleUser(token)
				.subscribe(new SimpleObserver<UserRepository.UserResponseData>() {

					@Override
					public void onSubscribe(@NonNull Disposable d) {
						subs.add(d);
					}

					@Override
					public void onNext(@NonNull UserRepository.UserResponseData data) {
						super.onNext(data);

						switch (data.state) {
							case SUCCESS:
								binding.googleSignIn.setText(R.string.continueWithGoogle);
								// The onboarding status string is compared against the enum
								// constant's name, so a status other than not_started counts as
								// completed sign-in.
								if (data.data.getOnBoardingStatus().equals(VMUserAttributeStatus.AttributeStatus.not_started.name())) {
									signInContractListener.launchUserAttributes();
								} else {
									signInContractListener.onSuccessfulSignIn();
								}
								break;
							case ERROR:
								// Resets the stored sign-in type to -1, the same value used when
								// the user cancels.
								userPrefs.setSignInType(-1);
								signInContractListener.onSignInFailed(getString(R.string.request_error));
								break;
							default:
								break;
						}
					}
				});
	}

	@Override
	public void onSignInSelected(String username, String password) {
		// Logged before any check, so every tap is recorded, even offline or with empty fields.
		analytics.loginClicked(username);
		if (!NetworkAvailability.isNetworkAvailable(context)) {
			tdSnackbar.create(R.string.no_network_available);
			return;
		}

		// Username is checked before password, so at most one field error is shown per tap.
		// Nothing is sent to the repository unless both fields are present.
		if (StringUtil.isNullOrEmpty(username)) {
			binding.usernameEmailLayout.setErrorEnabled(true);
			binding.usernameEmailLayout.setError(getString(R.string.username_email_error));
			return;
		} else if (StringUtil.isNullOrEmpty(password)) {
			binding.passwordLayout.setErrorEnabled(true);
			binding.passwordLayout.setError(getString(R.string.password_error));
			return;
		}

		userRepository.signInUser(username, password)
				.subscribe(new SimpleObserver<UserRepository.UserResponseData>() {

					@Override
					public void onSubscribe(@NonNull Disposable d) {
						subs.add(d);
					}

					@Override
					public void onNext(@NonNull UserRepository.UserResponseData data) {
						super.onNext(data);
						switch (data.state) {
							// IN_FLIGHT disables the button and shows the dialog; both SUCCESS and
							// ERROR dismiss it, and the button is re-enabled on failure.
							case IN_FLIGHT:
								binding.signInBtn.setEnabled(false);
								tdProgressDialog.show(getChildFragmentManager(), TdProgressDialog.TAG);
								break;
							case SUCCESS:
								final UserResponse user = data.data;

								// A success response without a user id is treated as a failure
								// with the generic request error.
								if (user.getId() != null) {
									if (user.getOnBoardingStatus().equals(VMUserAttributeStatus.AttributeStatus.not_started.name())) {
										signInContractListener.launchUserAttributes();
									} else {
										signInContractListener.onSuccessfulSignIn();
									}
								} else {
									binding.signInBtn.setEnabled(true);
									signInContractListener.onSignInFailed(getString(R.string.request_error));
								}

								tdProgressDialog.dismiss();
								break;
							case ERROR:
								binding.signInBtn.setEnabled(true);
								// Unlike the null-id case, the repository's own error text is
								// passed to the listener.
								signInContractListener.onSignInFailed(data.error);
								tdProgressDialog.dismiss();
								break;
						}
					}
				});
	}

	@Override
	public void onRegistrationSelected() {
		startActivity(new Intent(context, ActivitySignUp.class));
	}

	@Override
	public void onForgotPasswordSelected() {
		startActivity(new Intent(context, ForgotPasswordActivity.class));
	}

	@Override
	public void onSuccess(LoginResult loginResult) {
		// The access token from the Facebook SDK is exchanged for a user through the repository,
		// with the same state handling as password sign-in.
		String token = loginResult.getAccessToken().getToken();

		//sign in with this token and get a user
		userRepository.signInFacebookUser(token)
				.subscribe(new SimpleObserver<UserRepository.UserResponseData>() {

					@Override
					public void onSubscribe(@NonNull Disposable d) {
						subs.add(d);
					}

					@Override
					public void onNext(@NonNull UserRepository.UserResponseData data) {
						super.onNext(data);
						switch (data.state) {
							case IN_FLIGHT:
								binding.facebookSignInBtn.setEnabled(false);
								tdProgressDialog.show(getChildFragmentManager(), TdProgressDialog.TAG);
								break;
							case SUCCESS:
								final UserResponse user = data.data;

								// A missing id re-enables the Facebook button so the user can try
								// again.
								if (user.getId() != null) {
									if (user.getOnBoardingStatus().equals(VMUserAttributeStatus.AttributeStatus.not_started.name())) {
										signInContractListener.launchUserAttributes();
									} else {
										signInContractListener.onSuccessfulSignIn();
									}
								} else {
									binding.facebookSignInBtn.setEnabled(true);
									signInContractListener.onSignInFailed(getString(R.string.request_error));
								}

								tdProgressDialog.dismiss();
								break;
							case ERROR:
								binding.facebookSignInBtn.setEnabled(true);
								signInContractListener.onSignInFailed(data.error);
								tdProgressDialog.dismiss();
								break;
						}
					}
				});
	}

	@Override
	public void onCancel() {
		// A cancelled login only re-enables the button; no failure is reported to the listener.
		binding.facebookSignInBtn.setEnabled(true);
	}

	@Override
	public void onError(FacebookException exception) {
		// The button is re-enabled and the dialog dismissed here because an SDK error produces no
		// state update from the repository.
		binding.facebookSignInBtn.setEnabled(true);
		signInContractListener.onSignInFailed(getString(R.string.request_error));
		tdProgressDialog.dismiss();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards every activity result to the Facebook callback manager; without this, the login
		// result never reaches onSuccess, onCancel or onError.
		fbCallbackManager.onActivityResult(requestCode, resultCode, data);

		super.onActivityResult(requestCode, resultCode, data);
	}
}
