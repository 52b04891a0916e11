/*
 * Holds one wizard entry: a title, a subtitle, an optional WizardCrop image and an optional raw
 * date string. It is read from JSON through the generated Moshi adapter and moved between Android
 * components as a Parcelable. The parcel constructor must read the fields in exactly the order
 * writeToParcel writes them, so the two have to change together.
 */
package com.evtetec.wizard.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class WizardItem(
        val title: String,
        val subtitle: String,
        val image: WizardCrop?,
        val rawDate: String?
) : Parcelable {
    /**
     * The parcel must start at this item's data. The !! on the first two reads matches the
     * non-null title and subtitle. The int flag decides whether a WizardCrop is read before
     * rawDate.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcelableCreator<WizardCrop>().createFromParcel(parcel),
            parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        // A leading 0/1 marks whether the image follows.
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The crop's fields are written inline right after the flag of 1, so the parcel
            // constructor can hand the same parcel straight to WizardCrop's creator.
            image.writeToParcel(dest, flags)
        }
        dest.writeString(rawDate)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WizardItem> = object : Parcelable.Creator<WizardItem> {
            override fun createFromParcel(parcel: Parcel) = WizardItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<WizardItem>(size)
        }
    }
}
