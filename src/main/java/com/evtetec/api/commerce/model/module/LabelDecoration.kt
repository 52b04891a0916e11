/*
 * Moves a label decoration through a Parcel by hand. writeToParcel writes the two ints, then url,
 * style and value. The Parcel constructor, which CREATOR calls, reads them back in that same
 * order.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A span of a label, from start for length characters, with the link url, style or value that
 * applies to it.
 */
@JsonClass(generateAdapter = true)
data class LabelDecoration(
        val start: Int,
        val length: Int,
        val url: String?,
        val style: String?,
        val value: String?
) : Parcelable {
    /**
     * Each of the three strings may come back null, which matches the nullable properties, so
     * nothing here can throw on a missing string.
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
        val CREATOR: Parcelable.Creator<LabelDecoration> =
                object : Parcelable.Creator<LabelDecoration> {
                    override fun createFromParcel(parcel: Parcel) = LabelDecoration(parcel)
                    override fun newArray(size: Int) = arrayOfNulls<LabelDecoration>(size)
                }
    }
}
