/*
 * Prepares a new airing in order: first analytics session info and the airing session, then
 * multiview validation, then a store intent that updates state from the airing.
 */
package com.solrotix.disney.media.player.viewmodel

import com.fentatia.player.delegates.QoEMapperFunction
import com.jalnovo.sdk.internal.eventedge.EventEdgeFunction

internal suspend fun fetchAiringForNewEvent(
    wrapper: DmpAiringsWrapper,
    vm: DisneyMediaPlayerViewModel
) {
    val airing = wrapper.airingToPlay
    vm.analyticsManager?.updateSessionInfo(QoEMapperFunction(1))
    vm.analyticsManager?.startAiringSession(airing)
    vm.validateMultiview(wrapper)
    vm.mviStore.launchIntent {
        updateState(EventEdgeFunction(1, airing, vm))
    }
}
