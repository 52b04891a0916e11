/*
 * Defines the closed set of actions the screen view model handles; Initialize, Toggle and Event
 * carry data, while Reinitialize and Exit are single shared instances.
 */
package com.evtetec.commerce.screen.viewmodel

import com.evtetec.commerce.screen.view.Screen
import com.evtetec.commerce.screen.view.ScreenEvent
import com.evtetec.mvi.MviAction

/**
 *
 * Class representing actions derived from the Screen View intents
 *
 */
sealed class ScreenAction : MviAction {
    data class Initialize(val screen: Screen) : ScreenAction()
    data class Toggle(val option: String) : ScreenAction()
    /**
     * Carries no payload, so one object instance serves every use.
     */
    object Reinitialize : ScreenAction()
    object Exit : ScreenAction()
    data class Event(val event: ScreenEvent) : ScreenAction()
}
