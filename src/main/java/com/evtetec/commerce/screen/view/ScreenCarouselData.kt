/*
 * Describes a carousel screen item made of header and description pairs with an optional page
 * indicator, rendered with the carousel view type. Both the outer data and each nested item
 * implement Parcelable by hand. The outer writer emits the item count, then each item's two
 * strings, then a 0/1 flag, followed by the indicator's enum name only when the flag is 1. The
 * parcel constructor reads the same sequence back.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

import com.evtetec.commerce.screen.view.items.screencarousel.PageIndicator

import java.util.ArrayList

data class ScreenCarouselData(val items: List<ScreenCarouselItem>, val pageIndicator: PageIndicator? = null): ScreenItem(), Parcelable {

    constructor(parcel: Parcel) : this(
        ArrayList<ScreenCarouselItem>().apply {
            val size = parcel.readInt()
            for (i in 1..size) {
                add(ScreenCarouselItem.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() != 0) PageIndicator.valueOf(parcel.readString()!!) else null
    )

    override fun viewType(): ScreenItemViewType {
        return ScreenItemViewType.SCREEN_CAROUSEL_VIEW_TYPE
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(items.size)
            items.forEach {
                it.writeToParcel(this, 0)
            }
            // A leading flag marks whether an indicator name follows
            if (pageIndicator != null) {
                writeInt(1)
                writeString(pageIndicator.name)
            } else {
                writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ScreenCarouselData> {
        override fun createFromParcel(parcel: Parcel): ScreenCarouselData {
            return ScreenCarouselData(parcel)
        }

        override fun newArray(size: Int): Array<ScreenCarouselData?> {
            return arrayOfNulls(size)
        }
    }

    data class ScreenCarouselItem(val header: String, val description: String): Parcelable {
        /**
         * Reads header then description, matching the write order; both were written from non-null
         * strings, which the non-null assertions rely on.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(header)
            parcel.writeString(description)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ScreenCarouselItem> {
            override fun createFromParcel(parcel: Parcel): ScreenCarouselItem {
                return ScreenCarouselItem(parcel)
            }

            override fun newArray(size: Int): Array<ScreenCarouselItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
