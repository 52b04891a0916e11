/*
 * Side effects of the screen: forward a screen event, or exit.
 */
package com.evtetec.commerce.screen.viewmodel

import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.mvi.MviSideEffect

sealed class ScreenSideEffect : MviSideEffect {
    data class Event(val event: ScreenEvent) : MviSideEffect
    object Exit : MviSideEffect
}
