/*
 * Shows a sign-up prompt that blocks further product browsing. It offers Google sign-in, a premium
 * features screen, other sign-up options and the legal pages. onCreateDialog builds an untitled
 * dialog that ignores outside taps and routes the back key to the caller's callback, onCreateView
 * inflates the binding, and onViewCreated wires every button. Google sign-in starts with request
 * code 102 and returns through onActivityResult, where the helper's observable drives a progress
 * dialog and, on success, saves the user to prefs. The subscription kept in sub is disposed in
 * onStop.
 */
package com.evderia.thinkdirtyapp.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.facebook.CallbackManager;
import com.evderia.thinkdirtyapp.ActivityWebView;
import com.evderia.thinkdirtyapp.ApplicationEvdeRia;
import com.evderia.thinkdirtyapp.PremiumFeaturesActivity;
import com.evderia.thinkdirtyapp.R;
import com.evderia.thinkdirtyapp.api.TDRequests;
import com.evderia.thinkdirtyapp.databinding.DialogSignupPremiumBlockerBinding;
import com.evderia.thinkdirtyapp.model.db.DBUsers;
import com.evderia.thinkdirtyapp.repositories.User.UserRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog;
import com.evderia.thinkdirtyapp.ui.home.ActivityHome;
import com.evderia.thinkdirtyapp.ui.welcome.GoogleSignInHelper;
import com.evderia.thinkdirtyapp.ui.welcome.WelcomeActivity;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

import javax.inject.Inject;

public class DialogSignUpPremiumBlocker extends AppCompatDialogFragment {
    /**
     * Tag that callers can pass to a FragmentManager to show or find this dialog.
     */
    public static final String TAG = "sign_up_premium_blocker_tag";
    @Inject
    TDRequests requests;
    @Inject
    DBUsers dbUsers;
    @Inject
    UserPrefs userPrefs;
    @Inject
    TdPrefs tdPrefs;

    private GoogleSignInHelper googleSignInHelper;

    private TdProgressDialog tdProgressDialog;
    private Disposable sub;

    /**
     * Created together with the fragment; onActivityResult hands every result to it before
     * checking for the Google request.
     */
    private CallbackManager callbackManager = CallbackManager.Factory.create();
    /**
     * Set only by the constructor and used by both the cancel button and the back key, so it must
     * be non-null before either can fire.
     */
    private DialogSignUpPremiumBlockerCallback dialogSignUpPremiumBlockerCallback;
    private DialogSignupPremiumBlockerBinding binding;
    private String title;

    public DialogSignUpPremiumBlocker(DialogSignUpPremiumBlockerCallback dialogSignUpPremiumBlockerCallback) {
        this.dialogSignUpPremiumBlockerCallback = dialogSignUpPremiumBlockerCallback;
    }

