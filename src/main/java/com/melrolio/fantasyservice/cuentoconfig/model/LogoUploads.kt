/*
 * Holds the base URL string for logo uploads, with an empty-string default. Moshi can read and
 * write it and it can pass through an Android Parcel; equality and hashing depend on baseUrl
 * alone.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LogoUploads(
    val baseUrl: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // baseUrl is the only field written, so createFromParcel reads it back with a single
        // readString; the !! there depends on this value being non-null, which its type
        // guarantees.
        writeString(baseUrl)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogoUploads) return false

        if (baseUrl != other.baseUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return baseUrl.hashCode()
    }

    override fun toString(): String {
        return "LogoUploads(baseUrl=$baseUrl)"
    }

    companion object CREATOR : Parcelable.Creator<LogoUploads> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            LogoUploads(baseUrl = readString()!!)
        }

        override fun newArray(size: Int): Array<LogoUploads?> {
            return arrayOfNulls(size)
        }
    }
}
