/*
 * Moves a gumstick component through a Parcel by hand. writeToParcel writes id, imageUrl, title,
 * subtitle and tags. CREATOR.createFromParcel reads those values back positionally into a new
 * instance, so both lists of fields must change together.
 */
package com.evtetec.commerce.prism.components.data.legacy

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.CommerceComponentDetail

/**
 * An image beside a title and an optional subtitle.
 */
data class LegacyGumstickData(
    override val id: String = "",
    val imageUrl: String,
    val title: String,
    val subtitle: String? = null,
    override val tags: List<String> = emptyList(),
    val variantId: String? = null
) : CommerceComponentDetail() {

    override fun describeContents() = 0

    /**
     * Fields are written in the same order createFromParcel reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(imageUrl)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeStringList(tags)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<LegacyGumstickData> = object : Parcelable.Creator<LegacyGumstickData> {
            override fun createFromParcel(parcel: Parcel): LegacyGumstickData {
                // id, imageUrl and title must come back non-null, or the !! throws. subtitle may
                // be null. The tag list is read last, matching its place in writeToParcel.
                return LegacyGumstickData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<LegacyGumstickData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
