/*
 * Layout variants of the commerce screen, made Parcelable by hand. Each value is written as its
 * name and read back with valueOf, so a null or unknown name throws when read.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

enum class ScreenStyle : Parcelable {
    REGULAR,
    BOTTOM_SHEET,
    EMBEDDED;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this@ScreenStyle.name)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ScreenStyle> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ScreenStyle>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenStyle> = Creator()
    }
}
