/*
 * Wraps one URL string so it can be converted to JSON by Moshi and written into an Android Parcel.
 */
package com.evtetec.wizard.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WizardAction(val url: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WizardAction> = object : Parcelable.Creator<WizardAction> {
            // The !! holds because writeToParcel writes only the non-null url, so a parcel it
            // produced never reads back null here.
            override fun createFromParcel(p: Parcel) = WizardAction(p.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<WizardAction>(size)
        }
    }
}
