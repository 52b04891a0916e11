/*
 * Carries a Google Play services initialization failure through a Parcel: an error code plus an
 * integer playServicesResult. The string is written before the int, and PlayServicesErrorCreator
 * reads them back in that order. Reordering only one side would read the fields from the wrong
 * positions.
 */
package com.solrotix.fantasy.activity.main

import android.os.Parcel
import android.os.Parcelable

/**
 * Initialization error used for Google Play services
 */
data class PlayServicesInitializationError(private val errorCode: String, val playServicesResult: Int) : InitializationError(errorCode) {

    override fun getErrorCode(): String = errorCode

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(errorCode)
        dest.writeInt(playServicesResult)
    }

    class PlayServicesErrorCreator  : Parcelable.Creator<PlayServicesInitializationError?> {
        override fun createFromParcel(parcel: Parcel): PlayServicesInitializationError? {
            val errorCode = parcel.readString()!!
            // Read after the code so that it matches the write order in writeToParcel.
            val playServicesResult = parcel.readInt()
            return PlayServicesInitializationError(errorCode, playServicesResult)
        }

        override fun newArray(size: Int): Array<PlayServicesInitializationError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayServicesInitializationError?> = PlayServicesErrorCreator()
    }
}
