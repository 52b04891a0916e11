/*
 * Holds one carousel entry and writes its header and then its description to a parcel as strings.
 * The creator reads them back in that same order.
 */
package com.evtetec.commerce.prism.components.data

import android.os.Parcel
import android.os.Parcelable

data class CarouselItem(
    val header: String,
    val description: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(header)
        writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CarouselItem> {
            // Both reads use !!, so a parcel holding null in either slot throws rather than
            // building an item.
            override fun createFromParcel(parcel: Parcel) = CarouselItem(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<CarouselItem?> = arrayOfNulls(size)
        }
    }
}
