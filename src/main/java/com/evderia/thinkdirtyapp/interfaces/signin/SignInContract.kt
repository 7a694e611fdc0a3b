/*
 * Pairs the sign-in screen's user actions, which also receive Facebook login results via
 * FacebookCallback, with a listener reporting failure, success or the user-attributes step.
 */
package com.evderia.thinkdirtyapp.interfaces.signin

import com.facebook.FacebookCallback
import com.facebook.login.LoginResult

interface SignInContract {
    interface UserActions : FacebookCallback<LoginResult> {
        fun onSignInSelected(username: String, password: String)
        fun onRegistrationSelected()
        fun onForgotPasswordSelected()
    }

    interface SignInContractListener {
        fun onSignInFailed(errorMsg: String)
        fun onSuccessfulSignIn()
        fun launchUserAttributes()
    }
}
