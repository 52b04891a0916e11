/*
 * Sends a fresh DefaultStateMapper as an event via the MVI view model.
 */
package com.solrotix.disney.media.player.viewmodel

import com.solrotix.mvi.MviViewModel2

internal suspend fun MviViewModel2.exitOrGoBackToMultiviewSecond() {
    sendEvent(DefaultStateMapper())
}
