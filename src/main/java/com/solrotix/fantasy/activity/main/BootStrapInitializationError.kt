/*
 * Carries a bootstrap initialization failure through a Parcel, identified only by its error code.
 * writeToParcel writes that one string and BootStrapErrorCreator reads it back, so both sides must
 * keep the same single-field layout.
 */
package com.solrotix.fantasy.activity.main

import android.os.Parcel
import android.os.Parcelable

/**
 * Initialization error used for bootstrap errors
 */
data class BootStrapInitializationError(private val errorCode: String) : InitializationError(errorCode) {

    override fun getErrorCode(): String = errorCode

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(errorCode)
    }

    class BootStrapErrorCreator  : Parcelable.Creator<BootStrapInitializationError?> {
        override fun createFromParcel(parcel: Parcel): BootStrapInitializationError? {
            // A null string here, for example from a parcel with a different layout, makes the !!
            // throw.
            val errorCode = parcel.readString()!!
            return BootStrapInitializationError(errorCode)
        }

        override fun newArray(size: Int): Array<BootStrapInitializationError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BootStrapInitializationError?> = BootStrapErrorCreator()
    }
}
