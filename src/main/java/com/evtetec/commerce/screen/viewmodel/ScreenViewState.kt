/*
 * Holds the screen's rendered state: its id, wrapped component items, selected toggle option,
 * optional background and dismissibility.
 */
package com.evtetec.commerce.screen.viewmodel

import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.screen.view.BackgroundImage
import com.evtetec.mvi.MviViewState
import com.evtetec.prism.card.ComponentData

data class ScreenViewState(
    val id: String,
    val items: List<ComponentData.Standard<out CommerceComponentDetail>> = listOf(),
    val toggleOptionSelected: String? = null,
    val backgroundImage: BackgroundImage? = null,
    val dismissible: Boolean = false
) : MviViewState {

    /**
     * Lazy, so filtering runs again on each iteration. toggleSelectedItem decides which items
     * stay, and each kept item is rewrapped with its grouped items filtered by the same option.
     */
    fun filteredItems(): Sequence<ComponentData.Standard<CommerceComponentDetail>> =
        items.asSequence()
            .filter { item -> item.detail.toggleSelectedItem(toggleOptionSelected) }
            .map { item -> ComponentData.Standard(item.detail.filterGroupedItems(toggleOptionSelected)) }
}
