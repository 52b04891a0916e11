/*
 * Named text style levels that parcel by constant name. Reading maps the string back through
 * valueOf, so a null string throws NullPointerException and an unknown name throws
 * IllegalArgumentException.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

enum class TextAppearance : Parcelable {
    T05,
    T10,
    T10_BOLD,
    T15,
    T20,
    T30,
    T40,
    T50,
    T60,
    T70,
    T80,
    T90
    ;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TextAppearance> {
        override fun createFromParcel(parcel: Parcel): TextAppearance {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TextAppearance?> {
            return arrayOfNulls(size)
        }
    }
}
