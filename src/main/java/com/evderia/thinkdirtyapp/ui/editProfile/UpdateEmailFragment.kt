/*
 * Lets the user change their account email. The address field is checked for format as they type,
 * then checked against the server for an existing account after a 500 ms pause. The save button
 * sends the accepted address plus the typed current password as a user update. The hosting context
 * must implement UpdateEmailListener, which receives the success message resource once the update
 * succeeds. Subscriptions go into one composite, so onDestroyView can cancel them all and drop the
 * binding.
 */
package com.evderia.thinkdirtyapp.ui.editProfile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.jakewharton.rxbinding.widget.RxTextView
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.databinding.FragmentUpdateEmailBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.model.rest.users.UsernameEmailValidity
import com.evderia.thinkdirtyapp.repositories.user.UserRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.snackbar.TdSnackbar
import com.evderia.thinkdirtyapp.util.EmailUtil
import com.evderia.thinkdirtyapp.util.UserMap
import com.evderia.thinkdirtyapp.util.repo.ErrorRepository

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class UpdateEmailFragment : BaseFragment() {

    private var _binding: FragmentUpdateEmailBinding? = null
    /**
     * Only valid between createView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: FragmentUpdateEmailBinding
        get() = _binding!!

    private var listener: UpdateEmailListener? = null

    @Inject lateinit var tdRequests: TDRequests
    @Inject lateinit var userRepository: UserRepository

    /**
     * Starts as the address passed in the arguments and is replaced only by an address the server
     * reports as not taken; the save click validates this value, not the live field text.
     */
    private var email = ""
    private var password = ""

    private var emailValid = false

    private val subs: CompositeDisposable = CompositeDisposable()

    companion object {

        const val EMAIL = "email"
        val tag: String = UpdateEmailFragment::class.java.simpleName
    }

    /**
     * Stores the current address under EMAIL so onViewCreated can seed email, which is what gets
     * saved if the user never enters an accepted new address.
     */
    fun newInstance(email: String): UpdateEmailFragment {
        val fragment = UpdateEmailFragment()
        val arguments = Bundle()
        arguments.putString(EMAIL, email)
        fragment.arguments = arguments
        return fragment
    }

    private fun getEmail(): String? {
        return if (arguments != null)
            arguments!!.getString(EMAIL)
        else
            null
    }

    interface UpdateEmailListener {
        fun onSuccess(string: Int)
    }

    /**
     * Throws a RuntimeException at once when the host does not implement UpdateEmailListener, so
     * the later listener!! call can rely on it until onDetach clears it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is UpdateEmailListener) {
            throw RuntimeException("$context must implement listener")
        }
        listener = context
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentUpdateEmailBinding.inflate(inflater, container, false)
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.supportActionBar?.setTitle(getString(R.string.update_email))
        // Injection happens here, before onViewCreated, because the text watchers and the save
        // click set up there use tdRequests and userRepository.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getEmail()?.let {
            this.email = it
        }

        binding.saveBtn.setOnClickListener {
            binding.emailLayout.isErrorEnabled = false

            if (!EmailUtil.isValid(email)) {
                binding.emailLayout.isErrorEnabled = true
                binding.emailLayout.error = getString(R.string.invalid_email)
                return@setOnClickListener
            }

            // Checks the live field, and the request sends the same live field text.
            if (binding.password.text.toString().isEmpty()) {
                tdSnackbar.create(R.string.password_error)
                return@setOnClickListener
            }

            val userMap = UserMap()
            userMap.putEmail(email)
            userMap.putCurrentPassword(binding.password.text.toString())

            updateUserFields(userMap)
        }

        // Empty input is dropped, so clearing the field leaves the last error or checkmark in
        // place. Badly formed addresses show the error and stop at the second filter, so only
        // well-formed input reaches the debounce. For example, five quick keystrokes of a
        // well-formed address give one server check, 500 ms after the last keystroke.
        RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.emailAddress))
            .flatMap { textChanged -> Observable.just(textChanged.toString()) }
            .filter { input: String -> input.isNotEmpty() }
            .filter { input: String -> // validate email
                if (!EmailUtil.isValid(input)) {
                    binding.emailLayout.isErrorEnabled = true
                    binding.emailLayout.error = getString(R.string.invalid_email)
                    emailValid = false
                    return@filter false
                }
                true
            }
            // wait for the user to stop typing
            .debounce(500, TimeUnit.MILLISECONDS)
            // check if email exists
            .flatMap { email: String ->
                tdRequests.validateEmail(email)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext(Observable.empty<UsernameEmailValidity>())
            }
            // show whether the email is available
            .doOnSubscribe { subscription: Disposable -> subs.add(subscription) }
            .doOnNext { validity: UsernameEmailValidity ->
                if (validity.isExists) {
                    binding.emailLayout.isErrorEnabled = true
                    binding.emailLayout.error = getString(R.string.signup_invalid_email)
                    emailValid = false
                } else {
                    binding.emailLayout.setEndIconDrawable(R.drawable.ic_text_checkmark)
                    binding.emailLayout.isErrorEnabled = false
                    emailValid = true
                    email = binding.emailAddress.text.toString().trim()
                }
                // The save button follows the latest server answer: it is disabled while the
                // address is taken and enabled once an available address is found.
                binding.saveBtn.isEnabled = emailValid
            }
            .subscribe()

        // Keeps the latest non-empty password after a 500 ms pause; the update request itself
        // reads the password field directly at click time.
        RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.password))
            .flatMap { textChanged: CharSequence -> Observable.just(textChanged.toString()) }
            .filter { input: String -> input.isNotEmpty() }
            .debounce(500, TimeUnit.MILLISECONDS)
            .doOnSubscribe { subscription: Disposable -> subs.add(subscription) }
            .doOnNext { password = it }
            .subscribe()
    }

    /**
     * Reacts to each state the repository emits. While in flight, the save button is disabled and
     * a progress dialog is shown. On success, the success string goes to the listener. On error,
     * the mapped message is shown and saving is enabled again. Other states are ignored.
     */
    private fun updateUserFields(userMap: UserMap) {
        userRepository.updateUserFields(userMap)
                .subscribe(object : SimpleObserver<UserRepository.UserResponseData>() {
                    override fun onSubscribe(d: Disposable) {
                        subs.add(d)
                    }

                    override fun onNext(userResponseData: UserRepository.UserResponseData) {
                        super.onNext(userResponseData)

                        when (userResponseData.state) {
                            BaseResponse.State.InFlight -> {
                                binding.saveBtn.isEnabled = false
                                progressDialog.show(childFragmentManager, ProgressDialog.tag)
                            }

                            BaseResponse.State.Success -> {
                                progressDialog.dismiss()
                                listener!!.onSuccess(R.string.email_update_success)
                            }

                            BaseResponse.State.Error -> {
                                progressDialog.dismiss()
                                val errorMessage =
                                        ErrorRepository.getErrorMessage(userResponseData.error)
                                tdSnackbar.create(errorMessage)
                                binding.saveBtn.isEnabled = true
                            }

                            else -> {}
                        }
                    }
                })
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but leaves the composite usable, so new
        // subscriptions can still be added if the view is recreated.
        subs.clear()
        userRepository.clear()
        _binding = null
        super.onDestroyView()
    }
}
