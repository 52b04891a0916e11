/*
 * Lists the MVI results a screen can produce: initial setup with its components and display
 * options, a single component update, a screen event, and exit.
 */
package com.evtetec.commerce.screen.viewmodel

import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.screen.view.BackgroundImage
import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.mvi.MviResult
import com.evtetec.prism.card.ComponentData

sealed class ScreenResult : MviResult {
    /**
     * Every field except id has a default, so Initialize(id) alone gives an empty, non-dismissible
     * screen with no background image.
     */
    data class Initialize(
        val id: String,
        val items: List<ComponentData.Standard<CommerceComponentDetail>> = emptyList(),
        val backgroundImage: BackgroundImage? = null,
        val defaultToggleOption: String? = null,
        val dismissible: Boolean = false,
        val pageName: String? = null
    ): ScreenResult()
    data class ScreenComponentUpdateResult(val update: ScreenComponentUpdate.UpdateComponent): ScreenResult()
    data class Event(val event: ScreenEvent): ScreenResult()
    /**
     * A singleton, since exit carries no data.
     */
    object Exit : ScreenResult()
}
