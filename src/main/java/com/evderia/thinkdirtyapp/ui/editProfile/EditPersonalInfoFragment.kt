/*
 * Shows the user's stored profile in editable fields, highlights each field whose text differs
 * from what was loaded, and sends the edited values to the server when the host asks. The user
 * record comes from the local database; fillUserData records a snapshot of each loaded value and
 * then writes those values into the fields. A combineLatest over seven text streams compares every
 * field with its snapshot, tints it and tells the host whether saving should be enabled. The bio,
 * gender, phone and date dialogs call back into this fragment and only set field text, so their
 * results pass through the same comparison. The host calls saveInfo, which validates, builds a
 * UserMap and drives a progress dialog, the save button and a snackbar from the request state.
 */
package com.evderia.thinkdirtyapp.ui.editProfile

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.jakewharton.rxbinding.widget.RxTextView
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentEditPersonalInfoBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse
import com.evderia.thinkdirtyapp.repositories.user.UserRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.date_picker.DatePickerFragment
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.dialogs.profile.EditBioDialog
import com.evderia.thinkdirtyapp.ui.dialogs.profile.EditGenderDialog
import com.evderia.thinkdirtyapp.ui.dialogs.profile.EditPhoneDialog
import com.evderia.thinkdirtyapp.ui.snackbar.TdSnackbar
import com.evderia.thinkdirtyapp.util.KeyboardService
import com.evderia.thinkdirtyapp.util.UserMap
import com.evderia.thinkdirtyapp.util.repo.ErrorRepository
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the callback target for its own date picker and its bio, gender and phone dialogs, so
 * each of those results lands in a field of this fragment's binding.
 */
