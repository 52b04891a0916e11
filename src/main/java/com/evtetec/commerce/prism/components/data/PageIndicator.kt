/*
 * Lists two page-indicator styles. A value is parcelled as its constant name, and the creator maps
 * that name back with valueOf.
 */
package com.evtetec.commerce.prism.components.data

import android.os.Parcel
import android.os.Parcelable

enum class PageIndicator : Parcelable {
    NONE, LINE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageIndicator> = object : Parcelable.Creator<PageIndicator> {
            // valueOf throws on a name that matches no constant, and !! throws on null, so
            // renaming a constant changes what can be read.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<PageIndicator?> = arrayOfNulls(size)
        }
    }
}
