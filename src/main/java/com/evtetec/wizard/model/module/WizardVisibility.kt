/*
 * Wraps one optional hideAfter string so it can be read from JSON through a generated Moshi
 * adapter and passed between components as a Parcel.
 */
package com.evtetec.wizard.model.module

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WizardVisibility(
    val hideAfter: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, and readString returns it, so a null hideAfter survives the
        // round trip.
        dest.writeString(hideAfter)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<WizardVisibility> {
        override fun createFromParcel(p: Parcel): WizardVisibility =
            WizardVisibility(p.readString())

        override fun newArray(size: Int): Array<WizardVisibility?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WizardVisibility> = Creator()
    }
}
