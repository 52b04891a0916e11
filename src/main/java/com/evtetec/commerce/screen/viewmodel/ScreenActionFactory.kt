/*
 * Turns each screen intent into exactly one screen action, mostly one-to-one, except that Update
 * maps to Initialize.
 */
package com.evtetec.commerce.screen.viewmodel

import com.evtetec.commerce.screen.view.ScreenIntent
import com.evtetec.mvi.MviActionFactory

/**
 *
 * Maps Screen View intents to Screen actions
 *
 */
class ScreenActionFactory : MviActionFactory<ScreenIntent, ScreenAction> {
    override fun create(intent: ScreenIntent): ScreenAction {
        // With no else branch, this when compiles only while it covers every ScreenIntent subtype.
        // A new intent subtype forces a branch here. An Update reuses Initialize with the new
        // screen.
        return when (intent) {
            is ScreenIntent.Initialize -> ScreenAction.Initialize(intent.screen)
            is ScreenIntent.Update -> ScreenAction.Initialize(intent.screen)
            is ScreenIntent.Reinitialize -> ScreenAction.Reinitialize
            is ScreenIntent.Exit -> ScreenAction.Exit
            is ScreenIntent.Toggle -> ScreenAction.Toggle(intent.option)
            is ScreenIntent.Event -> ScreenAction.Event(intent.screenEvent)
        }
    }
}
