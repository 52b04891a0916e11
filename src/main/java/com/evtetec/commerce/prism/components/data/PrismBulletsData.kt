/*
 * Moves a bullet-list component through a Parcel by hand. writeToParcel writes six values: id, the
 * text items, the text appearance, the toggle option, the tags and the variant id.
 * CREATOR.createFromParcel reads the same six back in the same order into a new instance. The text
 * appearance writes and reads itself through its own Parcelable methods instead of as a nested
 * parcelable.
 */
package com.evtetec.commerce.prism.components.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.ToggleControlledComponent
import com.evtetec.commerce.prism.components.data.enums.TextAppearance

/**
 * A list of bullet points, each item an HTML string shown with the same text appearance.
 */
data class PrismBulletsData(
    override val id: String = "",
    val textItems: List<String>,
    val textAppearance: TextAppearance = TextAppearance.T10,
    override val toggleOption: String? = null,
    override val tags: List<String> = emptyList(),
    val variantId: String? = null
) : CommerceComponentDetail(), ToggleControlledComponent {

    override fun describeContents() = 0

    /**
     * Fields are written in the same order createFromParcel reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeStringList(textItems)
        // Written inline with no class name in front, so the reader must call
        // TextAppearance.CREATOR at exactly this position.
        textAppearance.writeToParcel(dest, flags)
        dest.writeString(toggleOption)
        dest.writeStringList(tags)
        dest.writeString(variantId)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PrismBulletsData> = object : Parcelable.Creator<PrismBulletsData> {
            override fun createFromParcel(parcel: Parcel): PrismBulletsData {
                // id, textItems and tags must come back non-null, or the !! throws. An empty list
                // round-trips as an empty list. toggleOption and variantId may come back null.
                return PrismBulletsData(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    TextAppearance.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.createStringArrayList()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PrismBulletsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
