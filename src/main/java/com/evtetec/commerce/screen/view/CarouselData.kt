/*
 * Wraps a list of carousel items as one screen item. It parcels the list as a count followed by
 * each item written with writeParcelable, so reading back yields the same items in the same order.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

data class CarouselData(val carouselItems: List<CarouselItem>) : ScreenItem(), Parcelable {

    override fun viewType() = ScreenItemViewType.LEGACY_CAROUSEL_VIEW_TYPE

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        mutableListOf<CarouselItem?>().apply {
            // The count written first tells how many items follow; a count of zero leaves the list
            // empty.
            val size = parcel.readInt()
            var index = size
            while (index != 0) {
                // The class loader lets the parcel create each concrete item class, such as
                // CarouselArticle or CarouselEvent, from the class name written with it.
                val item = parcel.readParcelable<CarouselItem>(CarouselData::class.java.classLoader)
                add(item)
                index--
            }
        } as List<CarouselItem>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.carouselItems.size)
        this.carouselItems.forEach { cItem -> parcel.writeParcelable(cItem, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarouselData> {
        override fun createFromParcel(parcel: Parcel): CarouselData {
            return CarouselData(parcel)
        }

        override fun newArray(size: Int): Array<CarouselData?> {
            return arrayOfNulls(size)
        }
    }
}
