/*
 * Holds a min/max pair of FilterDate values. The pair is written to a Parcel as two nested
 * parcelables, min first, and the CREATOR reads them back in that same order.
 */
package com.evtetec.model.core

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class FilterDateRange<T: FilterDate>(val min: T, val max: T) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(min, flags)
        dest.writeParcelable(max, flags)
    }

    companion object CREATOR : Parcelable.Creator<FilterDateRange<*>> {

        override fun createFromParcel(source: Parcel): FilterDateRange<*> {
            // The element type is not kept in the parcel, so the rebuilt range is typed
            // FilterDate. A null read fails through !!.
            return FilterDateRange<FilterDate>(
                source.readParcelable(FilterDateRange::class.java.classLoader)!!,
                source.readParcelable(FilterDateRange::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<FilterDateRange<*>?> {
            return arrayOfNulls(size)
        }

    }
}
