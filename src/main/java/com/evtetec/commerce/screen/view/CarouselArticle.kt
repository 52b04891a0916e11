/*
 * Holds one article entry for a carousel and flattens it to and from an Android Parcel, writing
 * the four strings and then the logo flag as an int, in a fixed order that the Parcel constructor
 * reads back in the same order.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

data class CarouselArticle(
    val title: String, val subTitle: String, val url: String,
    val logoUrl: String, val isLocalLogo: Boolean = false
) : CarouselItem(), Parcelable {

    override fun viewType(): Int {
        return 2
    }

    /**
     * The read order must match writeToParcel. A null string read here throws through the non-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(url)
        parcel.writeString(logoUrl)
        parcel.writeInt(if (isLocalLogo) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarouselArticle> {
        override fun createFromParcel(parcel: Parcel): CarouselArticle {
            return CarouselArticle(parcel)
        }

        override fun newArray(size: Int): Array<CarouselArticle?> {
            return arrayOfNulls(size)
        }
    }
}
