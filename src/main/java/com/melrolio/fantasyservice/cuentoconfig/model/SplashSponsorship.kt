/*
 * Holds a single enabled flag, false by default, that Moshi can read and write and Android can
 * parcel. The flag is parceled as an int, and equality and hashing depend on it alone.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SplashSponsorship(
    val enabled: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Stored as an int, 1 for true; createFromParcel treats any non-zero int as true.
        writeInt(if (enabled) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplashSponsorship) return false

        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        // These are the same values that java.lang.Boolean.hashCode returns for true and false.
        return if (enabled) 1231 else 1237
    }

    override fun toString(): String {
        return "SplashSponsorship(enabled=$enabled)"
    }

    companion object CREATOR : Parcelable.Creator<SplashSponsorship> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SplashSponsorship(
                enabled = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SplashSponsorship?> {
            return arrayOfNulls(size)
        }
    }
}
