/*
 * Holds a completion percentage and its display text for a status card. It parcels them as an int
 * followed by a string, and createFromParcel reads them back in that order. The !! there requires
 * the text to be non-null.
 */
package com.evderia.thinkdirtyapp.model.view.feature_status

import android.os.Parcel
import android.os.Parcelable

data class StatusProgress(
    val progress: Int,
    val progressText: String
) : Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<StatusProgress> {
            override fun createFromParcel(source: Parcel) = StatusProgress(
                source.readInt(),
                source.readString()!!
            )

            override fun newArray(size: Int): Array<StatusProgress?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(progress)
        dest.writeString(progressText)
    }

}
