/*
 * Lets a user request a password reset email. Changes to the email field enable the reset button
 * only while the trimmed text is non-empty. A click checks network availability, then
 * resetPassword validates the address and sends the request. Server errors become user-facing
 * strings, so the single doOnNext handler gets either a message to show in a snackbar or a success
 * that opens ResetPasswordDialog. All subscriptions go into subs, which is cleared in onDestroy.
 */
package com.evderia.thinkdirtyapp

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.jakewharton.rxbinding.widget.RxTextView
import com.evderia.thinkdirtyapp.api.TDRequests
import com.evderia.thinkdirtyapp.databinding.ActivityForgotPassBinding
import com.evderia.thinkdirtyapp.dialogs.ResetPasswordDialog
import com.evderia.thinkdirtyapp.model.rest.users.TdPasswordResetErrorResponse
import com.evderia.thinkdirtyapp.rxjava.SimpleObserver
import com.evderia.thinkdirtyapp.ui.TdSnackbar
import com.evderia.thinkdirtyapp.ui.dialogs.TdProgressDialog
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

class ForgotPasswordActivity : AppCompatActivity(), ResetPasswordDialog.ResetPasswordListener {

    private var tdSnackbar: TdSnackbar? = null
    private lateinit var binding: ActivityForgotPassBinding
    private val subs = CompositeDisposable()
    private val tdProgressDialog = TdProgressDialog()
    /**
     * This activity is passed as the ResetPasswordListener, and its onBackBtnPressed closes the
     * screen.
     */
    private val dialogResetPassword = ResetPasswordDialog(this)

    @Inject lateinit var tdRequests: TDRequests

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityForgotPassBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ApplicationEvdeRia.getApp(this).environmentSubComponent.inject(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        tdSnackbar = TdSnackbar(layoutInflater, binding.root)

        // RxTextView emits RxJava 1 observables. RxJavaInterop converts them to RxJava 2 so that
        // SimpleObserver, which takes an RxJava 2 Disposable, can subscribe.
        RxJavaInterop.toV2Observable(RxTextView.textChanges(binding.usernameEmail))
            .flatMap { charSequence ->
                Observable.just(charSequence.toString())
            }
            .subscribe(object : SimpleObserver<String>() {
                override fun onSubscribe(d: Disposable) {
                    subs.add(d)
                }

                override fun onNext(s: String) {
                    super.onNext(s)
                    // The button is reset to disabled on every change, so a whitespace-only entry
                    // such as "  " leaves it off.
                    binding.buttonResetPass.isEnabled = false
                    if (s.trim().isNotEmpty()) {
                        binding.buttonResetPass.isEnabled = true
                    }
                }
            })

        binding.buttonResetPass.setOnClickListener {
            if (!NetworkAvailability.isNetworkAvailable(applicationContext)) {
                tdSnackbar?.create(getString(R.string.no_network_available))
                return@setOnClickListener
            }
            resetPassword()
        }
    }

    private fun resetPassword() {
        // The button is disabled before validation. After an invalid address it stays off until
        // the next text change turns it back on.
        binding.buttonResetPass.isEnabled = false
        binding.usernameEmailLayout.isErrorEnabled = false
        val email = binding.usernameEmail.text.toString().trim()

        if (!EmailUtil.isValid(email)) {
            binding.usernameEmailLayout.isErrorEnabled = true
            binding.usernameEmailLayout.error = getString(R.string.invalid_email)
            return
        }

        // The progress dialog opens when the request is subscribed. doOnNext dismisses it for both
        // success and error results.
        tdRequests.requestPasswordChange(email)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable ->
                subs.add(disposable)
                tdProgressDialog.show(supportFragmentManager, TdProgressDialog.TAG)
            }
            .onErrorReturn { throwable ->
                if(throwable is HttpException) {
                    val errorBody: String?
                    val gson = Gson()
                    try {
                        // The error body is parsed as TdPasswordResetErrorResponse. A missing or
                        // unparsable body throws, is caught, and falls through to the generic
                        // message below.
                        errorBody = throwable.response()?.errorBody()?.string()
                        val result: TdPasswordResetErrorResponse = gson.fromJson(errorBody, TdPasswordResetErrorResponse::class.java)
                        for(errorMsg in result.passwordResetError.email) {
                            // Any email error containing "not found" is replaced by the localized
                            // email_not_found text. Other messages fall through to the generic
                            // one.
                            if(errorMsg.contains("not found")) {
                                return@onErrorReturn getString(R.string.email_not_found)
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
                // Falls back to the throwable's description when it has no message.
                return@onErrorReturn throwable.message ?: throwable.toString()
            }
            .doOnError {
                subs.clear()
            }
            .doOnNext { response ->
                tdProgressDialog.dismiss()
                // Error strings from onErrorReturn arrive here as String values and go to the
                // snackbar, and the button stays disabled. Any other value counts as success: it
                // re-enables the button and shows the reset dialog.
                if(response is String) {
                    tdSnackbar?.create(response.toString())
                } else {
                    binding.buttonResetPass.isEnabled = true
                    dialogResetPassword.show(supportFragmentManager, ResetPasswordDialog.tag)
                }
            }
            .subscribe()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> false
        }
    }

    override fun onDestroy() {
        subs.clear()
        super.onDestroy()
    }

    override fun onBackBtnPressed() {
        finish()
    }
}
