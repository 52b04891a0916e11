/*
 * Carries a OneId initialization failure through a Parcel, identified only by its error code.
 * writeToParcel and OneIdErrorCreator write and read that one string, so the two must keep the
 * same order.
 */
package com.solrotix.fantasy.activity.main

import android.os.Parcel
import android.os.Parcelable

/**
 * Initialization error used for OneId errors
 */
data class OneIdInitializationError(private val errorCode: String) : InitializationError(errorCode) {

    override fun getErrorCode(): String = errorCode

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(errorCode)
    }

    class OneIdErrorCreator  : Parcelable.Creator<OneIdInitializationError?> {
        override fun createFromParcel(parcel: Parcel): OneIdInitializationError? {
            // The !! throws when the parcel holds a null string where the code is expected.
            val errorCode = parcel.readString()!!
            return OneIdInitializationError(errorCode)
        }

        override fun newArray(size: Int): Array<OneIdInitializationError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OneIdInitializationError?> = OneIdErrorCreator()
    }
}
