package com.evtetec.prism.cards.ui

import com.evtetec.model.core.Identifiable

/**
 * Represents a placeholder's position in a list and a unique ID for the
 * placeholder.
 *
 * @param id The id of the item.
 * @property position The position of the placeholder in the list.
 */
data class PlaceholderPosition(override val id: String, val position: Int) : Identifiable
