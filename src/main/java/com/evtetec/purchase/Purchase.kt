package com.evtetec.purchase

import android.os.Parcel
import android.os.Parcelable

/**
 * [Purchase] contains common information related to a completed purchase
 * across various payment processors.
 *
 * Params:
 * @sku The Product SKU
 * @orderId The order id of the purchase
 */
open class Purchase(open val sku: String, open val orderId: String) : Parcelable {

    override fun describeContents() = 0
    class Creator : Parcelable.Creator<Purchase> {
        /**
         * Reads in write order; the non-null assertions throw if either string was written as
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = Purchase(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Purchase>(size)
    }

    /**
     * Field order must match createFromParcel: sku first, then orderId.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sku)
        dest.writeString(orderId)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Purchase> = Creator()
    }

    /**
     * Converts the [Purchase] to a [PurchaseTelxEvent]
     *
     * @return [PurchaseTelxEvent]
     */
    open fun toPurchaseTelxEvent() = PurchaseTelxEvent(
        sku = sku,
        orderId = orderId
    )
}
