/*
 * Holds dark-mode query parameters and an on/off flag, and lets Android pass them between
 * components as a Parcelable. writeToParcel and DarkModeConfigurationCreator must keep the same
 * order: the flag as an int, then the entry count, then each key and value string. CREATOR exposes
 * the creator under the name the platform looks up.
 */
package com.solrotix.articleviewer.darkmode

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class DarkModeConfiguration(
    val darkModeQueryParams: Map<String, String>,
    val darkModeFeatureEnabled: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        // Uses both fields, as the data-class equals does. For example, an empty map with the flag
        // true gives 0 + 1231 * 31 = 38161.
        return darkModeQueryParams.hashCode() + (if (darkModeFeatureEnabled) 1231 else 1237) * 31
    }

    override fun toString(): String {
        return "DarkModeConfiguration(darkModeFeatureEnabled=$darkModeFeatureEnabled, darkModeQueryParams=$darkModeQueryParams)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write values to parcel
        dest.writeInt(if (darkModeFeatureEnabled) 1 else 0)
        dest.writeInt(darkModeQueryParams.size)
        for ((key, value) in darkModeQueryParams) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    class DarkModeConfigurationCreator : Parcelable.Creator<DarkModeConfiguration> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DarkModeConfiguration {
            val darkModeFeatureEnabled = parcel.readInt() != 0
            val size = parcel.readInt()
            // Sized from the stored count and kept as a LinkedHashMap, so entries come back in the
            // order they were written.
            val darkModeQueryParams = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                val key = parcel.readString()
                val value = parcel.readString()
                darkModeQueryParams[key] = value
            }
            return DarkModeConfiguration(darkModeQueryParams as Map<String, String>, darkModeFeatureEnabled)
        }

        override fun newArray(size: Int): Array<DarkModeConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DarkModeConfiguration> = DarkModeConfigurationCreator()
    }
}
