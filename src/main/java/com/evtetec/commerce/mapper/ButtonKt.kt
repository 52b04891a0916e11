/*
 * Builds a prism button from a module. The style string picks a ButtonStyle, and that style sets
 * both margins and whether a demoted or promoted variant is built. Both variants fill in SKU text
 * from the first purchaseable product. They also set plain text with markup stripped and a sku
 * taken from the processed action.
 */
package com.evtetec.commerce.mapper

import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.decisionengine.actionLinkProcessor
import com.evtetec.commerce.decisionengine.purchaseableProduct
import com.evtetec.commerce.prism.components.data.PrismButtonData
import com.evtetec.commerce.prism.components.data.enums.TextAppearance
import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.model.core.ProductPackage

/**
 * Embedded buttons use the smaller T15 text. Secondary buttons use T30.
 */
private fun Module.buildDemotedButton(
    buttonStyle: ButtonStyle,
    products: List<ProductPackage>,
    action: ScreenEvent?,
    buttonTopMargin: Float,
    buttonBottomMargin: Float,
): PrismButtonData = PrismButtonData.Demoted(
    textWithSkus = title?.withSkus(
        product = products.firstOrNull { it.purchaseable },
    ).orEmpty(),
    text = title?.getWithoutMarkup().orEmpty(),
    toggleOption = compatibleToggleIdentifiers.firstOrNull(),
    event = action,
    sku = action?.purchaseableProduct(),
    textAppearance = if (buttonStyle == ButtonStyle.EMBEDDED) TextAppearance.T15 else TextAppearance.T30,
    topMargin = buttonTopMargin,
    bottomMargin = buttonBottomMargin,
)

private fun Module.buildPromotedButton(
    products: List<ProductPackage>,
    action: ScreenEvent?,
    buttonTopMargin: Float,
    buttonBottomMargin: Float,
): PrismButtonData = PrismButtonData.Promoted(
    textWithSkus = title?.withSkus(
        product = products.firstOrNull { it.purchaseable },
    ).orEmpty(),
    text = title?.getWithoutMarkup().orEmpty(),
    toggleOption = compatibleToggleIdentifiers.firstOrNull(),
    event = action,
    sku = action?.purchaseableProduct(),
    textAppearance = TextAppearance.T30,
    topMargin = buttonTopMargin,
    bottomMargin = buttonBottomMargin,
)

fun Module.button(
    products: List<ProductPackage> = emptyList(),
    lastItem: Boolean = false,
): PrismButtonData {
    // fromValue throws when the style matches no ButtonStyle value.
    val buttonStyle = ButtonStyle.fromValue(style)
    val buttonTopMargin = buttonStyle.buttonTopMargin()
    val buttonBottomMargin = buttonStyle.buttonBottomMargin(lastItem)
    // Inside its own initializer the new local is not yet in scope, so action?.url reads the
    // module's action. The processed result then shadows it.
    val action = actionLinkProcessor(action?.url)
    return when (buttonStyle) {
        ButtonStyle.SECONDARY,
        ButtonStyle.EMBEDDED,
        -> buildDemotedButton(buttonStyle, products, action, buttonTopMargin, buttonBottomMargin)

        ButtonStyle.PREMIUM,
        ButtonStyle.NORMAL,
        -> buildPromotedButton(products, action, buttonTopMargin, buttonBottomMargin)
    }
}

/**
 * For example, premium gives 8 on top and 8 below, while embedded gives 0 on both.
 */
private fun ButtonStyle.buttonTopMargin() = when (this) {
    ButtonStyle.SECONDARY -> 4f
    ButtonStyle.EMBEDDED -> 0f
    ButtonStyle.PREMIUM -> 8f
    ButtonStyle.NORMAL -> 8f
}

private fun ButtonStyle.buttonBottomMargin(isLastItem: Boolean) = when (this) {
    // Only secondary buttons depend on position. They get 16 below when they are the last item and
    // 0 otherwise.
    ButtonStyle.SECONDARY -> if (isLastItem) 16f else 0f
    ButtonStyle.EMBEDDED -> 0f
    ButtonStyle.PREMIUM -> 8f
    ButtonStyle.NORMAL -> 8f
}
