/*
 * Parcelable purchase made of an sku and an orderId, which are written and read back as two
 * strings in the same order.
 */
package com.evtetec.purchase

import android.os.Parcel
import android.os.Parcelable

data class FentatiaPurchase(
    override val sku: String,
    override val orderId: String = ""
) : Purchase(sku, orderId), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(sku)
        writeString(orderId)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FentatiaPurchase> {
        override fun createFromParcel(parcel: Parcel): FentatiaPurchase = with(parcel) {
            // Reads must follow the write order, and a null string from the parcel throws at !!.
            FentatiaPurchase(sku = readString()!!, orderId = readString()!!)
        }

        override fun newArray(size: Int): Array<FentatiaPurchase?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up Parcelable creators as a static CREATOR field, which JvmField provides.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FentatiaPurchase> = Creator()
    }
}
