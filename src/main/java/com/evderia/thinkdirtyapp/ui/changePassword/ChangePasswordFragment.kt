/*
 * Lets the user change their password from inside EditProfileActivity. The three password fields
 * feed RxBinding text-change streams, bridged to RxJava 2 and combined into one validator. The
 * validator enables the save button and, once every check passes, copies the three values into
 * fields. Clicking save sends those values through UserRepository.updateUserFields and reports
 * success to the host activity through ChangePasswordListener. Both subscriptions go into one
 * CompositeDisposable, which is cleared when the view is destroyed.
 */
package com.evderia.thinkdirtyapp.ui.changePassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jakewharton.rxbinding.widget.RxTextView
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.BaseFragment
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.FragmentChangePasswordBinding
import com.evderia.thinkdirtyapp.model.BaseResponse
import com.evderia.thinkdirtyapp.repositories.user.UserRepository
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.editProfile.EditProfileActivity
import com.evderia.thinkdirtyapp.ui.passwordReset.ForgotPasswordActivity
import com.evderia.thinkdirtyapp.util.PasswordUtil
import com.evderia.thinkdirtyapp.util.UserMap
import com.evderia.thinkdirtyapp.util.repo.ErrorRepository

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3

import javax.inject.Inject

class ChangePasswordFragment : BaseFragment() {
    private var _binding: FragmentChangePasswordBinding? = null
    /**
     * The `!!` throws if the binding is read before createView has inflated it or after
     * onDestroyView has nulled it.
     */
    private val binding get() = _binding!!
    var listener: ChangePasswordListener? = null

    /**
     * These fields hold the last combination that passed every validation check. The save click
     * reads them with `!!`, so a passing validation must have stored them before the button is
     * clicked.
     */
    private var currentPassword: String? = null
    private var newPassword: String? = null
    private var confirmPassword: String? = null

    @Inject
    lateinit var userRepository: UserRepository

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement ChangePasswordListener, because success is reported only
        // through it; any other host fails at attach time.
        if (context is ChangePasswordListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement listener")
        }
    }

    /**
     * Calling clear rather than dispose keeps this container usable, so a recreated view can add
     * new subscriptions to it.
     */
    val subs = CompositeDisposable()

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Injection must run before any click can reach userRepository. It reads binding.root, so
        // createView must already have inflated the binding by this point.
        ApplicationEvdeRia.getApp(binding.root.context).environmentSubComponent.inject(this)

        (this.context as EditProfileActivity).binding.toolbarTitle.text = this.getString(R.string.change_password)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.forgotPassword.setOnClickListener {
            startActivity(Intent(context, ForgotPasswordActivity::class.java))
        }

        binding.saveBtn.setOnClickListener {
            val map = UserMap().apply {
                // Values come from the last passing validation, not from the live text fields.
                putCurrentPassword(currentPassword!!)
                putPassword(newPassword!!)
                putPasswordConfirmation(confirmPassword!!)
            }
            userRepository
                .updateUserFields(map)
                .subscribe(object : SimpleObserver<UserRepository.UserResponseData>() {
                    override fun onSubscribe(d: Disposable) {
                        subs.add(d)
                    }

                    override fun onNext(t: UserRepository.UserResponseData) {
                        super.onNext(t)
                        // InFlight disables the button so the request cannot be sent twice. Error
                        // shows the mapped message and re-enables the button. Success hands the
                        // string resource to the host. Any other state is ignored.
                        when (t.state) {
                            BaseResponse.State.InFlight -> {
                                binding.saveBtn.isEnabled = false
                            }
                            BaseResponse.State.Success -> run { listener!!.onSuccess(R.string.password_update_successful) }
                            BaseResponse.State.Error -> {
                                tdSnackbar.create(ErrorRepository.getErrorMessage(t.error))
                                binding.saveBtn.isEnabled = true
                            }
                            else -> {}
                        }
                    }
                })
        }

        // Save is enabled only while all three fields satisfy the password requirements
        Observable.combineLatest(
            RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.currentPassword)).flatMap {
                // Turns each CharSequence into a String so the three streams match Function3's
                // parameter types.
                Observable.just(it.toString())
            },
            RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.newPassword)).flatMap {
                Observable.just(it.toString())
            },
            RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.confirmPassword)).flatMap {
                Observable.just(it.toString())
            },
            Function3 { current: String, new: String, confirm: String ->
                PasswordUtil.changePasswordValidation(
                    requireContext(),
                    binding.passwordRequirementLayout,
                    new,
                    current
                )

                // Any failed check returns false and disables save. For example, with current and
                // new both set to "Secret12", the result is false at the equality check, whatever
                // the password's strength.
                if (current.isEmpty()) {
                    return@Function3 false
                }

                if (new == current) {
                    return@Function3 false
                }

                if (!PasswordUtil.lengthRequirement(new)) {
                    return@Function3 false
                }

                if (!PasswordUtil.containsDigits(new)) {
                    return@Function3 false
                }

                if (confirm != new) {
                    return@Function3 false
                }

                if (!PasswordUtil.containsUpperCase(new) || !PasswordUtil.containsLowerCase(new)) {
                    return@Function3 false
                }

                // Values are stored only after every check has passed. A later failing edit leaves
                // the older valid values in place but disables the button.
                currentPassword = current
                newPassword = new
                confirmPassword = confirm

                true
            }
        ).doOnSubscribe { subs.add(it) }
            .doOnNext { t -> binding.saveBtn.isEnabled = t }
            .subscribe()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are cleared after the binding is nulled, which stops the text watchers and
        // any pending request from updating views that no longer exist.
        _binding = null
        subs.clear()
    }

    interface ChangePasswordListener {
        fun onSuccess(stringRes: Int)
    }

    companion object {
        /**
         * The simple class name can be used to tag this fragment.
         */
        val tag = ChangePasswordFragment::class.java.simpleName
    }
}
