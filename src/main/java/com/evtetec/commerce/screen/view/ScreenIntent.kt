/*
 * Intents fed into the commerce screen's MVI loop: loading or replacing a screen, forwarding a
 * component action, and leaving the screen.
 */
package com.evtetec.commerce.screen.view

import com.evtetec.mvi.MviIntent
import com.evtetec.prism.card.ComponentAction

sealed class ScreenIntent : MviIntent {
    data class Initialize(val screen: Screen) : ScreenIntent()
    data class Update(val screen: Screen) : ScreenIntent()
    data class Event(val componentAction: ComponentAction) : ScreenIntent()
    object Exit : ScreenIntent()
}
