/*
 * Sends a PrivacyDispatchFunction event built with 1 through the receiving MVI view model.
 */
package com.solrotix.disney.media.player.viewmodel

import com.evtetec.cuento.webapp.marketingprivacy.PrivacyDispatchFunction
import com.solrotix.mvi.MviViewModel2

internal suspend fun MviViewModel2.exitOrGoBackToMultiview() {
    sendEvent(PrivacyDispatchFunction(1))
}
