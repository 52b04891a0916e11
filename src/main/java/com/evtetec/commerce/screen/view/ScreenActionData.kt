/*
 * Wraps a list of text actions and an optional toggle as a screen item shown with the action view
 * type, and flattens it into a Parcel and back. The writer emits the count, then each action, then
 * the toggle, and the parcel constructor reads them back in that same order.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ScreenActionData(val items: List<TextActionData>, override val toggle: String? = null): ScreenItem(), Parcelable {

    constructor(parcel: Parcel) : this(
        ArrayList<TextActionData>().apply {
            val size = parcel.readInt()
        // A stored count of zero makes the range 1..0 empty, so no actions are read and the toggle
        // is read next.
        for(i in 1..size) {
            add(TextActionData.createFromParcel(parcel))
        } },
        parcel.readString()
    )

    override fun viewType(): ScreenItemViewType {
        return ScreenItemViewType.SCREEN_ACTION_VIEW_TYPE
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            items.let { items ->
                writeInt(items.size)
                items.forEach {
                    it.writeToParcel(this, 0)
                }
            }
            writeString(toggle)
        }
    }

    companion object CREATOR : Parcelable.Creator<ScreenActionData> {
        override fun createFromParcel(parcel: Parcel): ScreenActionData {
            return ScreenActionData(parcel)
        }

        override fun newArray(size: Int): Array<ScreenActionData?> {
            return arrayOfNulls(size)
        }
    }
}
