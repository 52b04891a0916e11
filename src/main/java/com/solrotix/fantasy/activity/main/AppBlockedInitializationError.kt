/*
 * Carries an app-blocked initialization failure through a Parcel: a required error code plus an
 * optional error name. writeToParcel writes the code first and then the name, and
 * AppBlockedErrorCreator reads them back in that same order, so a change to one side must be
 * mirrored on the other.
 */
package com.solrotix.fantasy.activity.main

import android.os.Parcel
import android.os.Parcelable

/**
 * Initialization error used when the app is blocked
 */
data class AppBlockedInitializationError(private val errorCode: String, val errorName: String?) : InitializationError(errorCode) {

    override fun getErrorCode(): String = errorCode

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(errorCode)
        dest.writeString(errorName)
    }

    class AppBlockedErrorCreator  : Parcelable.Creator<AppBlockedInitializationError?> {
        override fun createFromParcel(parcel: Parcel): AppBlockedInitializationError? {
            // The code is the first string in a parcel written by writeToParcel and is never null
            // there; a null read here makes the !! throw.
            val errorCode = parcel.readString()!!
            val errorName = parcel.readString()
            return AppBlockedInitializationError(errorCode, errorName)
        }

        override fun newArray(size: Int): Array<AppBlockedInitializationError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppBlockedInitializationError?> = AppBlockedErrorCreator()
    }
}
