/*
 * Holds the three optional strings of a share action and copies them to and from a Parcel in the
 * order url, type, fullURL.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaVideoShareLinkAction(
    val url: String? = null,
    val type: String? = null,
    val fullURL: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Android's writeString accepts null and readString returns it, so null fields round-trip as
     * null as long as both sides keep this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(type)
        parcel.writeString(fullURL)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaVideoShareLinkAction> = object : Parcelable.Creator<MediaVideoShareLinkAction> {
            override fun createFromParcel(parcel: Parcel) = MediaVideoShareLinkAction(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<MediaVideoShareLinkAction>(size)
        }
    }
}
