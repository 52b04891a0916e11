/*
 * Holds the logo drawable, its content description, three button labels and a dark-mode flag for
 * an onboarding screen, and implements Parcelable by hand so the whole set can be written to an
 * Android Parcel and rebuilt from it. writeToParcel writes the fields in constructor order, and
 * CREATOR reads them back in that same order, so any field added or moved must change both places
 * together.
 */
package com.evtetec.mydisney.configuration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class OnboardingFragmentConfiguration(
    @DrawableRes val logo: Int,
    val logoContentDescription: String,
    val registerButtonText: String,
    val registerLaterButtonText: String,
    val logInButtonText: String,
    val darkModeFeatureEnabled: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int){
        dest.writeInt(logo)
        dest.writeString(logoContentDescription)
        dest.writeString(registerButtonText)
        dest.writeString(registerLaterButtonText)
        dest.writeString(logInButtonText)
        // The Boolean goes into the Parcel as an Int, 1 or 0, and is read back as true for any
        // nonzero value.
        dest.writeInt(if (darkModeFeatureEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingFragmentConfiguration> =
            object: Parcelable.Creator<OnboardingFragmentConfiguration> {
                override fun createFromParcel(parcel: Parcel): OnboardingFragmentConfiguration {
                    // Reads must follow the write order exactly; a null string in the Parcel makes
                    // a !! throw NullPointerException.
                    return OnboardingFragmentConfiguration(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0
                    )
                }
                // Returns an array of the requested size filled with nulls.
                override fun newArray(size: Int) = arrayOfNulls<OnboardingFragmentConfiguration>(size)
            }
    }
}
