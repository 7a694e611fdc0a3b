/*
 * Shows the stored user's personal details for editing, tints each field that differs from its
 * loaded value, and sends the edited values to the user repository. onCreateView reads the user
 * from dbUsers, and fillUserData saves each value as a baseline (the *OnLoad fields) and fills the
 * views. onViewCreated joins the text streams of seven fields and, on every change, compares each
 * field with its baseline, sets its tint, and tells the host whether anything differs so the host
 * can enable its save button. Bio, gender, date of birth and phone are edited through child
 * dialogs whose callbacks write back into the views, which feeds the same comparison. saveInfo
 * starts the submit: it validates the fields, then repository states toggle the save button and
 * show snackbars.
 */
package com.evderia.thinkdirtyapp;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.evderia.thinkdirtyapp.databinding.FragmentEditPersonalInfoBinding;
import com.evderia.thinkdirtyapp.dialogs.EditBioDialog;
import com.evderia.thinkdirtyapp.dialogs.EditGenderDialog;
import com.evderia.thinkdirtyapp.dialogs.EditPhoneDialog;
import com.evderia.thinkdirtyapp.model.db.user.DBUsers;
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse;
import com.evderia.thinkdirtyapp.repositories.User.UserRepository;
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver;
import com.evderia.thinkdirtyapp.ui.TdSnackbar;
import com.evderia.thinkdirtyapp.util.KeyboardService;
import com.evderia.thinkdirtyapp.util.StringUtil;
import com.evderia.thinkdirtyapp.util.UserMap;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Acts as its own click handler and as the result callback for the date picker and for the bio,
 * gender and phone dialogs.
 */
