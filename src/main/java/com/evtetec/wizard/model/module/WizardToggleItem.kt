/*
 * Holds one toggle entry with three required strings and two optional ones, and carries it across
 * processes as a Parcel, while Moshi supplies a generated JSON adapter. The write and read methods
 * must use the same field order, because Parcel reads are positional.
 */
package com.evtetec.wizard.model.module

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WizardToggleItem(
    val identifier: String,
    val title: String,
    val sku: String,
    val subtitle: String? = null,
    val promo: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(title)
        dest.writeString(sku)
        dest.writeString(subtitle)
        dest.writeString(promo)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<WizardToggleItem> {
        /**
         * The !! on the first three reads throws if a null was written for a required field;
         * subtitle and promo may come back null.
         */
        override fun createFromParcel(p: Parcel): WizardToggleItem =
            WizardToggleItem(
                p.readString()!!,
                p.readString()!!,
                p.readString()!!,
                p.readString(),
                p.readString()
            )

        override fun newArray(size: Int): Array<WizardToggleItem?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WizardToggleItem> = Creator()
    }
}
