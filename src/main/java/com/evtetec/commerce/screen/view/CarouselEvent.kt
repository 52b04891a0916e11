/*
 * Holds one event entry for a carousel and parcels its four strings in declaration order, which
 * the Parcel constructor reads back in that same order.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

data class CarouselEvent(val title: String, val subTitle: String, val imageUrl: String, val eventDate: String) :
    CarouselItem(), Parcelable {


    /**
     * Returns 1, while CarouselArticle returns 2, so the two item kinds report different view
     * types.
     */
    override fun viewType(): Int = 1

    /**
     * A null string read here throws through the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(imageUrl)
        parcel.writeString(eventDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarouselEvent> {
        override fun createFromParcel(parcel: Parcel): CarouselEvent {
            return CarouselEvent(parcel)
        }

        override fun newArray(size: Int): Array<CarouselEvent?> {
            return arrayOfNulls(size)
        }
    }
}
