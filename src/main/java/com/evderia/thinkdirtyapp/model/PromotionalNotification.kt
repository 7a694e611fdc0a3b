/*
 * Parcelable carrier for a promotional message: a URL, a title, a body, and cancel and confirm
 * labels. writeToParcel writes the five strings in declaration order and Creator reads them back
 * in that same order, so the two must change together. createFromParcel throws if any string read
 * back is null.
 */
package com.evderia.thinkdirtyapp.model

import android.os.Parcel
import android.os.Parcelable

class PromotionalNotification(
    val url: String,
    val title: String,
    val body: String,
    val cancelText: String,
    val confirmText: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(url)
            writeString(title)
            writeString(body)
            writeString(cancelText)
            writeString(confirmText)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PromotionalNotification> {
        override fun createFromParcel(parcel: Parcel) = PromotionalNotification(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PromotionalNotification>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionalNotification> = Creator()
    }
}
