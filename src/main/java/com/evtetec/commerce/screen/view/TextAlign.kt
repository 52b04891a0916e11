/*
 * Left, right and center text alignment, parceled as the constant's name and restored with
 * valueOf, so renaming a constant changes what parcels hold.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

enum class TextAlign : Parcelable {
    LEFT,
    RIGHT,
    CENTER
    ;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TextAlign> {
        override fun createFromParcel(parcel: Parcel): TextAlign {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TextAlign?> {
            return arrayOfNulls(size)
        }
    }
}
