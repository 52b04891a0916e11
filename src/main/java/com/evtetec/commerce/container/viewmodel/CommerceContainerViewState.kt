/*
 * Holds one immutable snapshot of the commerce container screen as an MVI view state: the header,
 * the list of screens with a page number and current screen id, string-keyed lookup maps, product
 * data, analytics, event mapping, and loading, error and restoring flags. Every field has a
 * default, so the no-argument constructor gives an empty state with no header and no screens.
 */
package com.evtetec.commerce.container.viewmodel

import com.evtetec.commerce.container.CommerceArguments
import com.evtetec.commerce.container.CommerceEventMapper
import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.commerce.container.view.item.Header
import com.evtetec.commerce.screen.view.Screen
import com.evtetec.mvi.MviViewState
import com.evtetec.purchase.CommerceAnalytics
import com.evtetec.purchase.Product

/**
 * Nullable fields default to null and collections to empty, so consumers must handle a state whose
 * screens list is empty and whose currentScreenId is the empty string.
 */
data class CommerceContainerViewState(
    val header: Header? = null,
    val screens: List<Screen> = listOf(),
    val pageNumber: Int = 0,
    val currentScreenId: String = "",
    val loadScreenAnimation: ScreenAnimation = ScreenAnimation.NONE,
    val tableOfContents: Map<String, Int> = mapOf(),
    val productMapping: Map<String, Product> = mapOf(),
    val backgroundImageUrl: String? = null,
    val progress: Boolean = false,
    val backgroundColorResource: Int? = null,
    val commerceContainer: CommerceContainer? = null,
    val decisionEvents: CommerceEventMapper? = null,
    val analytics: CommerceAnalytics? = null,
    val loadingError: Boolean = false,
    val commerceArguments: CommerceArguments? = null,
    val availableProducts: Set<Product> = emptySet(),
    val restoring: Boolean = false
) : MviViewState {
    /**
     * NONE is the default value of loadScreenAnimation.
     */
    enum class ScreenAnimation {
        NONE,
        FORWARD,
        BACKWARD,
        UP
    }
}
