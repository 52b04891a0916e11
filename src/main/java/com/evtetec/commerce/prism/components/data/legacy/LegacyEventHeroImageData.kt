/*
 * Holds the image URLs and event name for a hero image component and makes it Parcelable. It
 * writes the id, image URL, event name, optional background URL and tags, and CREATOR reads them
 * back in that same order.
 */
package com.evtetec.commerce.prism.components.data.legacy

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.CommerceComponentDetail

data class LegacyEventHeroImageData(
    override val id: String = "",
    val imageUrl: String,
    val eventName: String,
    val backgroundImageUrl: String? = null,
    override val tags: List<String> = emptyList(),
    val variantId: String? = null
) : CommerceComponentDetail() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(imageUrl)
        dest.writeString(eventName)
        // This value may be null, and writeString records a null marker for it. That is why the
        // reader calls readString here without the non-null assertion it uses for the other
        // strings.
        dest.writeString(backgroundImageUrl)
        dest.writeStringList(tags)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<LegacyEventHeroImageData> = object : Parcelable.Creator<LegacyEventHeroImageData> {
            override fun createFromParcel(parcel: Parcel): LegacyEventHeroImageData {
                return LegacyEventHeroImageData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<LegacyEventHeroImageData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
