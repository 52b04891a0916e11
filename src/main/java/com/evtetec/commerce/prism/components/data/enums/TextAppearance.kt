/*
 * Parcels a text style by writing its constant name and restores it by looking that name up with
 * valueOf. Adding constants is harmless, but renaming or removing one breaks reading parcels that
 * still carry the old name.
 */
package com.evtetec.commerce.prism.components.data.enums

import android.os.Parcel
import android.os.Parcelable

enum class TextAppearance : Parcelable {
    T05,
    T05_BOLD,
    T05_ALTERNATIVE,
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
    T90;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TextAppearance> {

        /**
         * Throws if the stored string is null or matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<TextAppearance>(size)

    }

}
