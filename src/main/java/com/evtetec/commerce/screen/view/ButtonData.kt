package com.evtetec.commerce.screen.view

import android.os.Parcelable

import com.evtetec.commerce.decisionengine.purchaseableProduct

import kotlinx.android.parcel.Parcelize

/**
 * Object containing information to render a button
 *
 * @param text the text to display on the button (without SKU replacement)
 * @param buttonType see [ButtonType]
 * @param event the event that should be fired on button tap
 * @param textWithSkus the text to display with SKUs replaced (defaults to [text])
 * @param enabled should this button be enabled (defaults to true unless the event has a purchaseable product)
 * @param toggle any toggle associated with this button (defaults to null)
 */
@Parcelize
data class ButtonData(
    val text: String,
    val buttonType: ButtonType,
    override val event: ScreenEvent? = null,
    val textWithSkus: String = text,
    val enabled: Boolean = event?.purchaseableProduct() == null,
    override val toggle: String? = null
) : ScreenItem(), EventItem, Parcelable {

// Public

    enum class ButtonType {
        /**
         * Order matters if the enum is persisted or compared by ordinal.
         */
        GOLD,
        GOLD_OUTLINE,
        BLUE,
        BLUE_OUTLINE
    }

// ScreenItem

    override fun viewType(): ScreenItemViewType = ScreenItemViewType.BUTTON_VIEW_TYPE
}