public class FragmentEditPersonalInfo extends Fragment
        implements View.OnClickListener, DatePickerFragment.Listener
        , EditBioDialog.EditBioListener
        , EditGenderDialog.EditGenderListener
        , EditPhoneDialog.EditPhoneListener {

    public static final String TAG = "FragmentEditPersonalInfo";
    /**
     * Created once per fragment and reused on every gender click; onGenderSelected dismisses this
     * same instance after applying the choice.
     */
    private final EditGenderDialog dialogEditGender = new EditGenderDialog(FragmentEditPersonalInfo.this);
    /**
     * Storage format of the date of birth, e.g. 1990-03-07: the stored value is parsed with it on
     * load, and the shown date is turned back into it on save.
     */
    private final SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Display format of the dob field, e.g. Mar 07, 1990, with month names from the default
     * locale; validateUserInformation converts the shown text back through originalFormat.
     */
    private final SimpleDateFormat newFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    /**
     * Holds the subscriptions for the user load, the change-tracking stream and each save request,
     * so onDestroy can end them together.
     */
    private final CompositeDisposable subs = new CompositeDisposable();
    /**
     * Contract the host activity implements to receive email and password edit requests and the
     * save-button state; onAttach keeps the host only when it implements this.
     */
    public interface FragmentEditPersonalInfoListener {
        void onChangeEmail(String email);
        void onChangePassword();
        void updateSaveBtn(boolean enableSave);
    }

    /**
     * Baselines taken from the loaded user. They start empty, so a null value compares equal to an
     * empty view and does not count as a change.
     */
    private String userNameOnLoad = "";
    private String firstNameOnLoad = "";
    private String lastNameOnLoad = "";
    private String bioOnLoad = "";
    private String genderOnLoad = "";
    /**
     * Kept in display format rather than storage format because it is compared with the dob view's
     * text.
     */
    private String dobOnLoad = "";
    private String phoneOnLoad = "";

    /**
     * defaultColor tints fields that match their baseline and editedColor tints fields that
     * differ; both are set in onCreateView.
     */
    private ColorStateList defaultColor;
    private ColorStateList editedColor;

    private FragmentEditPersonalInfoBinding binding;
    private FragmentEditPersonalInfoListener listener;
    /**
     * Latest user emitted by dbUsers; null until the first emission. The dob click handler reads
     * it to seed the picker.
     */
    private UserResponse user;

    /**
     * Host context saved in onAttach; later cast to ActivityEditProfile and to Activity, so the
     * host has to be both.
     */
    private Context context;

    @Inject
    DBUsers dbUsers;

    @Inject
    UserRepository userRepository;

    private TdSnackbar tdSnackbar;

    public FragmentEditPersonalInfo() {
        // Required empty public constructor
    }

    /**
     * Dispatches clicks from the views registered in onCreateView. Dialog results come back
     * through the callback methods below, not as return values.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.bio || v == binding.bioLayout) {
            // Passes the bio currently shown, including unsaved edits, so the dialog opens with
            // that text.
            EditBioDialog.Companion.newInstance(null, binding.bio.getText().toString(), this)
                    .show(getChildFragmentManager(), EditBioDialog.Companion.getTag());
        } else if (v == binding.gender) {
            dialogEditGender.show(getChildFragmentManager(), EditGenderDialog.Companion.getTag());
        } else if (v == binding.dob) {
            // Defaults to today and is replaced by the stored birth date when it parses. For
            // example, 1990-03-07 opens the picker on year 1990, month 2 (Calendar months are
            // zero-based) and day 7.
            Calendar cal = Calendar.getInstance();
            if (!StringUtil.isNullOrEmpty(user.getDateOfBirth())) {
                Date date;
                try {
                    date = originalFormat.parse(user.getDateOfBirth());
                    if (date != null) {
                        cal.setTime(date);
                    }
                } catch (ParseException e) {
                    // An unparsable stored date leaves the picker on today.
                    e.printStackTrace();
                }
            }
            DatePickerFragment dialogEditDOB = DatePickerFragment.NewInstance(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
            dialogEditDOB.setListener(FragmentEditPersonalInfo.this);
            dialogEditDOB.show(getChildFragmentManager(), DatePickerFragment.TAG);
        } else if (v == binding.addPhone || v == binding.phone) {

            // The add-phone button and the phone field both open the same dialog, seeded with the
            // phone text now shown.
            EditPhoneDialog
                    .Companion.newInstance(binding.phone.getText().toString(), FragmentEditPersonalInfo.this)
                    .show(getChildFragmentManager(), EditPhoneDialog.Companion.getTag());
        } else if (v == binding.editEmail) {
            // The email is not edited here; the current address text goes to the host.
            listener.onChangeEmail(binding.emailAddress.getText().toString());
        } else if (v == binding.editPassword) {
            listener.onChangePassword();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof FragmentEditPersonalInfoListener) {
            listener = (FragmentEditPersonalInfoListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the context saved in onAttach, so it must run after that callback; it fills
        // dbUsers and userRepository.
        ApplicationEvdeRia.getApp(context).getEnvironmentSubComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = FragmentEditPersonalInfoBinding.inflate(inflater,container,false);
        ((ActivityEditProfile)context).binding.toolbarTitle.setText(getString(R.string.personal_info_title));
        tdSnackbar = new TdSnackbar(getLayoutInflater(),binding.getRoot());
        defaultColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.logo_bg));
        editedColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tdTeal));

        binding.bioLayout.setOnClickListener(this);
        binding.bio.setOnClickListener(this);
        binding.gender.setOnClickListener(this);
        binding.dob.setOnClickListener(this);
        binding.addPhone.setOnClickListener(this);
        binding.phone.setOnClickListener(this);
        binding.editEmail.setOnClickListener(this);
        binding.editPassword.setOnClickListener(this);

        // Each emitted user replaces the baselines and refills the views.
        dbUsers.getUserFromDB().subscribe(new SimpleObserver<UserResponse>() {
            @Override public void onSubscribe(Disposable d) {
                subs.add(d);
            }
            @Override public void onError(Throwable e) {
                super.onError(e);
            }
            @Override public void onNext(UserResponse userResponse) {
                super.onNext(userResponse);
                user = userResponse;
                fillUserData();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // combineLatest waits until all seven text streams have a value. RxTextView emits the
        // current text on subscribe, so one evaluation runs at once, then another after each edit,
        // including text set by fillUserData or by the dialog callbacks. The RxJava 1 streams are
        // converted to RxJava 2 so they can join Observable.combineLatest.
        Observable.combineLatest(RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.username))
                    .flatMap(charSequence -> Observable.just(charSequence.toString()))
                , RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.firstName))
                    .flatMap(charSequence -> Observable.just(charSequence.toString()))
                , RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.lastName))
                    .flatMap(charSequence -> Observable.just(charSequence.toString()))
                , RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.bio))
                    .flatMap(charSequence -> Observable.just(charSequence.toString()))
                , RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.gender))
                    .flatMap(charSequence -> Observable.just(charSequence.toString()))
                , RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.dob))
                    .flatMap(charSequence -> Observable.just(charSequence.toString()))
                , RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.phone))
                    .flatMap(charSequence -> Observable.just(charSequence.toString()))
                , (fsUsername, fsFirst, fsLast, fsBio, fsGender, fsDob, fsPhone) -> {
                    // Each field is compared exactly, with no trimming, so spaces count as
                    // changes. For example, username loaded as "anna" and typed as "anna " tints
                    // the field and returns true.
                    boolean userInfoChanged = false;
                    if (!fsUsername.equals(userNameOnLoad)) {
                        userInfoChanged = true;
                        infoChanged(binding.username);
                    } else {
                        clearChange(binding.username);
                    }
                    if (!fsFirst.equals(firstNameOnLoad)) {
                        userInfoChanged = true;
                        infoChanged(binding.firstName);
                    } else {
                        clearChange(binding.firstName);
                    }
                    if (!fsLast.equals(lastNameOnLoad)) {
                        userInfoChanged = true;
                        infoChanged(binding.lastName);
                    } else {
                        clearChange(binding.lastName);
                    }
                    if (!fsBio.equals(bioOnLoad)) {
                        userInfoChanged = true;
                        infoChanged(binding.bio);
                    } else {
                        clearChange(binding.bio);
                    }
                    if (!fsPhone.equals(phoneOnLoad)) {
                        userInfoChanged = true;
                        infoChanged(binding.phone);
                    } else {
                        clearChange(binding.phone);
                    }
                    if (!fsGender.equals(genderOnLoad)) {
                        userInfoChanged = true;
                        infoChanged(binding.gender);
                    } else {
                        clearChange(binding.gender);
                    }
                    if (!fsDob.equals(dobOnLoad)) {
                        userInfoChanged = true;
                        infoChanged(binding.dob);
                    } else {
                        clearChange(binding.dob);
                    }
                    // True when at least one of the seven fields differs from its baseline.
                    return userInfoChanged;
        }).subscribe(new SimpleObserver<Boolean>() {
            @Override public void onSubscribe(Disposable d) {
                subs.add(d);
            }
            @Override public void onNext(Boolean enableSaveBtn) {
                super.onNext(enableSaveBtn);
                // The host enables or disables its save button from this flag.
                listener.updateSaveBtn(enableSaveBtn);
            }
        });

    }

    /**
     * Hides the keyboard and clears focus before the fields are read, then builds a fresh UserMap
     * that validateUserInformation fills and passes to updateUser when valid.
     */
    public void saveInfo() {
        KeyboardService.hideKeyboard((Activity) context);
        if (((Activity) context).getCurrentFocus() != null)
            ((Activity) context).getCurrentFocus().clearFocus();
        validateUserInformation(new UserMap());
    }

    /**
     * Copies each non-null value into its baseline, then fills only the views whose value is
     * non-empty. The date of birth is parsed and reformatted, so 1990-03-07 becomes both the
     * baseline and the shown text Mar 07, 1990; if parsing fails, the baseline keeps its previous
     * value.
     */
    private void fillUserData() {
        if (user.getUsername() != null)
            userNameOnLoad = user.getUsername();

        if (user.getFirstName() != null)
            firstNameOnLoad = user.getFirstName();

        if (user.getLastName() != null)
            lastNameOnLoad = user.getLastName();

        if (user.getBio() != null)
            bioOnLoad = user.getBio();

        if (user.getSex() != null)
            genderOnLoad = user.getSex();

        if (user.getPhone() != null)
            phoneOnLoad = user.getPhone();

        if (!StringUtil.isNullOrEmpty(user.getUsername()))
            binding.username.setText(userNameOnLoad);

        if (!StringUtil.isNullOrEmpty(user.getFirstName()))
            binding.firstName.setText(firstNameOnLoad);

        if (!StringUtil.isNullOrEmpty(user.getLastName()))
            binding.lastName.setText(lastNameOnLoad);

        if (!StringUtil.isNullOrEmpty(user.getBio())) {
            binding.bio.setText(bioOnLoad);
            // Once a bio exists, the add label switches to the edit wording.
            binding.addBio.setText(context.getString(R.string.edit_details));
        }

        if (!StringUtil.isNullOrEmpty(user.getSex()))
            binding.gender.setText(genderOnLoad);

        if (user.getDateOfBirth() != null) {
            Date date;
            try {
                date = originalFormat.parse(user.getDateOfBirth());
                if (date != null) {
                    dobOnLoad = newFormat.format(date);
                    binding.dob.setText(dobOnLoad);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (!StringUtil.isNullOrEmpty(user.getPhone())) {
            binding.phone.setText(phoneOnLoad);
            binding.addPhone.setText(context.getString(R.string.edit_details));
        }

        // The email is shown but has no baseline and is not part of the change stream.
        if (!StringUtil.isNullOrEmpty(user.getEmail()))
            binding.emailAddress.setText(user.getEmail());
    }

    /**
     * Trims every field and stops with a snackbar at the first blank required field, first name
     * and then username. Otherwise it puts all fields into userMap, optional ones even when empty,
     * and passes the map to updateUser.
     */
    private void validateUserInformation(UserMap userMap) {
        String firstName = binding.firstName.getText().toString().trim();
        String lastName = binding.lastName.getText().toString().trim();
        String userName = binding.username.getText().toString().trim();
        String bio =  binding.bio.getText().toString().trim();
        String gender =  binding.gender.getText().toString().trim();
        String dob = binding.dob.getText().toString().trim();
        String phone = binding.phone.getText().toString().trim();

        if (StringUtil.isNullOrEmpty(firstName)) {
            tdSnackbar.create(null, R.string.first_name_blank_error, 1500, Gravity.TOP);
            return;
        } else {
            userMap.putFirstName(firstName);
        }

        if (StringUtil.isNullOrEmpty(userName)) {
            tdSnackbar.create(null, R.string.user_name_blank_error, 1500, Gravity.TOP);
            return;
        } else {
            userMap.putUsername(userName);
        }

        userMap.putLastName(lastName);
        userMap.putBio(bio);
        userMap.putSex(gender);
        // Converts the shown date back to storage format, e.g. Mar 07, 1990 becomes 1990-03-07;
        // text that does not parse is sent as shown.
        if (!StringUtil.isNullOrEmpty(dob)) {
            try {
                Date dobDate = newFormat.parse(dob);
                if (dobDate != null) {
                    dob = originalFormat.format(dobDate);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        userMap.putDateOfBirth(dob);
        userMap.putPhone(phone);

        updateUser(userMap);
    }

    /**
     * Reacts to each state the repository update emits. IN_FLIGHT disables the save button, ERROR
     * re-enables it and shows the error text, and SUCCESS shows a confirmation.
     */
    private void updateUser(UserMap userMap) {
        userRepository.updateUserFields(userMap)
                .subscribe(new SimpleObserver<UserRepository.UserResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subs.add(d);
                    }

                    @Override public void onNext(UserRepository.UserResponseData response) {
                        super.onNext(response);
                        switch (response.state) {
                            case ERROR:
                                listener.updateSaveBtn(true);
                                tdSnackbar.create(null
                                        , response.error
                                        , 1500
                                        , Gravity.TOP);
                                break;
                            case IN_FLIGHT:
                                listener.updateSaveBtn(false);
                                break;
                            case SUCCESS:
                                tdSnackbar.create(null
                                        , R.string.profile_save_successful
                                        , 1500
                                        , Gravity.TOP);
                                break;
                        }
                    }
                });
    }

    /**
     * month is zero-based as in Calendar, so (1990, 2, 7) shows Mar 07, 1990. The new text then
     * flows through the change stream like a typed edit.
     */
    @Override
    public void onDateSet(int year, int month, int day) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.set(year, month, day);
        binding.dob.setText(newFormat.format(cal.getTime()));
    }

    @Override
    public void onAddBio(String s) {
        binding.bio.setText(s);
        binding.addBio.setText(context.getString(R.string.edit_details));
    }

    /**
     * Applies the choice, then closes the shared dialog instance.
     */
    @Override
    public void onGenderSelected(String gender) {
        binding.gender.setText(gender);
        dialogEditGender.dismiss();
    }

    @Override
    public void onAddedPhoneNumber(String number) {
        binding.phone.setText(number);
        binding.addPhone.setText(context.getString(R.string.edit_details));
    }

    /**
     * Marks a field as edited by tinting its background; clearChange restores the default tint.
     */
    private void infoChanged(View v) {
        ViewCompat.setBackgroundTintList(v, editedColor);
    }

    private void clearChange(View v) {
        ViewCompat.setBackgroundTintList(v, defaultColor);
    }

    /**
     * Drops the reference to the host when the fragment detaches.
     */
    @Override public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /**
     * Ends the load, change-tracking and save subscriptions held in subs, and releases the binding
     * and the repository.
     */
    @Override public void onDestroy() {
        binding = null;
        subs.clear();
        userRepository.clear();
        super.onDestroy();
    }
}
