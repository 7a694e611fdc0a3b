package com.evderia.thinkdirtyapp.util

/**
 * The user fields of a sign-up or profile update, as the form fields the users endpoint takes
 * (user[first_name]=...). Only the fields put are sent.
 */
class UserMap {
    /**
     * Keys are wrapped as "user[field]". Putting the same field twice keeps only the last value.
     */
    val map: HashMap<String, String> = HashMap()

    private fun put(field: String, value: String) {
        // For example, putBio("x") stores the key "user[bio]" with the value "x".
        map["user[$field]"] = value
    }

    fun putFirstName(firstName: String) = put("first_name", firstName)

    fun putLastName(lastName: String) = put("last_name", lastName)

    fun putUsername(username: String) = put("username", username)

    fun putEmail(email: String) = put("email", email)

    fun putPassword(password: String) = put("password", password)

    fun putPasswordConfirmation(passwordConfirmation: String) = put("password_confirmation", passwordConfirmation)

    fun putCurrentPassword(currentPassword: String) = put("current_password", currentPassword)

    fun putBio(bio: String) = put("bio", bio)

    fun putSex(sex: String) = put("sex", sex)

    fun putDateOfBirth(dateOfBirth: String) = put("date_of_birth", dateOfBirth)

    fun putPhone(phone: String) = put("phone", phone)

    fun putPic(pic: String) = put("pic", pic)

    fun putOnBoardingStatus(onBoardingStatus: String) = put("onboarding_status", onBoardingStatus)
}
