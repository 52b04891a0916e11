/*
 * Holds a list of bullet text lines plus the text appearance used to draw them and a toggle. It
 * always renders as the prism bullet view type. Parceling writes the list, the appearance name and
 * the toggle in that order, and the parcel constructor reads them back in the same sequence.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

data class PrismBullets(
        val textItems: List<String>,
        val textAppearance: TextAppearance = TextAppearance.T10,
        override val toggle: String? = null
) : ScreenItem(), Parcelable {

    override fun viewType(): ScreenItemViewType = ScreenItemViewType.PRISM_BULLET_VIEW_TYPE

    /**
     * textItems is non-null, so writeStringList always writes a real list and the `!!` holds. The
     * appearance is restored by name, so an unknown name throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()!!,
            TextAppearance.valueOf(parcel.readString()!!),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(textItems)
        // Stored by enum name to match the valueOf lookup on read.
        parcel.writeString(textAppearance.name)
        parcel.writeString(toggle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrismBullets> = object : Parcelable.Creator<PrismBullets> {
            override fun createFromParcel(parcel: Parcel): PrismBullets {
                return PrismBullets(parcel)
            }

            override fun newArray(size: Int): Array<PrismBullets?> {
                return arrayOfNulls(size)
            }
        }
    }
}
