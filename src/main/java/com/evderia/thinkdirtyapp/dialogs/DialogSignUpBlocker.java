/*
 * Blocks a feature behind sign-up. It shows either the given title or a default string, plus a
 * Google sign-in button, a link to the welcome screen, and links to the terms and privacy pages.
 * Google sign-in starts an activity with request code 102. onActivityResult passes every result to
 * the Facebook callback manager. For a successful 102 result it then observes the helper's
 * response stream on the main thread: a progress dialog while in flight, then either stored user
 * data and the home screen, or an error toast. The subscription is held in sub and disposed in
 * onDestroyView together with the binding.
 */
package com.evderia.thinkdirtyapp.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.facebook.CallbackManager;
import com.evderia.thinkdirtyapp.ActivityWebView;
import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.databinding.DialogSignupBlockerBinding;
import com.evderia.thinkdirtyapp.model.db.DBUsers;
import com.evderia.thinkdirtyapp.repositories.User.UserRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog;
import com.evderia.thinkdirtyapp.ui.home.ActivityHome;
import com.evderia.thinkdirtyapp.ui.welcome.GoogleSignInHelper;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

import javax.inject.Inject;

public class DialogSignUpBlocker extends AppCompatDialogFragment {
    /**
     * Created with each fragment instance and fed every activity result this fragment receives.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    public static final String TAG = "sign_up_blocker_tag";

    /**
     * These four fields are filled by injection in onCreateView. The click handlers and the
     * sign-in path read them, so they work only after the view exists.
     */
    @Inject
    TdPrefs tdPrefs;
    @Inject
    UserPrefs userPrefs;
    @Inject
    DBUsers dbUsers;

    @Inject
    TDRequests requests;

    private DialogSignupBlockerBinding binding;
    /**
     * One instance, created in onViewCreated, is shown for IN_FLIGHT and dismissed for SUCCESS or
     * ERROR.
     */
    private TdProgressDialog tdProgressDialog;
    private GoogleSignInHelper googleSignInHelper;
    /**
     * Holds the subscription from the latest handled sign-in result, so onDestroyView can dispose
     * it.
     */
    private Disposable sub;
    /**
     * Null after the no-argument constructor.
     */
    private String title;

    public DialogSignUpBlocker() {
    }

    public DialogSignUpBlocker(String title){
        this.title = title;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        Objects.requireNonNull(d.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawableResource(R.drawable.dark_dialog_rounded_corner);
        return d;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSignupBlockerBinding.inflate(inflater, container, false);
        ApplicationEvdeRia.getApp(binding.getRoot().getContext()).getEnvironmentSubComponent().inject(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tdProgressDialog = new TdProgressDialog();

        // A null or empty title falls back to the default string, e.g. new DialogSignUpBlocker("")
        // shows the same heading as new DialogSignUpBlocker().
        if(StringUtil.isNullOrEmpty(title)){
            title = getResources().getString(R.string.sign_up_to_access_feature);
        }
        binding.signUpTitle.setText(title);

        // Rebuilt on each view creation, using the current activity and the injected request API.
        googleSignInHelper = new GoogleSignInHelper(getActivity(), requests);

        // go to google sign in
        binding.googleSignIn.setOnClickListener(v -> startActivityForResult(googleSignInHelper.getSignInIntent(), 102));

        binding.otherOptions.setOnClickListener(v -> {
            // go to welcome activity
            Intent i = new Intent(getContext(), WelcomeActivity.class);
            // If a WelcomeActivity is already in the task, the activities above it are finished
            // and it comes to the front.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });

        binding.termsOfService.setOnClickListener(v -> {
            // The page URL comes from the remote config data under "terms_url", cast to String,
            // and the title from string resources.
            startActivity(ActivityWebView.newInstance(getContext(), getString(R.string.terms_of_service),
                    (String) tdPrefs.getRemoteConfigData().get("terms_url")));
        });

        binding.privacyPolicy.setOnClickListener(v -> {
            // Same pattern as the terms link, reading the "policy_url" entry.
            startActivity(ActivityWebView.newInstance(getContext(), getString(R.string.privacy_policy),
                    (String) tdPrefs.getRemoteConfigData().get("policy_url")));
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The callback manager sees the result before the request code is checked, whatever the
        // code or result.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // A cancelled sign-in or any other request code leaves the dialog unchanged, with no
        // message.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            googleSignInHelper.Callback(requestCode, resultCode, data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<UserRepository.UserResponseData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so the stream can be disposed if the view is destroyed while a
                            // request is still running.
                            sub = d;
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(UserRepository.UserResponseData useResponseData) {
                            super.onNext(useResponseData);

                            // Each emission drives the UI by its state. IN_FLIGHT shows the
                            // progress dialog, while SUCCESS and ERROR dismiss it.
                            switch (useResponseData.state) {
                                case SUCCESS:
                                      tdProgressDialog.dismiss();
                                      // The user data is stored before isFakeUser is read, so the
                                      // check sees the user who just signed in.
                                      useResponseData.data.toPrefs(userPrefs);
                                      // For a fake user nothing opens, and the blocker stays on
                                      // screen after the progress dialog closes.
                                      if (!userPrefs.isFakeUser()) {
                                    Intent intent = new Intent(getActivity(), ActivityHome.class);
                                    // NEW_TASK with CLEAR_TASK empties the task, so ActivityHome
                                    // becomes its only activity and back cannot return here.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                                    break;

                                case ERROR:
                                    tdProgressDialog.dismiss();
                                    Toast.makeText(getContext(), getString(R.string.request_error), Toast.LENGTH_SHORT).show();
                                    break;

                                case IN_FLIGHT:
                                    tdProgressDialog.show(getChildFragmentManager(), TdProgressDialog.TAG);
                                    break;
                            }
                        }
                    });
        }
    }
    @Override
    public void onDestroyView() {
        // sub is still null if no successful sign-in result was handled during this view's
        // lifetime.
        if (sub != null) {
            sub.dispose();
        }

        // Cleared so a recreated view starts without a stale, already-disposed subscription.
        sub = null;
        binding = null;

        super.onDestroyView();
    }
}
