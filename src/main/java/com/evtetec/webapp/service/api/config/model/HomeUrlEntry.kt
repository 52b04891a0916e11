/*
 * Pairs a key with a URL that can be read from JSON and passed between Android components as a
 * Parcelable.
 */
package com.evtetec.webapp.service.api.config.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeUrlEntry(
        val key: String,
        val url: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(url)
    }

    class Creator : Parcelable.Creator<HomeUrlEntry> {
        /**
         * Reads the fields in the order writeToParcel wrote them, key then url. The !! throws if
         * either string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): HomeUrlEntry =
                HomeUrlEntry(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<HomeUrlEntry?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeUrlEntry> = Creator()
    }
}
