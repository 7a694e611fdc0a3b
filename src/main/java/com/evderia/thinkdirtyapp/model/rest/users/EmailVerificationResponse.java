/*
 * Unwraps the JSON object under email_verification into one EmailVerification field, which stays
 * null when that key is missing and can be replaced through the setter.
 */
package com.evderia.thinkdirtyapp.model.rest.users;

import com.google.gson.annotations.SerializedName;

public class EmailVerificationResponse {
    @SerializedName("email_verification")
    private EmailVerification emailVerification;

    public EmailVerification getEmailVerification() {
        return emailVerification;
    }

    public void setEmailVerification(EmailVerification emailVerification) {
        this.emailVerification = emailVerification;
    }
}
