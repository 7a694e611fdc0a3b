/*
 * Validates a password as it is typed and marks each rule on a password-requirements view with a
 * check or cross drawable. The rules are at least eight characters, at least one ASCII digit, and
 * both an uppercase and a lowercase ASCII letter. changePasswordValidation adds a
 * differs-from-current rule and then runs the shared checks. Each pattern matches a single
 * character, and find() reports whether that character occurs anywhere in the password.
 */
package com.evderia.thinkdirtyapp.util

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evderia.thinkdirtyapp.R
import com.evderia.thinkdirtyapp.databinding.ViewPasswordRequirementsBinding
import java.util.regex.Pattern

object PasswordUtil {

    /**
     * Compiled once and reused. The ranges are ASCII only, so accented letters and non-Latin
     * digits don't count.
     */
    private val upperCase = Pattern.compile("[A-Z]")
    private val lowerCase = Pattern.compile("[a-z]")
    private val digitCase = Pattern.compile("[0-9]")

    fun changePasswordValidation(
        context: Context,
        binding: ViewPasswordRequirementsBinding,
        newPass: String,
        currentPass: String
    )
    {
        val TextView = binding.differentPassword
        val isDifferent = newPass != currentPass
        // The differs row also requires the length minimum, so "abc" against "xyz" still shows a
        // cross.
        setDrawable(context, TextView, isDifferent && newPass.length >= 8)
        passwordValidation(context, binding, newPass)
    }

    fun passwordValidation(
        context: Context,
        binding: ViewPasswordRequirementsBinding,
        password: String
    )
    {
        val lengthValidated = binding.lengthRequirement
        setDrawable(context, lengthValidated, lengthRequirement(password))

        val digitsValidated = binding.digitRequirement
        setDrawable(context, digitsValidated, containsDigits(password))

        val upperLowerCasedValidated = binding.charRequirement
        val containsCases = containsUpperCase(password) && containsLowerCase(password)
        setDrawable(context, upperLowerCasedValidated, containsCases)
    }

    fun containsUpperCase(password: String): Boolean
    {
        val regex = upperCase.matcher(password)
        return regex.find()
    }

    fun containsLowerCase(password: String): Boolean
    {
        val regex = lowerCase.matcher(password)
        return regex.find()
    }

    fun containsDigits(password: String): Boolean
    {
        val regex = digitCase.matcher(password)
        return regex.find()
    }

    fun lengthRequirement(password: String): Boolean
    {
        return password.length >= 8
    }

    fun setDrawable(
        context: Context,
        textView: TextView,
        valid: Boolean
    )
    {
        // Replaces the left compound drawable and clears top, right and bottom. Intrinsic bounds
        // size the drawable from its own dimensions.
        textView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                context, if (valid)
                    R.drawable.ic_password_checkmark else R.drawable.ic_wrong_cross
            ), null, null, null
        )
    }
}
