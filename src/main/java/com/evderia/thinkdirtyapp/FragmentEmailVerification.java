/*
 * Shows an email verification screen: it loads the stored user to display an underlined address
 * and a greeting, asks the repository for a code each time the fragment starts, and lets the user
 * submit a six-character code, request another code, or ask the host to change the email. Every Rx
 * subscription goes into one CompositeDisposable, which is cleared in onDestroy. The view binding
 * exists only between onCreateView and onDestroyView. The user-data callback writes into it, and
 * onStart reapplies the cached text so a recreated view shows it again. A successful code check
 * marks the email verified in UserPrefs and opens a bottom sheet.
 */
package com.evderia.thinkdirtyapp;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.evderia.thinkdirtyapp.bottomSheetDialog.EmailVerifiedBottomSheetDialog;
import com.evderia.thinkdirtyapp.databinding.FragmentEmailVerificationBinding;
import com.evderia.thinkdirtyapp.dialogs.ConfirmEmailVerificationDialog;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse;
import com.evderia.thinkdirtyapp.repositories.EmailVerification.EmailVerificationRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.TdSnackbar;
import com.evderia.thinkdirtyapp.util.LogoutHelper;
import com.evderia.thinkdirtyapp.util.StatsUtil;
import com.evderia.thinkdirtyapp.util.prefs.TdPrefs;
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class FragmentEmailVerification extends Fragment {
  public static final String TAG = "FragmentEmailVerification";

  /**
   * Stored in onAttach so that onCreate can reach the application component for injection.
   */
  private Context context;
  private FragmentEmailVerificationBinding binding;
  private final CompositeDisposable subs = new CompositeDisposable();
  /**
   * Set only when the host context implements the interface; otherwise it stays null.
   */
  private FragmentEmailVerificationListener listener;
  private ConfirmEmailVerificationDialog dialogConfirmEmailVerification;
  private TdSnackbar tdSnackbar;

  /**
   * These three fields are filled by the user-data callback and cached so that onStart can restore
   * the texts on a new view.
   */
  private String emailAddress;
  private SpannableString underlinedEmail;
  private String greeting;

  /**
   * Holds what StatsUtil.formatMinutes derives from the server's seconds-to-reenable string; it is
   * passed to the confirmation dialog.
   */
  private int timeBeforeNextCode;

  @Inject UserPrefs userPrefs;
  @Inject TdPrefs tdPrefs;
  @Inject EmailVerificationRepository emailVerificationRepository;
  @Inject LogoutHelper logoutHelper;
  @Inject DBUsers dbUsers;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
    if(context instanceof FragmentEmailVerificationListener){
      listener = (FragmentEmailVerificationListener) context;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to come before the next line, because dbUsers is an injected field.
    ApplicationEvdeRia.getApp(context).getEnvironmentSubComponent().inject(this);

    // The disposable goes into subs, so this stream ends in onDestroy rather than onDestroyView.
    dbUsers.getUserFromDB().subscribe(new SimpleObserver<UserResponse>(){
      @Override
      public void onSubscribe(Disposable d) {
        subs.add(d);
      }
      @Override
      public void onNext(UserResponse userResponse) {
        super.onNext(userResponse);
        emailAddress = userResponse.getEmail();
        underlinedEmail = new SpannableString(emailAddress);
        // The span covers the whole string, from index 0 to its length, with no flags.
        underlinedEmail.setSpan(new UnderlineSpan(), 0, underlinedEmail.length(), 0);
        binding.emailText.setText(underlinedEmail);

        greeting = "Hello " + userResponse.getFirstName() + "!";
        binding.greetingTitle.setText(greeting);
      }
    });

  }

  @Override
  public void onStart() {
    super.onStart();
    // Restores the cached texts, because the user callback may have run against an earlier view.
    if(underlinedEmail != null) binding.emailText.setText(underlinedEmail);
    if(greeting != null) binding.greetingTitle.setText(greeting);

    // Requests a code on every start; its result is not observed here, and only the resend button
    // handles a response.
    emailVerificationRepository
        .requestEmailVerification()
        .subscribe()
    ;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToParent is false because the fragment manager adds the returned root to the
    // container.
    binding = FragmentEmailVerificationBinding.inflate(inflater, container, false);
    // The snackbar is built against this view's root, so it shows inside this screen.
    tdSnackbar = new TdSnackbar(getLayoutInflater(), binding.getRoot());
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // toolbar setting
    final AppCompatActivity activity = (AppCompatActivity) getActivity();
    // getActivity() is null when the fragment is detached. The cast assumes the host is an
    // AppCompatActivity.
    if(activity != null){
      activity.getSupportActionBar().setTitle(getString(R.string.verify_email_Title));
    }

    // underlining resend code text
    SpannableString spanString = new SpannableString("Didn't received a code?");
    spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
    binding.resendCode.setText(spanString);

    // underlining change email text
    String change_email_text = getString(R.string.change_email);
    SpannableString change_email_spannable = new SpannableString(change_email_text);
    change_email_spannable.setSpan(new UnderlineSpan(), 0, change_email_spannable.length(), 0);
    binding.changeEmail.setText(change_email_spannable);

    // enable / disable submit button
    RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.verificationCode))
        .filter(charSequence -> charSequence.length() > 0)
        .map(CharSequence::toString)
        .subscribe(new SimpleObserver<String>(){
          @Override
          public void onSubscribe(Disposable d) {
            subs.add(d);
          }
          @Override
          public void onNext(String charSequence) {
            super.onNext(charSequence);
            // Only an exact length of six enables submit: "12345" disables the button and "123456"
            // enables it.
            binding.verifyEmailBtn.setEnabled(charSequence.length() == 6);
            // Any edit hides a message left by a failed verification.
            binding.tryAgain.setVisibility(View.INVISIBLE);
          }
        });

    // send another email verification request
    binding.resendCode.setOnClickListener(v ->
        emailVerificationRepository
        .requestEmailVerification()
        .subscribe(new SimpleObserver<EmailVerificationRepository.EmailVerificationData>(){
          @Override
          public void onSubscribe(Disposable d) {
            subs.add(d);
          }
          @Override
          public void onNext(EmailVerificationRepository.EmailVerificationData response) {
            super.onNext(response);
            // Any state other than SUCCESS and ERROR is ignored.
            switch (response.state){
              case SUCCESS:
                timeBeforeNextCode = StatsUtil.formatMinutes(response.data.getNumberOfSecondsToReenableString());
                // The dialog receives the wait time and the address loaded in onCreate.
                dialogConfirmEmailVerification = new ConfirmEmailVerificationDialog(timeBeforeNextCode, emailAddress);
                dialogConfirmEmailVerification.show(
                    getChildFragmentManager(),
                    ConfirmEmailVerificationDialog.Companion.getTag()
                );
                break;

              case ERROR:
                // Snackbar - Error
                tdSnackbar.create(R.string.request_error);
                break;
            }
          }
        }));

    // submit to verify email
    binding.verifyEmailBtn.setOnClickListener(v -> verifyEmail(String.valueOf(binding.verificationCode.getText())));

    // notify listener to change email
    binding.changeEmail.setOnClickListener(v -> listener.onChangeEmail());
  }

  // launch emailVerifiedDialog
  public void onConfirmEmail(){
    // Shown through the child fragment manager, so the sheet belongs to this fragment.
    final EmailVerifiedBottomSheetDialog emailVerifiedDialog = new EmailVerifiedBottomSheetDialog();
    emailVerifiedDialog.show(
        getChildFragmentManager(),
        EmailVerifiedBottomSheetDialog.Companion.getTag()
    );
  }

  // verify email
  private void verifyEmail(String code){
    // The id of the pending verification is read from TdPrefs and sent along with the code.
    long emailVerificationId = tdPrefs.getUserEmailVerificationId();
    emailVerificationRepository
        .requestEmailCodeStatus(emailVerificationId, code)
        .subscribe(
            new SimpleObserver<EmailVerificationRepository.EmailCodeValidationData>(){
              @Override
              public void onSubscribe(Disposable d) {
                subs.add(d);
              }
              @Override
              public void onNext(EmailVerificationRepository.EmailCodeValidationData response) {
                super.onNext(response);
                switch (response.state){
                  case SUCCESS:
                    // A SUCCESS response whose flag is false changes nothing and shows nothing.
                    if(response.data.getEmailVerified()){
                      // The verified flag is saved before the sheet is shown.
                      userPrefs.setUserEmailVerified(true);
                      onConfirmEmail();
                    }
                    break;

                  case ERROR:
                    // The message stays visible until the next text change hides it.
                    binding.tryAgain.setText(R.string.invalid_code);
                    binding.tryAgain.setVisibility(View.VISIBLE);
                    break;
                }
              }
            });
  }

  /**
   * Implemented by the host to handle the change-email action.
   */
  public interface FragmentEmailVerificationListener{
    void onChangeEmail();
  }

  @Override
  public void onDestroyView() {
    // The binding is dropped with the view so the view hierarchy is not kept alive by the
    // fragment.
    binding = null;
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    // clear() disposes every tracked subscription, including the user load, the text watcher and
    // the click requests, and leaves subs usable.
    subs.clear();
    super.onDestroy();
  }
}
