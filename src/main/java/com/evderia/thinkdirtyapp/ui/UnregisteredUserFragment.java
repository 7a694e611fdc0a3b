/*
 * Abstract base fragment that, for a user flagged as fake in UserPrefs, shows a sign-up popup
 * offering Google sign-in, terms and privacy pages, and a route back to WelcomeActivity.
 * Subclasses supply the binding, the popup title and a hook called once the popup is set up.
 * Facebook login results reach onSuccess through the FacebookCallback interface. That path
 * exchanges the access token through TDRequests. The Google path starts the sign-in intent with
 * request code 102, then handles the token in onActivityResult through UserRepository. Both paths
 * store the user in DBUsers and UserPrefs, then start a new screen.
 */
package com.evderia.thinkdirtyapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.WebViewActivity;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.databinding.UnregisteredPopupBinding;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse;
import com.evderia.thinkdirtyapp.model.view.VMUserAttributeStatus;
import com.evderia.thinkdirtyapp.repositories.User.UserRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog;
import com.evderia.thinkdirtyapp.ui.home.ActivityHome;
import com.evderia.thinkdirtyapp.ui.registration.ActivitySignUpOptional;
import com.evderia.thinkdirtyapp.ui.welcome.GoogleSignInHelper;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity;
import com.evderia.thinkdirtyapp.util.HomeUtil;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public abstract class UnregisteredUserFragment extends Fragment implements  FacebookCallback<LoginResult> {

    /**
     * Set from the subclass in onViewCreated and cleared in onDestroyView. It must not be used
     * outside that window.
     */
    private UnregisteredPopupBinding binding;

    @Inject TDRequests tdRequests;
    @Inject DBUsers dbUsers;
    @Inject UserPrefs userPrefs;
    @Inject TdPrefs tdPrefs;
    @Inject UserRepository userRepository;

    /**
     * Every activity result is forwarded to it in onActivityResult.
     */
    final private CallbackManager callbackManager = CallbackManager.Factory.create();
    private GoogleSignInHelper googleSignInHelper;
    /**
     * Used by the Facebook path. It is only created inside the fake-user branch of onViewCreated.
     */
    private TdProgressDialog progressDialog;
    /**
     * Used by the Google path. It is created on every onViewCreated.
     */
    private TdProgressDialog tdProgressDialog;
    /**
     * Holds the Google sign-in subscriptions. They are cleared in onDestroyView.
     */
    private final CompositeDisposable subs = new CompositeDisposable();

    /**
     * Holds the single Facebook sign-in subscription. It is disposed after the first response or
     * in onDestroyView.
     */
    private Disposable sub;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = getBinding();
        tdProgressDialog = new TdProgressDialog();

        // The popup and its listeners are set up only for fake users. For real users,
        // googleSignInHelper and progressDialog stay null.
        if (userPrefs.isFakeUser()) {
            googleSignInHelper = new GoogleSignInHelper();

            binding.unregisteredProductLayout.setVisibility(View.VISIBLE);

            binding.signupIngredient.setText(getUnregisteredPopupTitle());

            // Request code 102 is the value onActivityResult checks to route the result to the
            // Google token exchange.
            binding.googleSignIn.setOnClickListener(v -> startActivityForResult(googleSignInHelper.getSignInIntent(getContext()), 102));

            // The URL comes from the remote config map under the key "terms_url" and is cast to
            // String.
            binding.termsOfService.setOnClickListener(v -> startActivity(WebViewActivity.Companion.newInstance(getContext(), getString(R.string.terms_of_service), (String) tdPrefs.getRemoteConfigData().get("terms_url"))));

            binding.privacyPolicy.setOnClickListener(v -> startActivity(WebViewActivity.Companion.newInstance(getContext(), getString(R.string.privacy_policy), (String) tdPrefs.getRemoteConfigData().get("policy_url"))));

            binding.otherOptions.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), WelcomeActivity.class);
                // With CLEAR_TOP, if WelcomeActivity is already in the task, the activities above
                // it are finished instead of a new copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });

            progressDialog = new TdProgressDialog();

            onUnregisteredPopupShown();
        }
    }

    protected abstract void onUnregisteredPopupShown();

    protected abstract UnregisteredPopupBinding getBinding();

    protected abstract String getUnregisteredPopupTitle();

    @Override
    public void onSuccess(LoginResult loginResult) {
        progressDialog.show(getChildFragmentManager(), TdProgressDialog.TAG);
        // The dialog is shown before the request starts. observeOn moves the callbacks to the main
        // thread so they can touch views and start activities.
        tdRequests.signInFacebook(
                loginResult.getAccessToken().getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<UserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        sub = d;
                    }

                    @Override
                    public void onNext(UserResponse response) {
                        onUserResponseReceived(response);
                        // The first response is treated as the only one: the subscription is
                        // disposed and the reference dropped.
                        if (sub != null) {
                            sub.dispose();
                        }
                        sub = null;
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error only dismisses the dialog. No message is shown to the user.
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException e) {
    }

    /**
     * Persists the user to the database and prefs, hides the blocker view, then opens
     * ActivityHome. NEW_TASK with CLEAR_TASK empties the existing task, so back does not return
     * here.
     */
    private void onUserResponseReceived(UserResponse user) {
        dbUsers.insertUser(user);
        binding.blocker.setVisibility(View.GONE);
        user.toPrefs(userPrefs);
        Intent intent = new Intent(getContext(), ActivityHome.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        progressDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Drops the view binding, then disposes both kinds of subscription so no callback touches
        // views after they are gone.
        binding = null;
        if (sub != null) sub.dispose();
        subs.clear();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, before the request-code checks, so Facebook's login flow gets its
        // result whatever code it used.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102) {
                // googleSignInHelper is only set in the fake-user branch, so this path relies on
                // the popup having been shown.
                userRepository.signInGoogleUser(googleSignInHelper.getSignInToken(data)).subscribe(new SimpleObserver<UserRepository.UserResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subs.add(d);
                    }

                    @Override
                    public void onNext(UserRepository.UserResponseData userResponseData) {
                        super.onNext(userResponseData);

                        // The repository reports progress as states. IN_FLIGHT shows the dialog,
                        // SUCCESS stores the user and navigates, and ERROR dismisses the dialog
                        // and shows a short toast.
                        switch (userResponseData.state) {
                            case IN_FLIGHT:
                                tdProgressDialog.show(getChildFragmentManager(), TdProgressDialog.TAG);
                                break;
                            case SUCCESS:
                                tdProgressDialog.dismiss();
                                dbUsers.insertUser(userResponseData.data);
                                userResponseData.data.toPrefs(userPrefs);

                                // Checked after toPrefs has written the new user. Navigation only
                                // happens if the returned user is no longer marked fake.
                                if (!userPrefs.isFakeUser()) {
                                    // Users whose onboarding is not started go to
                                    // ActivitySignUpOptional with a cleared task. Everyone else
                                    // goes through HomeUtil with the flag true.
                                    if (userResponseData.data.getOnBoardingStatus().equals(VMUserAttributeStatus.AttributeStatus.not_started.name())) {
                                        Intent intent = new Intent(getActivity(), ActivitySignUpOptional.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    } else {
                                        HomeUtil.launchHomeActivity(getActivity(), userPrefs, true);
                                    }
                                }
                                break;
                            case ERROR:
                                tdProgressDialog.dismiss();
                                Toast.makeText(getContext(), getString(R.string.request_error), Toast.LENGTH_SHORT).show();
                                break;
                        }

                    }
                });

            }
        }
    }
}
