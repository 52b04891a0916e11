/*
 * Provides one shared, fieldless component whose parcel form is a single int, so that writing it
 * and reading it back move the parcel by the same amount.
 */
package com.evtetec.commerce.prism.components.data

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.prism.components.CommerceComponentDetail

object DummyData : CommerceComponentDetail() {
    override val id: String = ""
    override val tags: List<String> = emptyList()

    @JvmField
    val CREATOR: Parcelable.Creator<DummyData> = object : Parcelable.Creator<DummyData> {
        // The int is read only to step past the marker written below. Its value is ignored, and
        // the same singleton is always returned.
        override fun createFromParcel(parcel: Parcel) = parcel.readInt().let { DummyData }
        override fun newArray(size: Int): Array<DummyData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(1)
    }
}
