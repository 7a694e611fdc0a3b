/*
 * Hosts the change-password screen: the layout's ComposeView renders ChangePasswordContent, which
 * calls back into this activity through ChangePasswordListener. Submitted passwords are packed
 * into RequestParams and handed to ChangePasswordViewModel, and the forgot-password link opens
 * ForgotPasswordActivity. inflateLayout must assign composeView before the body of onCreate reads
 * it.
 */
package com.evderia.thinkdirtyapp.ui.changePassword

import passwordchange.BaseActivity
import passwordchange.ChangePasswordListener
import analytics.ChangePasswordAnalytics

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView

import passwordmodels.ChangePasswordViewModel

import com.evderia.thinkdirtyapp.databinding.ActivityChangePasswordDialogBinding
import com.evderia.thinkdirtyapp.ui.passwordReset.ForgotPasswordActivity

import requests.RequestParams

import theme.AppTheme

import javax.inject.Inject

public class ChangePasswordActivity : BaseActivity(), ChangePasswordListener {

    private val viewModel: ChangePasswordViewModel by viewModels()

    public lateinit var composeView: ComposeView

    @Inject
    public lateinit var changePasswordAnalytics: ChangePasswordAnalytics

    override fun submitChangePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String,
    ) {
        changePasswordAnalytics.logEvent("web_purchase_confirmation_pop_up")
        val requestParams = RequestParams()
        // The keys use bracketed user[...] names, so all three values go out as fields grouped
        // under user. No check that newPassword equals confirmPassword happens here; both are
        // passed on as given.
        requestParams.params["user[current_password]"] = currentPassword
        requestParams.params["user[password]"] = newPassword
        requestParams.params["user[password_confirmation]"] = confirmPassword

        viewModel.changePassword(requestParams)
    }

    override fun openForgotPassword() {
        changePasswordAnalytics.logTap("web_purchase_confirmation_pop_up")
        val intent = Intent(this, ForgotPasswordActivity::class.java)
        startActivity(intent)
    }

    override fun inflateLayout(): View {
        val binding = ActivityChangePasswordDialogBinding.inflate(layoutInflater)
        composeView = binding.composeView
        return binding.root
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changePasswordAnalytics.logScreen("web_purchase_confirmation_pop_up")
        // composeView is lateinit and is set only in inflateLayout, so this relies on that having
        // run during super.onCreate; otherwise the access throws
        // UninitializedPropertyAccessException.
        composeView.apply {
            setContent {
                AppTheme(false) {
                    // Passing this activity as the listener routes the submit and forgot-password
                    // actions back to the overrides above.
                    ChangePasswordContent(viewModel = viewModel, this@ChangePasswordActivity)
                }
            }
        }
    }
}
