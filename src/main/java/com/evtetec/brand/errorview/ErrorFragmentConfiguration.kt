package com.evtetec.brand.errorview

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

/**
 * Establishes configuration for an [ErrorFragment] instance.
 *
 * @property errorLogo Logo image resource identifier.
 * @property errorLogoContentDescription Content description for logo image resource.
 * @property errorTitle Error title.
 * @property errorDescription Secondary, more detailed description of error.
 * @property errorButton Button title.
 * @property errorCode Error code displayed to user.
 * @property darkMode If true, use dark version of layout.
 * @property retryable Whether the error can be retried.
 */
data class ErrorFragmentConfiguration(
    @DrawableRes val errorLogo: Int,
    val errorLogoContentDescription: String,
    val errorTitle: String,
    val errorDescription: String? = null,
    val errorButton: String,
    val errorCode: String? = null,
    val darkMode: Boolean = false,
    val retryable: Boolean = true
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the read order in the creator exactly; booleans are stored as 1
     * or 0 ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(errorLogo)
        dest.writeString(errorLogoContentDescription)
        dest.writeString(errorTitle)
        dest.writeString(errorDescription)
        dest.writeString(errorButton)
        dest.writeString(errorCode)
        dest.writeInt(if (darkMode) 1 else 0)
        dest.writeInt(if (retryable) 1 else 0)
    }

    /** Generates class instances from parcel. */
    class Creator : Parcelable.Creator<ErrorFragmentConfiguration> {
        /**
         * Reads in write order; any non-zero int counts as true for the two boolean flags.
         */
        override fun createFromParcel(parcel: Parcel) =
            ErrorFragmentConfiguration(
                errorLogo = parcel.readInt(),
                errorLogoContentDescription = parcel.readString()!!,
                errorTitle = parcel.readString()!!,
                errorDescription = parcel.readString(),
                errorButton = parcel.readString()!!,
                errorCode = parcel.readString(),
                darkMode = parcel.readInt() != 0,
                retryable = parcel.readInt() != 0
            )

        /**
         * Array slots start null and are filled by the framework.
         */
        override fun newArray(size: Int) = arrayOfNulls<ErrorFragmentConfiguration?>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the platform looks up by that name
         * when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorFragmentConfiguration> = Creator()
    }
}
