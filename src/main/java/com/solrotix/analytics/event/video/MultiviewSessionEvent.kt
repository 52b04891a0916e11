/*
 * Sealed set of multiview session events, so a when over them can be exhaustive without an else
 * branch.
 */
package com.solrotix.analytics.event.video

import com.solrotix.analytics.event.core.AnalyticsEventData

sealed class MultiviewSessionEvent : AnalyticsEventData {
    data class InitializeMultiviewSessions(
        val airingsMetadata: ArrayList<AiringMetadata>
    ) : MultiviewSessionEvent()

    /**
     * This is a plain class, not a data class, so two instances compare only by identity.
     */
    class EmptyMultiviewEvent : MultiviewSessionEvent()

    data class StartInitialMultiviewPlayback(val activeTileId: String) : MultiviewSessionEvent()

    data object EndMultiviewSessions : MultiviewSessionEvent()
}
