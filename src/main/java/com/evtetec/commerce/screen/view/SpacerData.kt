/*
 * Spacer list item holding only an integer height, reported as the spacer view type. It parcels as
 * that single int and reads it back, so the round trip has no other fields.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

data class SpacerData(
    val height: Int
) : ScreenItem(), Parcelable {

    override fun viewType() = ScreenItemViewType.SPACER_VIEW_TYPE

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(height)
    }

    companion object CREATOR : Parcelable.Creator<SpacerData> {
        override fun createFromParcel(parcel: Parcel): SpacerData {
            return SpacerData(parcel.readInt())
        }

        override fun newArray(size: Int): Array<SpacerData?> {
            return arrayOfNulls(size)
        }
    }
}
