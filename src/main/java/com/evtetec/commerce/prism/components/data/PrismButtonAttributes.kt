package com.evtetec.commerce.prism.components.data

import com.evtetec.commerce.prism.components.data.enums.TextAppearance

/**
 * What a prism button shows: its text (with and without the product's price filled in), how the
 * text looks, the margins above and below in dp, and whether it can be pressed.
 */
interface PrismButtonAttributes {
    val text: String
    val textAppearance: TextAppearance
    val textWithSkus: String
    val topMargin: Float
    val bottomMargin: Float
    val enabled: Boolean
}
