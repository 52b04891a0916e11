/*
 * Holds the logo, its description, three button texts and an optional animation resource for an
 * onboarding screen, and flattens them into a Parcel. ConfigurationCreator reads the fields back
 * in the same order that writeToParcel writes them. CREATOR exposes that creator to the Android
 * framework.
 */
package com.solrotix.onboarding.configuration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

data class OnboardingFragmentConfiguration constructor(
    @DrawableRes val logo: Int,
    val logoContentDescription: String,
    val registerButtonText: String,
    val registerLaterButtonText: String,
    val logInButtonText: String,
    @RawRes val logoLottieAnimation: Int? = null
): Parcelable {


    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {

            // The write order here must match the reads in createFromParcel, because shifting one
            // field misaligns every later value.
            writeInt(logo)
            writeString(logoContentDescription)
            writeString(registerButtonText)
            writeString(registerLaterButtonText)
            writeString(logInButtonText)
            // A presence flag precedes the optional animation resource.
            if (logoLottieAnimation != null) {
                writeInt(1)
                writeInt(logoLottieAnimation)
            } else {
                writeInt(0)
            }
        }
    }

    class ConfigurationCreator : Parcelable.Creator<OnboardingFragmentConfiguration> {
        override fun createFromParcel(`in`: Parcel): OnboardingFragmentConfiguration {
            return `in`.run {
                // Named arguments are evaluated in the order they are written, so the reads run in
                // the same sequence as the writes.
                OnboardingFragmentConfiguration(
                    logo = readInt(),
                    logoContentDescription = readString()!!,
                    registerButtonText = readString()!!,
                    registerLaterButtonText = readString()!!,
                    logInButtonText = readString()!!,
                    logoLottieAnimation = if (readInt() != 0) readInt() else null
                )
            }
        }

        override fun newArray(size: Int): Array<OnboardingFragmentConfiguration?> {
            return arrayOfNulls<OnboardingFragmentConfiguration>(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingFragmentConfiguration> = ConfigurationCreator()
    }

}
