/*
 * Declares the calls through which the player reports session, playback, ad, error and watermark
 * activity to analytics. It also declares setters for the broker and content, and getters for
 * duration, metadata and airing type.
 */
package com.solrotix.disney.media.player.analytics.trackers

import com.solrotix.analytics.broker.AnalyticsBroker
import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.VOD

interface VideoTracker {

    fun setTracker(tracker: AnalyticsBroker)
    fun setVod(vod: VOD?)
    fun trackSessionStart()
    fun trackStart()
    fun trackPlay()
    fun trackPlaybackStart()
    fun trackBuffering(isAd: Boolean)
    fun trackPause()
    fun trackStop()
    fun trackComplete()
    fun trackSessionEnd()
    fun trackPosition(totalWatchedDurationMs: Long, programOffsetMs: Long)
    fun trackAdStart(label: String?, breakNumber: Long, length: Long?)
    fun trackAdEvent(name: String)
    fun trackAdEnd(label: String?, breakNumber: Long, length: Long?)
    fun trackWatermark(watermark: String)
    fun trackError()
    fun trackFlag(error: String?, fatal: Boolean)
    fun getMetadata(): Map<String, String>
    /**
     * AiringVideoTracker returns milliseconds here, or null when there is no duration.
     */
    fun getDuration(): Long?
    fun getAiringType(): String?
    fun setAiring(airing: Airing?)
    fun trackNamedEvent(name: String)
    fun trackMultiview()
    fun trackMediaEvent(id: String, name: String, breakNumber: Long, length: Long)
}
