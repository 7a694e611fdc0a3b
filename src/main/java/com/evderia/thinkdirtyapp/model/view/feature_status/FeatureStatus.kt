/*
 * Builds the parcelable card model for a feature prompt. Its mapping decides, from the user's
 * onboarding status, whether the user-attributes prompt gets text, buttons and progress, or is
 * instead marked hidden in preferences. mapOnBoardingStatus is the only entry point shown.
 * writeToParcel and CREATOR must stay in the same field order: type name, title, body, a presence
 * int followed by progress, then remind and edit text. The nested enum parcels itself by its
 * constant name.
 */
package com.evderia.thinkdirtyapp.model.view.feature_status

import android.os.Parcel
import android.os.Parcelable
import com.evderia.thinkdirtyapp.model.rest.users.UserResponse
import com.evderia.thinkdirtyapp.model.view.user.UserAttributeStatus
import com.evderia.thinkdirtyapp.util.feature_status.FeatureStatusUtil
import com.evderia.thinkdirtyapp.util.prefs.UserPrefs

data class FeatureStatus(
    var featureStatusType: FeatureStatusType,
    var title: String? = null,
    var body: String? = null,
    var progress: StatusProgress? = null,
    var remindText: String? = null,
    var editText: String? = null
) : Parcelable {

    companion object {
        /**
         * Always returns a UserAttributes status that starts with the celebratory title. On the
         * complete or opted-out paths, it writes HIDE to userPrefs as a side effect and returns a
         * card with a null body and no buttons. An unrecognised status string returns that same
         * title-only card without touching preferences.
         */
        fun mapOnBoardingStatus(
            userResponse: UserResponse,
            userPrefs: UserPrefs
        ): FeatureStatus {
            val onBoardingStatus = userResponse.onBoardingStatus

            val featureStatus = FeatureStatus(
                FeatureStatusType.UserAttributes,
                title = "Your customized experience is here!\ud83c\udf89"
            )

            if (onBoardingStatus == "not_started") {
                featureStatus.body =
                    "Tell us a bit about you. This will help us suggest product recommendations that are specific for your profile."
                featureStatus.remindText = "Remind Me Later"
                featureStatus.editText = "Customize"
                featureStatus.progress = null

            } else if (onBoardingStatus == "initially_completed") {

                // The percentage is recomputed by mapping userResponse for each use. For example,
                // a result of 60 stays below 100, so the card gets progress StatusProgress(60,
                // getStringPercentage(...)). Exactly 100 falls to the else branch instead.
                if (FeatureStatusUtil.computeCompletionPercentage(UserAttributeStatus.map(userResponse)) < 100) {

                    featureStatus.body =
                        "Please complete your profile so we can offer a more personalized experience."
                    featureStatus.remindText = "Remind Me Later"
                    featureStatus.editText = "Customize"
                    featureStatus.progress = StatusProgress(
                        FeatureStatusUtil.computeCompletionPercentage(UserAttributeStatus.map(userResponse)),
                        FeatureStatusUtil.getStringPercentage(UserAttributeStatus.map(userResponse))
                    )
                } else {
                    // Stores HIDE in the prefs so the attributes prompt is treated as done; the same
                    // value is stored for opted-out users.
                    userPrefs.setUserAttributesStatus(UserPrefs.HIDE)

                }

            } else if (onBoardingStatus == "snoozed") {

                if (FeatureStatusUtil.computeCompletionPercentage(UserAttributeStatus.map(userResponse)) < 100) {

                    // A snoozed user sees no title. "Don't Ask Again" replaces "Remind Me Later",
                    // while the percentage test and progress match the initially_completed branch.
                    featureStatus.title = null
                    featureStatus.body =
                        "Please complete your profile so we can offer a more personalized experience."
                    featureStatus.remindText = "Don't Ask Again"
                    featureStatus.editText = "Customize"
                    featureStatus.progress = StatusProgress(
                        FeatureStatusUtil.computeCompletionPercentage(UserAttributeStatus.map(userResponse)),
                        FeatureStatusUtil.getStringPercentage(UserAttributeStatus.map(userResponse))
                    )

                } else {
                    userPrefs.setUserAttributesStatus(UserPrefs.HIDE)
                }


            } else if (onBoardingStatus == UserAttributeStatus.AttributeStatus.OptedOut.status) {
                // For opted-out users, only the preference is written. The returned card keeps
                // just the default title.
                userPrefs.setUserAttributesStatus(UserPrefs.HIDE)
            }

            return featureStatus
        }
        @JvmField val CREATOR = object : Parcelable.Creator<FeatureStatus> {
            override fun createFromParcel(source: Parcel) = FeatureStatus(
                FeatureStatusType.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else StatusProgress.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<FeatureStatus?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        featureStatusType.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeString(body)
        // Presence flag precedes the optional progress
        progress?.let{
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(remindText)
        dest.writeString(editText)
    }

    enum class FeatureStatusType: Parcelable {
        UserAttributes,
        IngredientPreferences;

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the constant's name rather than its ordinal, so reordering constants keeps
            // the encoding. Renaming a constant changes it.
            dest.writeString(name)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<FeatureStatusType> {
                // valueOf throws if the stored name matches no constant. The !! throws if the
                // string read back is null.
                override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<FeatureStatusType>(size)
            }
        }

    }

}
