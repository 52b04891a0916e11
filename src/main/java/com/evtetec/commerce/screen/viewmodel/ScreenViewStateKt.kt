@file:JvmName("ScreenViewStateKt")

package com.evtetec.commerce.screen.viewmodel

import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.ToggleControlledComponent
import com.evtetec.commerce.prism.components.data.GroupData

/**
 * Keeps only the items of a group whose toggle option is unset or matches the selected option,
 * applying the same filter to nested groups. Non-group components are returned unchanged.
 */
internal fun CommerceComponentDetail.filterGroupedItems(optionSelected: String?): CommerceComponentDetail =
    if (this is GroupData) {
        // The filter runs before the recursion, so a nested group whose own option doesn't match
        // is dropped whole and its children are never visited.
        updateItems(items.asSequence()
            .filter { it.toggleSelectedItem(optionSelected) }
            .map { it.filterGroupedItems(optionSelected) }
            .toList())
    } else {
        this
    }

internal fun CommerceComponentDetail.toggleSelectedItem(optionSelected: String?): Boolean =
    if (this is ToggleControlledComponent && toggleOption != null) {
        toggleOption == optionSelected
    } else {
        true
    }
