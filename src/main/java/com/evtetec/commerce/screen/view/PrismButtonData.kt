/*
 * Describes a button screen item that the view layer draws as a promoted or demoted button, can
 * carry an event and product data, and can be copied through a Parcel. writeToParcel and CREATOR
 * must handle the same ten constructor fields in the same order, and productDetails is set
 * separately and never parcelled.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.decisionengine.purchaseableProduct
import com.evtetec.purchase.Product

data class PrismButtonData(
    val text: String,
    val type: PrismButtonType = PrismButtonType.PROMOTED,
    val textAppearance: TextAppearance = TextAppearance.T30,
    override val event: ScreenEvent? = null,
    val enabled: Boolean = event?.purchaseableProduct() == null,
    val textWithSkus: String = text,
    val topMargin: Float = 0f,
    val bottomMargin: Float = 0f,
    override val toggle: String? = null,
    override val sku: String? = null
) : ScreenItem(), Parcelable, EventItem, CommerceItem {

    /**
     * Declared in the body, so equals, hashCode, copy and the parcel all skip it, and it reads
     * null again after unparcelling.
     */
    override var productDetails: Product? = null

    override fun viewType(): ScreenItemViewType = when (type) {
        PrismButtonType.PROMOTED -> ScreenItemViewType.PRISM_BUTTON_PROMOTED_VIEW_TYPE
        PrismButtonType.DEMOTED -> ScreenItemViewType.PRISM_BUTTON_DEMOTED_VIEW_TYPE
    }

    enum class PrismButtonType {
        PROMOTED,
        DEMOTED
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // Enums are stored by constant name and restored with valueOf, so renaming a constant
        // makes older parcels throw on read.
        parcel.writeString(type.name)
        parcel.writeString(textAppearance.name)
        parcel.writeParcelable(event, flags)
        parcel.writeInt(if (enabled) {
            1
        } else {
            0
        })
        parcel.writeString(textWithSkus)
        parcel.writeFloat(topMargin)
        parcel.writeFloat(bottomMargin)
        parcel.writeString(toggle)
        parcel.writeString(sku)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrismButtonData> {
            override fun createFromParcel(parcel: Parcel): PrismButtonData {
                // Arguments follow the write order exactly, and the required strings use !!, so a
                // missing value throws instead of building a partial button.
                return PrismButtonData(
                    parcel.readString()!!,
                    PrismButtonType.valueOf(parcel.readString()!!),
                    TextAppearance.valueOf(parcel.readString()!!),
                    parcel.readParcelable(PrismButtonData::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PrismButtonData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
