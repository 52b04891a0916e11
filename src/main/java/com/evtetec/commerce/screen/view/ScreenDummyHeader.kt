/*
 * Provides a single stateless header item with the dummy-header view type that can still pass
 * through a Parcel.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

object ScreenDummyHeader : ScreenItem(), Parcelable {

    override fun viewType(): ScreenItemViewType {
        return ScreenItemViewType.SCREEN_DUMMY_HEADER
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a marker is written; the creator turns a non-zero marker back into the same
        // singleton and a zero into null.
        parcel.writeInt(1)
    }

    @JvmField val CREATOR = object : Parcelable.Creator<ScreenDummyHeader?> {
        override fun createFromParcel(source: Parcel): ScreenDummyHeader? {
            val initialized = source.readInt()
            return if (initialized != 0) ScreenDummyHeader else null
        }

        override fun newArray(size: Int) = arrayOfNulls<ScreenDummyHeader>(size)
    }
}
