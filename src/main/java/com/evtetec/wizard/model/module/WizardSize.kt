/*
 * Holds a single integer height, read from JSON by WizardSizeJsonAdapter and parceled by hand as
 * one int.
 */
package com.evtetec.wizard.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WizardSize(val height: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(height)
    }

    class Creator : Parcelable.Creator<WizardSize> {
        /**
         * Reads back the one int that writeToParcel writes, so the two must change together if
         * fields are added.
         */
        override fun createFromParcel(source: Parcel): WizardSize = WizardSize(source.readInt())

        override fun newArray(size: Int): Array<WizardSize?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WizardSize> = Creator()
    }
}
