/*
 * Identifies which kind of error an error screen shows, and is written to a parcel by constant
 * name so it can travel in a fragment argument Bundle.
 */
package com.evtetec.brand.errorview

import android.os.Parcel
import android.os.Parcelable

enum class ErrorName: Parcelable {
    PLAY_SERVICES,
    BOOTSTRAP,
    ONE_ID,
    APP_BLOCKED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    /** Generates class instances from parcel. */
    class Creator : Parcelable.Creator<ErrorName> {
        /**
         * valueOf throws IllegalArgumentException for a name with no matching constant, and !!
         * throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel) =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ErrorName?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorName> = Creator()
    }
}
