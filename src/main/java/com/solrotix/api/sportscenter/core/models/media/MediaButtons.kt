/*
 * Holds one media button's text, type, image, action, link and list of content URLs. It can be
 * read from JSON through its generated adapter and passed between Android components as a
 * Parcelable.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaButtons(
    val text: String = "",
    val contentURLs: List<String> = arrayListOf(),
    val type: String = "",
    val image: String = "",
    val action: String = "",
    val link: String = "",
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in a fixed order that createFromParcel must read back in the same order.
     * Reordering only one side would mix up the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeStringList(contentURLs)
        parcel.writeString(type)
        parcel.writeString(image)
        parcel.writeString(action)
        parcel.writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaButtons> = object : Parcelable.Creator<MediaButtons> {
            // The !! assertions hold because every property is non-null, so writeToParcel never
            // writes a null string or list.
            override fun createFromParcel(parcel: Parcel) = MediaButtons(
                text = parcel.readString()!!,
                contentURLs = parcel.createStringArrayList()!!,
                type = parcel.readString()!!,
                image = parcel.readString()!!,
                action = parcel.readString()!!,
                link = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<MediaButtons>(size)
        }
    }
}
