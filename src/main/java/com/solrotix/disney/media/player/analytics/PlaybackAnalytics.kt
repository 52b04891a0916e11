/*
 * Declares the analytics operations a player calls: starting VOD or airing sessions, forwarding
 * playback events and quadrant actions, updating session info, adding observers, resetting and
 * shutting down.
 */
package com.solrotix.disney.media.player.analytics

import com.evtetec.dmp.PlaybackSessionEvent
import com.solrotix.disney.media.player.analytics.actions.QuadrantStateEvent
import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.VOD

interface PlaybackAnalytics {
    fun startVodSession(vod: VOD)
    fun trackPlaybackEvent(event: PlaybackSessionEvent)
    fun startAiringSession(airing: Airing)
    fun updateSessionInfo(block: AnalyticsSessionInfo.() -> AnalyticsSessionInfo)
    fun addObserver(observer: AnalyticsObserver)
    fun trackAction(event: QuadrantStateEvent)
    fun resetSession()

    fun shutdown()
}
