/*
 * Models a list entry with an image URL, a title and an optional subtitle. It writes these three
 * strings to a Parcel in order and reads them back in the same order.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

data class ScreenGumstickData(
    val imageUrl: String,
    val title: String,
    val subtitle: String? = null
) : ScreenItem(), Parcelable {

    override fun viewType(): ScreenItemViewType {
        return ScreenItemViewType.SCREEN_GUMSTICK_VIEW_TYPE
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(imageUrl)
        writeString(title)
        writeString(subtitle)
    }

    companion object CREATOR : Parcelable.Creator<ScreenGumstickData> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The first two reads must not be null: writeToParcel writes them from non-null
            // properties, and a null read there throws.
            ScreenGumstickData(readString()!!, readString()!!, readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<ScreenGumstickData>(size)
    }
}
