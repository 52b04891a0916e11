/*
 * Holds the text of one tag shown on a card. Equality comes from the data class.
 */
package com.solrotix.application.pinwheel.model.data

data class CardDetailTag(
    val tagText: String
)
