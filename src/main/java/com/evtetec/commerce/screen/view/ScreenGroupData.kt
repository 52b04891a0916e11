/*
 * Groups nested screen items, together with an optional background color resource, a card flag and
 * a toggle, into one item. Its view type is a card group when card is true and a plain group
 * otherwise. Parceling writes the child count, then each child, then a 0/1 flag with the color
 * after it only when present, then the card flag and the toggle. The creator reads them back in
 * that order.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ScreenGroupData(
        val items: List<ScreenItem>,
        val backgroundColorResource: Int? = null,
        val card: Boolean = false,
        override val toggle: String? = null
) : ScreenItem(), Parcelable {

    override fun viewType(): ScreenItemViewType {
        return if (card) ScreenItemViewType.SCREEN_CARD_GROUP else ScreenItemViewType.SCREEN_GROUP
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            items.let { items ->
                writeInt(items.size)
                items.forEach {
                    // writeParcelable records each child's class, so mixed ScreenItem subclasses
                    // come back as their own types when read with ScreenGroupData's class loader.
                    writeParcelable(it, flags)
                }
            }
            writeInt(backgroundColorResource?.let {
                writeInt(1)
                it
            } ?: 0)
            writeInt(if (card) 1 else 0)
            writeString(toggle)
        }
    }

    companion object CREATOR : Parcelable.Creator<ScreenGroupData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ScreenGroupData {
            return ScreenGroupData(
                    ArrayList<ScreenItem?>().apply {
                        val size = parcel.readInt()
                        for (i in 1..size) {
                            this.add(parcel.readParcelable(ScreenGroupData::class.java.classLoader))
                        }
                    } as List<ScreenItem>,
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else null,
                    parcel.readInt() != 0,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ScreenGroupData?> {
            return arrayOfNulls(size)
        }
    }

}