    public interface DialogSignUpPremiumBlockerCallback {
        void cancelButtonClicked();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dark_dialog_rounded_corner);
        // Only the release of the back key is handled: the callback runs and returning true
        // consumes the event, so the dialog's own back handling does not run. The key press and
        // all other keys return false and pass through.
        dialog.setOnKeyListener((di, i, event) -> {
            if (i == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dialogSignUpPremiumBlockerCallback.cancelButtonClicked();
                return true;
            }
            return false;
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogSignupPremiumBlockerBinding.inflate(inflater, container, false);
        ApplicationEvdeRia.getApp(binding.getRoot().getContext()).getEnvironmentSubComponent().inject(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireNonNull throws if the fragment has no context, so this needs the fragment to be
        // attached.
        ApplicationEvdeRia.getApp(Objects.requireNonNull(getContext())).getEnvironmentSubComponent().inject(this);
        tdProgressDialog = new TdProgressDialog();

        title = getResources().getString(R.string.sign_up_to_view_more_products);
        binding.signUpTitle.setText(title);

        // Cancel dismisses first and then tells the caller, so the callback runs while the dialog
        // is already closing.
        binding.cancel.setOnClickListener(l -> {
            dismiss();
            dialogSignUpPremiumBlockerCallback.cancelButtonClicked();
        });

        /*
         >> INITIATE USER WITH GOOGLE SIGN IN<<
         */
        googleSignInHelper = new GoogleSignInHelper(getActivity(), requests);
        binding.googleSignIn.setOnClickListener(v -> {
            // Request code 102 is the value onActivityResult checks to recognise the Google
            // result, so the two must change together.
            startActivityForResult(googleSignInHelper.getSignInIntent(), 102);
        });

        binding.premiumSignUp.setOnClickListener(view1 -> {
            startActivity(new Intent(getContext(), PremiumFeaturesActivity.class));
        });

        binding.otherOptions.setOnClickListener(l -> {
            Intent intent = new Intent(getContext(), WelcomeActivity.class);
            // CLEAR_TOP finishes any activities above an existing WelcomeActivity in the task, so
            // the user returns to it rather than stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        binding.termsOfService.setOnClickListener(l -> {
            // The link is read from the remote config data under "terms_url" and cast to String
            // before it is handed to the web view screen.
            startActivity(ActivityWebView.newInstance(getContext(), getString(R.string.terms_of_service), (String) tdPrefs.getRemoteConfigData().get("terms_url")));
        });

        binding.privacyPolicy.setOnClickListener(l -> {
            startActivity(ActivityWebView.newInstance(getContext(), getString(R.string.privacy_policy), (String) tdPrefs.getRemoteConfigData().get("policy_url")));

        });

        // A fake user sees the sign-up title without the no-commitment line; for every other user
        // the whole sign-up group is hidden.
        if (userPrefs.isFakeUser()) {
            binding.signUpTitle.setText(R.string.sign_up_to_view_more_products);
            binding.noCommitmentText.setVisibility(View.GONE);
        } else binding.signUpLayoutGroup.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the callback manager first, whatever its request code or result
        // code.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are skipped, so a cancelled Google sign-in never shows
        // the progress dialog.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102)
                googleSignInHelper.Callback(requestCode, resultCode, data)
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(new SimpleObserver<UserRepository.UserResponseData>() {
                                      @Override
                                      public void onSubscribe(Disposable d) {
                                          // Kept so onStop can dispose it and stop later emissions
                                          // from touching the UI after the fragment stops.
                                          sub = d;
                                      }

                                      @Override
                                      public void onError(Throwable e) {
                                          super.onError(e);

                                      }

                                      @Override
                                      public void onNext(UserRepository.UserResponseData userResponseData) {
                                          super.onNext(userResponseData);
                                          // IN_FLIGHT shows the progress dialog, and both SUCCESS
                                          // and ERROR dismiss it, so a flow that emits IN_FLIGHT
                                          // and then either outcome leaves no progress dialog on
                                          // screen.
                                          switch (userResponseData.state) {
                                              case IN_FLIGHT:
                                                  tdProgressDialog.show(getChildFragmentManager(), TdProgressDialog.TAG);
                                                  break;
                                              case SUCCESS:
                                                  tdProgressDialog.dismiss();
                                                  // The user data is written to prefs before the check
                                                  // below, so isFakeUser already reflects the new
                                                  // sign-in.
                                                  userResponseData.data.toPrefs(userPrefs);
                                                  if (!userPrefs.isFakeUser()) {
                                                      Intent intent = new Intent(getActivity(), ActivityHome.class);
                                                      // NEW_TASK together with CLEAR_TASK empties the
                                                      // current task, so pressing back from the home
                                                      // screen cannot return to the screen behind this
                                                      // dialog.
                                                      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                      startActivity(intent);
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

    @Override
    public void onStop() {
        super.onStop();
        // A sign-in still running when the fragment stops delivers nothing more; the null check
        // covers a stop before any sign-in started.
        if (sub != null) sub.dispose();
        sub = null;
    }


}
