/*
 * Describes a divider screen item whose only state is an optional toggle string, which it writes
 * to and reads from a Parcel.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

data class PrismDividerData(
    override val toggle: String? = null
) : ScreenItem(), Parcelable {

    override fun viewType(): ScreenItemViewType = ScreenItemViewType.PRISM_DIVIDER_VIEW_TYPE

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The toggle is the entire parcel payload, so any field added to the constructor must also
        // be written here and read back in createFromParcel.
        parcel.writeString(toggle)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrismDividerData> {
            override fun createFromParcel(parcel: Parcel): PrismDividerData {
                return PrismDividerData(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PrismDividerData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
