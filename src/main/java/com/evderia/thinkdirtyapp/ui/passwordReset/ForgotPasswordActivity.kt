/*
 * Lets a user request a password reset for an email address. A text-change stream on the username
 * field enables the reset button, and a click checks the network before resetPassword validates
 * the address and calls tdRequests.requestPasswordReset. Request failures are mapped into a
 * message string shown in a snackbar, while a non-String result re-enables the button and opens
 * the reset-password dialog. Both subscriptions share the composite subs, which onDestroy clears.
 */
package com.evderia.thinkdirtyapp.ui.passwordReset

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.jakewharton.rxbinding.widget.RxTextView
import com.evderia.thinkdirtyapp.ApplicationEvdeRia
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.databinding.ActivityForgotPassBinding
import com.evderia.thinkdirtyapp.model.rest.error.TdPasswordResetErrorResponse
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.dialogs.ProgressDialog
import com.evderia.thinkdirtyapp.ui.dialogs.password.ResetPasswordDialog
import com.evderia.thinkdirtyapp.ui.snackbar.TdSnackbar
import com.evderia.thinkdirtyapp.util.EmailUtil
import com.evderia.thinkdirtyapp.util.NetworkAvailability
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.HttpException

/**
 * As a ResetPasswordListener, the activity's onBackBtnPressed closes this screen.
 */
class ForgotPasswordActivity : AppCompatActivity(), ResetPasswordDialog.ResetPasswordListener {
    private lateinit var binding: ActivityForgotPassBinding
    /**
     * Set by the injection in onCreate; resetPassword reads it, so calling it earlier would throw
     * for an uninitialized lateinit.
     */
    @Inject lateinit var tdRequests: TDRequests

    private var tdSnackbar: TdSnackbar? = null
    private val subs = CompositeDisposable()

    private val tdProgressDialog = ProgressDialog()
    /**
     * The dialog gets this activity as its listener when the activity object is built.
     */
    private val dialogResetPassword = ResetPasswordDialog(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityForgotPassBinding.inflate(layoutInflater)

        setContentView(binding.root)

        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The snackbar is attached to the root view, so it is created only after setContentView.
        tdSnackbar = TdSnackbar(layoutInflater, binding.root)

        // RxTextView emits RxJava 1 values, so they are bridged to RxJava 2, and each CharSequence
        // is turned into a String.
        RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.usernameEmail))
                .flatMap { textCharSequence -> Observable.just(textCharSequence.toString()) }
                .subscribe(object : SimpleObserver<String>() {
                    // Keeping the disposable lets onDestroy stop the text watcher.
                    override fun onSubscribe(d: Disposable) {
                        subs.add(d)
                    }

                    override fun onNext(v: String) {
                        super.onNext(v)
                        binding.buttonResetPass.isEnabled = false
                        // Trimming removes characters up to the space character. For example, "
                        // " leaves the button disabled and " a " enables it.
                        if (v.trim { it <= ' ' }.isNotEmpty()) {
                            binding.buttonResetPass.isEnabled = true
                        }
                    }
                })

        binding.buttonResetPass.setOnClickListener {
            // Offline clicks only show a snackbar and never reach email validation.
            if (!NetworkAvailability.isNetworkAvailable(applicationContext)) {
                tdSnackbar?.create(getString(R.string.no_network_available))
                return@setOnClickListener
            }
            resetPassword()
        }
    }

    private fun resetPassword() {
        // After an invalid email the button stays disabled until the next text change re-enables
        // it.
        binding.buttonResetPass.isEnabled = false
        binding.usernameEmailLayout.isErrorEnabled = false
        val username = binding.usernameEmail.text.toString().trim { it <= ' ' }
        if (!EmailUtil.isValid(username)) {
            binding.usernameEmailLayout.isErrorEnabled = true
            binding.usernameEmailLayout.error = getString(R.string.invalid_email)
            return
        }
        tdRequests.requestPasswordReset(username)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    subs.add(disposable)
                    // This sits below subscribeOn, so it runs on the caller's thread (main here)
                    // and can show the dialog.
                    tdProgressDialog.show(supportFragmentManager, ProgressDialog.tag)
                }
                // Errors are turned into a message string that is shown in the snackbar
                .onErrorReturn { throwable ->
                    if (throwable is HttpException) {
                        val gson = Gson()
                        try {
                            if (throwable.response()?.errorBody() != null) {
                                // Any email error containing "not found" becomes the localized
                                // email-not-found message.
                                val responseBody = gson.fromJson(throwable.response()!!.errorBody()!!.string(),
                                        TdPasswordResetErrorResponse::class.java)
                                for (error in responseBody.passwordResetError.email) {
                                    if (error.contains("not found")) {
                                        return@onErrorReturn getString(R.string.email_not_found)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Parse failures fall through to the generic message below.
                            e.printStackTrace()
                        }

                    }
                    // Uses the exception's message, or its toString when the message is null.
                    throwable.message ?: throwable.toString()
                }
                .doOnError { subs.clear() }
                .doOnNext { s ->
                    tdProgressDialog.dismiss()
                    // onErrorReturn emits Strings, so a String here means the request failed.
                    if (s is String) {
                        tdSnackbar?.create(s.toString())
                    } else {
                        binding.buttonResetPass.isEnabled = true
                        dialogResetPassword.show(supportFragmentManager, ResetPasswordDialog.tag)
                    }
                }
                .subscribe()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return false
    }

    override fun onDestroy() {
        // Disposes both the text watcher and any request that is still pending.
        subs.clear()
        super.onDestroy()
    }

    override fun onBackBtnPressed() {
        finish()
    }
}
