/*
 * Holds a divider's color string, its start and end margins and an optional toggle as a screen
 * item of the divider view type. The values travel in a Parcel that writeToParcel fills and
 * CREATOR reads back.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

/**
 * Captures color code for divider
 */
data class DividerData(
        val dividerColor: String,
        val marginStart: Int,
        val marginEnd: Int,
        override val toggle: String? = null
) : ScreenItem(), Parcelable {

    override fun viewType(): ScreenItemViewType = ScreenItemViewType.SCREEN_DIVIDER_VIEW_TYPE

    /**
     * Must read in the same order that writeToParcel writes: color, start margin, end margin, then
     * toggle. The color is forced non-null with !!, while toggle may come back null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dividerColor)
        parcel.writeInt(marginStart)
        parcel.writeInt(marginEnd)
        parcel.writeString(toggle)
    }

    /**
     * Standard object for building a Parcelable. To access, call [DividerData.CREATOR].
     */
    companion object CREATOR : Parcelable.Creator<DividerData> {
        override fun createFromParcel(parcel: Parcel): DividerData {
            return DividerData(parcel)
        }

        override fun newArray(size: Int): Array<DividerData?> {
            return arrayOfNulls(size)
        }
    }
}