class EditPersonalInfoFragment: BaseFragment(), View.OnClickListener,
                                DatePickerFragment.Listener, EditBioDialog.EditBioListener,
                                EditGenderDialog.EditGenderListener, EditPhoneDialog.EditPhoneListener {

    private var _binding: FragmentEditPersonalInfoBinding? = null
    /**
     * Throws between onDestroyView and the next createView, so nothing may touch binding once the
     * view is gone.
     */
    private val binding get() = _binding!!

    /**
     * Set in onAttach and nulled in onDetach; every listener!! call below throws if it runs while
     * the fragment is detached.
     */
    private var listener: EditPersonalInfoListener? = null

    @Inject lateinit var dbUsers: DBUsers
    private var user: UserResponse? = null

    @Inject lateinit var userRepository: UserRepository

    /**
     * Holds the database, text-change and save subscriptions; onDestroyView calls clear rather
     * than dispose, so the same container can take new subscriptions when the view is recreated.
     */
    private val subs: CompositeDisposable = CompositeDisposable()

    /**
     * Shared by display, the picker's initial date and the conversion on save; month names follow
     * the device locale, e.g. "1990-03-07" shows as "Mar 07, 1990" in English.
     */
    private val displayFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

    /**
     * Created once with the fragment and reused on every gender click; onGenderSelected dismisses
     * this same instance.
     */
    private val editGenderDialog: EditGenderDialog = EditGenderDialog(this)

    /**
     * These snapshots stay empty until the database emits, so text present before the load counts
     * as a change.
     */
    private var userNameOnLoad = ""
    private var firstNameOnLoad = ""
    private var lastNameOnLoad = ""
    private var bioOnLoad = ""
    private var genderOnLoad = ""
    private var dobOnLoad = ""
    private var phoneOnLoad = ""

    interface EditPersonalInfoListener {
        fun updateSaveBtn(enable: Boolean)
        fun onChangeEmail(email: String)
        fun onChangePassword()
    }

    companion object { val tag: String = EditPersonalInfoFragment::class.java.simpleName }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host activity that does not implement EditPersonalInfoListener fails here, at attach
        // time.
        listener = if (context is EditPersonalInfoListener) {
            context
        } else {
            throw RuntimeException("$context must implement listener")
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentEditPersonalInfoBinding.inflate(inflater, container, false)
        (context as EditProfileActivity).binding.toolbarTitle.text = getString(R.string.personal_info_title)

        // Injection must happen here, before onViewCreated reads dbUsers and userRepository, or
        // those lateinit fields throw.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bioLayout.setOnClickListener(this)
        binding.bio.setOnClickListener(this)
        binding.gender.setOnClickListener(this)
        binding.dob.setOnClickListener(this)
        binding.addPhone.setOnClickListener(this)
        binding.phone.setOnClickListener(this)
        binding.editEmail.setOnClickListener(this)
        binding.editPassword.setOnClickListener(this)

        // Each emission replaces user and rewrites every field from it, which also resets the
        // snapshots.
        dbUsers.getUserFromDB()
            .doOnSubscribe { disposable -> subs.add(disposable) }
            .doOnNext { user ->
                this.user = user
                fillUserData()
            }
            .subscribe()

        // RxTextView.textChanges emits the current text on subscribe, so combineLatest produces a
        // first result at once; mapping to String matters because an Editable never equals the
        // String snapshots.
        val btnUsername = RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.username))
            .flatMap { Observable.just(it.toString()) }

        val btnFirstName = RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.firstName))
            .flatMap { Observable.just(it.toString()) }

        val btnLastName = RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.lastName))
            .flatMap { Observable.just(it.toString()) }

        val btnBio = RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.bio))
            .flatMap { Observable.just(it.toString()) }

        val btnGender = RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.gender))
            .flatMap { Observable.just(it.toString()) }

        val btnDob = RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.dob))
            .flatMap { Observable.just(it.toString()) }

        val btnPhone = RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.phone))
            .flatMap { Observable.just(it.toString()) }

        // Highlight edited fields and enable saving when anything differs from the loaded values
        Observable.combineLatest(btnUsername, btnFirstName, btnLastName, btnBio,
                                    btnGender, btnDob, btnPhone) {

                // Every field is checked without short-circuiting so every tint gets refreshed;
                // e.g. changing only the last name from "Lee" to "Li" tints lastName teal, clears
                // the other six and yields true.
                username, firstName, lastName, bio, gender, dob, phone ->
                var infoChanged = false
                if (username != userNameOnLoad) {
                    infoChanged(binding.username)
                    infoChanged = true
                } else {
                    clearChange(binding.username)
                }

                if (firstName != firstNameOnLoad) {
                    infoChanged(binding.firstName)
                    infoChanged = true
                } else {
                    clearChange(binding.firstName)
                }

                if (lastName != lastNameOnLoad) {
                    infoChanged(binding.lastName)
                    infoChanged = true
                } else {
                    clearChange(binding.lastName)
                }

                if (bio != bioOnLoad) {
                    infoChanged(binding.bio)
                    infoChanged = true
                } else {
                    clearChange(binding.bio)
                }

                if (phone != phoneOnLoad) {
                    infoChanged(binding.phone)
                    infoChanged = true
                } else {
                    clearChange(binding.phone)
                }

                if (gender != genderOnLoad) {
                    infoChanged(binding.gender)
                    infoChanged = true
                } else {
                    clearChange(binding.gender)
                }

                // The dob snapshot is already in display format, so picking the loaded date again
                // compares equal and clears the highlight.
                if (dob != dobOnLoad) {
                    infoChanged(binding.dob)
                    infoChanged = true
                } else {
                    clearChange(binding.dob)
                }

                infoChanged
            }
            .doOnSubscribe { disposable -> subs.add(disposable) }
            .doOnNext { infoChanged -> listener!!.updateSaveBtn(infoChanged) }
            .subscribe()
    }

    /**
     * The snapshots are assigned before any setText, so the text changes fired by those setText
     * calls compare equal, clear the tints and report no change.
     */
    private fun fillUserData() {
        user?.let { user ->
            this.userNameOnLoad = user.username
            firstNameOnLoad = user.firstName
            lastNameOnLoad = user.lastName
            // A null bio, sex or phone keeps the snapshot's previous value, which is empty on a
            // first load; the add-bio label switches only when a bio exists.
            user.bio?.let { bio ->
                this.bioOnLoad = bio
                binding.addBio.text = getString(R.string.edit_details)
            }
            user.sex?.let { this.genderOnLoad = it }
            user.phone?.let { this.phoneOnLoad = it }
            // The email is shown but not tracked for changes; it is edited only through
            // onChangeEmail.
            user.email?.let { email -> binding.emailAddress.setText(email) }

            // The stored date uses "yyyy-MM-dd"; if it does not parse, dobOnLoad keeps its earlier
            // value and the stack trace is printed.
            user.dateOfBirth?.let {
                val dbFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                try {
                    val utilDate = dbFormat.parse(it)
                    this.dobOnLoad = displayFormat.format(utilDate!!)
                } catch (ex: ParseException) {
                    ex.printStackTrace()
                }
            }

            binding.username.setText(userNameOnLoad)
            binding.firstName.setText(firstNameOnLoad)
            binding.lastName.setText(lastNameOnLoad)
            binding.bio.setText(bioOnLoad)
            binding.gender.setText(genderOnLoad)
            binding.phone.setText(phoneOnLoad)
            binding.dob.setText(dobOnLoad)
        }
    }
    /**
     * Teal tint marks a field whose text differs from its snapshot.
     */
    private fun infoChanged(view: View) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(
            requireContext(), R.color.tdTeal)))
    }

    /**
     * Restores the default tint once a field matches its snapshot again.
     */
    private fun clearChange(view: View) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(
            requireContext(), R.color.logo_bg)))
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        // Clearing the subscriptions before nulling _binding stops text and save callbacks from
        // reaching a binding that would throw.
        subs.clear()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Hiding the keyboard and clearing focus happen before the fields are read; the context must
     * be an Activity.
     */
    fun saveInfo() {
        KeyboardService.hideKeyboard(context as Activity)
        if ((context as Activity).currentFocus != null) {
            (context as Activity).currentFocus!!.clearFocus()
        }
        val userMap = UserMap()
        validateUserInformation(userMap)
    }

    /**
     * Only the first name and username are required, checked in that order; the other values are
     * trimmed and sent even when empty. E.g. a first name of "  " trims to "" and shows
     * first_name_blank_error without checking the username.
     */
    private fun validateUserInformation(userMap: UserMap) {
        val firstName = binding.firstName.text.toString().trim()
        val lastName = binding.lastName.text.toString().trim()
        val username = binding.username.text.toString().trim()
        val bio = binding.bio.text.toString().trim()
        val gender = binding.gender.text.toString().trim()
        val dob = binding.dob.text.toString().trim()
        val phone = binding.phone.text.toString().trim()

        if (firstName.isNotEmpty()) {
            userMap.putFirstName(firstName)

            if (username.isNotEmpty()) {
                userMap.putUsername(username)
                userMap.putLastName(lastName)
                userMap.putBio(bio)
                userMap.putSex(gender)
                // dob is converted from display format ("MMM dd, yyyy") back to the "yyyy-MM-dd"
                // form it was parsed from.
                val dobToSend = if (dob.isEmpty()) dob else try {
                    // Locale.US fixes the digits of the sent string whatever the device locale; if
                    // parsing fails, the raw display text is sent instead.
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(displayFormat.parse(dob)!!)
                } catch (ex: ParseException) {
                    ex.printStackTrace()
                    dob
                }
                userMap.putDateOfBirth(dobToSend)
                userMap.putPhone(phone)

                // The request subscription joins subs, so destroying the view cancels the request.
                userRepository.updateUserFields(userMap).subscribe(
                    object: SimpleObserver<UserRepository.UserResponseData>() {

                        override fun onSubscribe(d: Disposable) {
                            subs.add(d)
                        }

                        override fun onNext(userResponseData: UserRepository.UserResponseData) {
                            super.onNext(userResponseData)
                            when (userResponseData.state) {
                                // Disabling save while the request is in flight stops a second
                                // submit; after Success it stays disabled until the next text
                                // change re-runs the comparison.
                                BaseResponse.State.InFlight -> {
                                    progressDialog.show(childFragmentManager, ProgressDialog.tag)
                                    listener!!.updateSaveBtn(false)
                                }
                                BaseResponse.State.Success -> {
                                    progressDialog.dismiss()
                                    tdSnackbar.create(R.string.profile_save_successful)
                                }
                                BaseResponse.State.Error -> {
                                    progressDialog.dismiss()
                                    // On error the button is re-enabled so the same edits can be
                                    // sent again.
                                    listener!!.updateSaveBtn(true)
                                    tdSnackbar.create(
                                        ErrorRepository.getErrorMessage(userResponseData.error))
                                }
                            }
                        }
                    }
                )
            } else {
                tdSnackbar.create(R.string.user_name_blank_error)
            }
        } else {
            tdSnackbar.create(R.string.first_name_blank_error)
        }
    }

    override fun onClick(view: View?) {
        // Tapping the bio text or its surrounding layout opens the bio dialog with the current
        // text.
        if (view == binding.bio || view == binding.bioLayout) {
            val editBioDialog = EditBioDialog.newInstance(
                null, binding.bio.text.toString(), this)
            editBioDialog.show(childFragmentManager, EditBioDialog.tag)

        } else if (view == binding.gender) {
            editGenderDialog.show(childFragmentManager, EditGenderDialog.tag)

        } else if (view == binding.dob) {
            // The picker starts on today's date unless the field holds a date that parses; a parse
            // failure also falls back to today.
            val calendar = Calendar.getInstance()
            if (!binding.dob.text.isNullOrBlank()) {
                try {
                    calendar.time = displayFormat.parse(binding.dob.text.toString())!!
                } catch (ex: ParseException) {
                    ex.printStackTrace()
                }
            }
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            // Calendar.MONTH is zero-based and is passed through unchanged, which onDateSet
            // expects.
            val dobPicker = DatePickerFragment.newInstance(year, month, dayOfMonth)
            dobPicker.listener = this
            dobPicker.show(childFragmentManager, DatePickerFragment.tag)

        } else if (view == binding.addPhone || view == binding.phone) {
            val editPhoneDialog = EditPhoneDialog.newInstance(binding.phone.text.toString(), this)
            editPhoneDialog.show(childFragmentManager, EditPhoneDialog.tag)

        } else if (view == binding.editEmail) {
            listener!!.onChangeEmail(binding.emailAddress.text.toString())

        } else if (view == binding.editPassword) {
            listener!!.onChangePassword()
        }
    }

    /**
     * Takes a zero-based month, e.g. (1990, 2, 7) shows "Mar 07, 1990" in English; setText then
     * re-runs the change comparison.
     */
    override fun onDateSet(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.set(year, month, day)
        binding.dob.setText(displayFormat.format(calendar.time))
    }

    /**
     * Only the field text and the label change here; the comparison stream decides whether the bio
     * counts as edited.
     */
    override fun onAddBio(bio: String) {
        binding.bio.setText(bio)
        binding.addBio.text = getString(R.string.edit_details)
    }

    /**
     * The picked value goes through the same text comparison as typed input.
     */
    override fun onGenderSelected(gender: String) {
        binding.gender.setText(gender)
        editGenderDialog.dismiss()
    }

    /**
     * The add-phone label switches to the edit text once a number is set.
     */
    override fun onAddedPhoneNumber(phone: String) {
        binding.phone.setText(phone)
        binding.addPhone.text = getString(R.string.edit_details)
    }
}
