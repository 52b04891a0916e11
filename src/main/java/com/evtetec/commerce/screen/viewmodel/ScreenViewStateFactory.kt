/*
 * Turns screen results into new view states. The create method sends each result to
 * initialization, event handling or component-update handling, and Exit returns the current state
 * unchanged. Initialization builds the state from scratch and sets the page name on the shared
 * commerce context builder. A toggle event first sends a tracking event for the SKU of the
 * matching toggle section, then rebuilds every item with the chosen option and records that
 * option.
 */
package com.evtetec.commerce.screen.viewmodel

import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.data.GroupData
import com.evtetec.commerce.prism.components.data.ToggleData
import com.evtetec.commerce.prism.components.data.ToggleSection
import com.evtetec.commerce.prism.components.flatItems
import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.courier.Courier
import com.evtetec.mvi.MviViewStateFactory
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.detailId
import com.evtetec.purchase.CommerceContextBuilder
import com.evtetec.purchase.CommerceTrackingEvent

class ScreenViewStateFactory(
    val commerceContextBuilder: CommerceContextBuilder,
    val courier: Courier
) : MviViewStateFactory<ScreenResult, ScreenViewState> {

    override fun create(currentViewState: ScreenViewState, result: ScreenResult): ScreenViewState =
        when (result) {
            is ScreenResult.Initialize -> initialize(result)
            is ScreenResult.Event -> processEvent(currentViewState, result.event)
            is ScreenResult.ScreenComponentUpdateResult -> processComponentUpdate(result, currentViewState)
            is ScreenResult.Exit -> currentViewState
        }

    private fun processComponentUpdate(
        result: ScreenResult.ScreenComponentUpdateResult,
        currentViewState: ScreenViewState
    ): ScreenViewState {
        val items = currentViewState.items.map {
            // Every item whose detail id equals the update id is replaced, including duplicates,
            // and each replacement is a Standard wrapper. With no match, the same items come back
            // in a new list.
            if (it.detailId == result.update.id) {
                ComponentData.Standard(result.update.data)
            } else {
                it
            }
        }
        return currentViewState.copy(items = items)
    }

    private fun initialize(result: ScreenResult.Initialize): ScreenViewState {
        val state = ScreenViewState(
            id = result.id,
            items = result.items,
            toggleOptionSelected = result.defaultToggleOption,
            backgroundImage = result.backgroundImage,
            dismissible = result.dismissible
        )
        // This side effect on the shared builder runs on every Initialize result, and a null page
        // name is passed as an empty string.
        commerceContextBuilder.pageName(result.pageName.orEmpty())
        return state
    }

    private fun processEvent(currentViewState: ScreenViewState, event: ScreenEvent): ScreenViewState {
        return when (event) {
            is ScreenEvent.Toggle -> {
                // Tracking reads the items as they were before this toggle is applied, and it
                // sends nothing when no section matches.
                viewDetail(currentViewState, event)
                val option = event.option
                // Every item is rewrapped as Standard, whatever ComponentData type it had before.
                val items: List<ComponentData.Standard<out CommerceComponentDetail>> = currentViewState.items.map {
                    ComponentData.Standard(it.detail.updateToggleSelectedOption(event.option))
                }
                currentViewState.copy(
                    items = items,
                    toggleOptionSelected = option
                )
            }
            else -> currentViewState
        }
    }

    /**
     * For a ToggleData this takes its first section keyed by option. For a card group it searches
     * the toggles of the flattened items in order and takes the first toggle holding that key. Any
     * other detail yields null.
     */
    private fun selectedToggle(detail: CommerceComponentDetail, option: String): ToggleSection? {
        val toggleSection: ToggleSection? = if (detail is ToggleData) {
            detail.sections.firstOrNull { it.key == option }
        } else if (detail is GroupData.Card) {
            val toggles: List<ToggleData> = detail.items.flatItems().filterIsInstance<ToggleData>()
            toggles
                .map { it.sections }
                .firstOrNull { sections -> sections.any { it.key == option } }
                ?.firstOrNull { it.key == option }
        } else {
            null
        }
        return toggleSection
    }

    /**
     * Sends a product toggle tracking event for the SKU of the first toggle section matching the selected option.
     */
    private fun viewDetail(currentViewState: ScreenViewState, event: ScreenEvent.Toggle) {
        var toggleSection: ToggleSection? = null
        // The first item that yields a section wins. With no items or no match, toggleSection
        // stays null.
        for (detail in currentViewState.items) {
            toggleSection = selectedToggle(detail.detail, event.option)
            if (toggleSection != null) break
        }
        val skuId = toggleSection?.sku
        // A matched section whose sku is null also sends no event.
        if (skuId != null) {
            courier.send(CommerceTrackingEvent.ProductToggle(skuId))
        }
    }
}
