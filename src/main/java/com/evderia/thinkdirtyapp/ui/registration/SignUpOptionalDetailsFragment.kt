/*
 * Collects the optional sign-up details (phone, gender, date of birth), prefills them from the
 * stored user, and hands them back to the host activity. The host must implement
 * SignUpCallbacks.SignUpOptionalListener. Each field is a tappable view that opens a picker or
 * dialog, and that dialog's listener callback writes the chosen value back into the view. Both
 * buttons finish through onFragmentCompleted: "not now" passes a null bundle, and save passes a
 * bundle holding only the non-empty fields. Subscriptions made while the view exists share one
 * CompositeDisposable, which onDestroyView clears before releasing the binding.
 */
package com.evderia.thinkdirtyapp.ui.registration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding.widget.RxTextView
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.databinding.FragmentSignUpOptionalDetailsBinding
import com.evderia.thinkdirtyapp.model.db.user.DBUsers
import com.evderia.thinkdirtyapp.ui.date_picker.DatePickerFragment
import com.evderia.thinkdirtyapp.ui.dialogs.profile.EditGenderDialog
import com.evderia.thinkdirtyapp.ui.dialogs.profile.EditPhoneDialog
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

class SignUpOptionalDetailsFragment : BaseFragment(),
        DatePickerFragment.Listener,
        EditGenderDialog.EditGenderListener,
        EditPhoneDialog.EditPhoneListener,
        View.OnClickListener {

    companion object {
        val tag: String = SignUpOptionalDetailsFragment::class.java.simpleName
    }

    private var _binding: FragmentSignUpOptionalDetailsBinding? = null
    /**
     * Reading binding throws between onDestroyView and the next createView, so it may only be used
     * while the view exists.
     */
    private val binding get() = _binding!!

    @Inject lateinit var dbUsers: DBUsers

    private var listener: SignUpCallbacks.SignUpOptionalListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails on attach if the host lacks the listener, so the !! in onClick only throws for a
        // click arriving after onDetach.
        if (context is SignUpCallbacks.SignUpOptionalListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() +
                    " must implement listener")
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentSignUpOptionalDetailsBinding.inflate(layoutInflater, container, false)
        // dbUsers is lateinit and is first read in onViewCreated, so this injection has to run
        // before that point.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)
        return binding.root
    }

    /**
     * Cleared rather than disposed in onDestroyView, so a recreated view can add fresh
     * subscriptions to the same container.
     */
    private val subs = CompositeDisposable()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.notNowBtn.setOnClickListener(this)
        binding.saveBtn.setOnClickListener(this)
        binding.dob.setOnClickListener(this)
        binding.gender.setOnClickListener(this)
        binding.phone.setOnClickListener(this)

        // Empty stored values are skipped, leaving those fields blank. Any value that is filled in
        // here also enables Save through the combineLatest stream below.
        dbUsers
            .getUserFromDB()
            .doOnSubscribe { subs.add(it) }
            .doOnNext {
                if (!it.phone.isNullOrEmpty()) {
                    binding.phone.setText(it.phone)
                }

                if (!it.sex.isNullOrEmpty()) {
                    binding.gender.setText(it.sex)
                }

                if (!it.dateOfBirth.isNullOrEmpty()) {
                    binding.dob.setText(it.dateOfBirth)
                }

            }.subscribe()

        // Save is enabled as soon as any of the optional fields has a value
        Observable.combineLatest(
            RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.dob)).flatMap { Observable.just(it.toString()) },
            RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.gender)).flatMap { Observable.just(it.toString()) },
            RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.phone)).flatMap { Observable.just(it.toString()) }
            ) { s1, s2, s3 ->
                s1.isNotBlank() ||
                s2.isNotBlank() ||
                s3.isNotBlank()
        }.doOnSubscribe { subs.add(it) }
         .doOnNext { binding.saveBtn.isEnabled = it }
         .subscribe()
    }

    override fun onDestroyView() {
        // Clearing before nulling the binding stops the database and text-change streams from
        // writing into a released binding.
        subs.clear()
        _binding = null
        super.onDestroyView()
    }

    override fun onDateSet(year: Int, month: Int, day: Int) {
        // The month is zero-based, as Calendar expects. For example, year 1990, month 0, day 5 is
        // shown as "Jan 05, 1990" in an English default locale. The text depends on the device
        // locale, and save passes it on as shown.
        val calendar = Calendar.getInstance(java.util.Locale.getDefault())
        calendar.set(year, month, day)
        val dateFormat = SimpleDateFormat("MMM dd, yyyy", java.util.Locale.getDefault())
        binding.dob.setText(dateFormat.format(calendar.time))
    }

    /**
     * A single gender dialog lives as long as the fragment. The isAdded check in onClick stops it
     * being shown twice, and onGenderSelected dismisses it after a pick.
     */
    private val editGenderDialog = EditGenderDialog(this)
    override fun onGenderSelected(gender: String) {
        binding.gender.setText(gender)
        editGenderDialog.dismiss()
    }

    override fun onAddedPhoneNumber(phone: String) {
        binding.phone.setText(phone)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.notNowBtn -> {
                listener!!.onFragmentCompleted(fragment = this@SignUpOptionalDetailsFragment,
                    bundle = null)
            }
            binding.saveBtn -> {
                Bundle().apply {
                    // get phone
                    val phone = binding.phone.text.toString().trim()
                    // Only the phone is trimmed. Each key is written only when its field is
                    // non-empty, so the receiver must treat a missing key as not provided.
                    if (phone.isNotEmpty()) this.putString("phone_number", phone)
                    // get gender
                    val gender = binding.gender.text.toString()
                    if (gender.isNotEmpty()) this.putString("gender", gender)
                    // get date of birth
                    val dob = binding.dob.text.toString()
                    if (dob.isNotEmpty()) this.putString("dob", dob)

                    listener!!.onFragmentCompleted(fragment = this@SignUpOptionalDetailsFragment, bundle = this)
                }
            }
            binding.dob -> {
                val calendar = Calendar.getInstance()
                // The picker always opens on today's date, not on a date already entered.
                val datePickerFragment = DatePickerFragment.newInstance(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH))
                datePickerFragment.listener = this@SignUpOptionalDetailsFragment
                datePickerFragment.show(childFragmentManager, DatePickerFragment.tag)
            }
            binding.gender -> {
                if (!editGenderDialog.isAdded) {
                    editGenderDialog.show(childFragmentManager, EditGenderDialog.tag)
                }
            }
            binding.phone -> {
                // Each tap builds a new phone dialog seeded with the current text, so an existing
                // number can be edited in place.
                EditPhoneDialog.newInstance(binding.phone.text.toString(),
                        this@SignUpOptionalDetailsFragment)
                    .show(childFragmentManager, EditPhoneDialog.tag)
            }
        }
    }
}
