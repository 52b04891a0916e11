/*
 * Holds the text and optional image URL shown after a successful call to action, and carries them
 * across a Parcel. The id, text, image URL and tags are written in that order, and the creator
 * reads them back in the same order.
 */
package com.evtetec.commerce.prism.components.data.legacy

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.commerce.prism.components.CommerceComponentDetail

data class LegacyCallToActionSuccessData(
    override val id: String = "",
    val text: String,
    val imageUrl: String? = null,
    override val tags: List<String> = listOf(),
    val variantId: String? = null
) : CommerceComponentDetail() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        // The image URL may be null. The reader restores it without a null assertion, so an absent
        // image survives the round trip.
        dest.writeString(imageUrl)
        dest.writeStringList(tags)
    }

    companion object CREATOR : Parcelable.Creator<LegacyCallToActionSuccessData> {

        /**
         * The id, text and tag list are asserted non-null on read, so a parcel missing any of them
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel) = LegacyCallToActionSuccessData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<LegacyCallToActionSuccessData>(size)

    }

}
