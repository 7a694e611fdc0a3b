/*
 * Declares the callbacks that sign-up screens use to report completion to their host activity,
 * plus the bundle keys both sides write and read. ActivitySignUpListener always receives a bundle,
 * while SignUpOptionalListener's bundle may be null when a step has no data to pass.
 */
package com.evderia.thinkdirtyapp.ui.registration

import android.os.Bundle

import androidx.fragment.app.Fragment

interface SignUpCallbacks {
    interface ActivitySignUpListener {
        fun onFragmentCompleted(fragment: Fragment, bundle: Bundle)
        fun onSignInSelected()
    }

    interface SignUpOptionalListener {
        fun onFragmentCompleted(fragment: Fragment, bundle: Bundle?)
    }

    companion object {
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val USERNAME = "username"
        const val EMAIL = "email"
        const val PASSWORD = "password"
        const val DOB = "dob"
        const val GENDER = "gender"
        /**
         * SignUpActivity reads this value as a JSON array string of Long ids.
         */
        const val MAIL_CHIMP_ARRAY = "mail_chimp_subscription"
        const val PHONE_NUMBER = "phone_number"
        const val NOTIFICATION = "notification"

        const val USER_ATTRIBUTES = "user_attributes"
    }

}
