/*
 * Parcels a text alignment by writing its constant name and rebuilds it with valueOf, so renaming
 * a constant breaks reading parcels written under the old name.
 */
package com.evtetec.commerce.prism.components.data.enums

import android.os.Parcel
import android.os.Parcelable

enum class TextAlign : Parcelable {
    LEFT, RIGHT, CENTER;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TextAlign> {

        /**
         * Throws if the parcel holds null or a name that matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<TextAlign>(size)

    }

}
