/*
 * Applies the default toggle option to resolved modules before they become component data. A
 * top-level stacked toggle gets the option directly, a card group gets it on its first nested
 * toggle, and any other detail passes through unchanged.
 */
package com.evtetec.commerce.screen.viewmodel

import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.data.GroupData
import com.evtetec.commerce.prism.components.data.ToggleData
import com.evtetec.commerce.prism.components.flatItems
import com.evtetec.extension.collections.replacingFirst
import com.evtetec.prism.card.ComponentData

/**
 * The search for a toggle uses the flattened items, but the replacement is made in the card's own
 * items list, on the first item of the same toggle subtype. A null option sets
 * toggleOptionSelected to null.
 */
private fun GroupData.Card.updateSelection(defaultToggleOption: String?) =
    with(items) {
        flatItems().firstOrNull { nestedItem -> nestedItem is ToggleData }?.let { toggle ->
            when (toggle) {
                is ToggleData.Default -> {
                    copy(
                        items = replacingFirst(
                            toggle.copy(toggleOptionSelected = defaultToggleOption)
                        ) { item -> item is ToggleData.Default }.toList()
                    )
                }
                is ToggleData.Stacked -> {
                    copy(
                        items = replacingFirst(
                            toggle.copy(toggleOptionSelected = defaultToggleOption)
                        ) { item -> item is ToggleData.Stacked }.toList()
                    )
                }
                else -> this@updateSelection
            }
        } ?: this@updateSelection
    }

/**
 * Only top-level Stacked toggles and Card groups are changed; every other detail, including a
 * top-level Default toggle, is returned as is.
 */
fun CommerceComponentDetail.updateToggleSelectedOption(defaultToggleOption: String?) =
    when (this) {
        is ToggleData.Stacked ->
            copy(toggleOptionSelected = defaultToggleOption)
        is GroupData.Card ->
            updateSelection(defaultToggleOption)
        else -> this
    }

/**
 * Keeps the order and size of the list, wrapping each updated detail in ComponentData.Standard.
 */
internal fun List<CommerceComponentDetail>.toComponentData(defaultToggleOption: String?) =
    map { ComponentData.Standard(it.updateToggleSelectedOption(defaultToggleOption)) }
