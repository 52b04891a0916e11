/*
 * Describes a decoration with two ints, start and length, and three optional strings: url, style
 * and value. Every property has a default (0 or null), so JSON or code may omit any of them. The
 * parcel constructor reads the fields in the same order writeToParcel writes them.
 */
package com.evtetec.wizard.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WizardLabelDecoration(
        val start: Int = 0,
        val length: Int = 0,
        val url: String? = null,
        val style: String? = null,
        val value: String? = null
) : Parcelable {
    /**
     * The order here must match writeToParcel. readString may return null, which fits the three
     * nullable string properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(start)
        dest.writeInt(length)
        dest.writeString(url)
        dest.writeString(style)
        dest.writeString(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WizardLabelDecoration> =
                object : Parcelable.Creator<WizardLabelDecoration> {
                    override fun createFromParcel(parcel: Parcel) = WizardLabelDecoration(parcel)
                    override fun newArray(size: Int) = arrayOfNulls<WizardLabelDecoration>(size)
                }
    }
}
