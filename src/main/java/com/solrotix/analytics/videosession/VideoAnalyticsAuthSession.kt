/*
 * Declares the calls an airing playback makes into its analytics, as AiringVideoSession implements
 * them. initialize comes first, since it stores the stream URL and callback later calls use; the
 * track calls follow playback events; trackSessionStop ends the session. The boolean gates on the
 * Conviva calls are checked inside the implementation, so callers pass the flags rather than
 * filter the calls.
 */
package com.solrotix.analytics.videosession

import com.solrotix.analytics.event.video.AiringMetadata
import com.solrotix.analytics.event.video.SessionType
import com.solrotix.analytics.event.video.VideoLoadData
import com.solrotix.analytics.event.video.VideoSegmentType
import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.AuthenticatedSessionCallback
import com.solrotix.watchespn.sdk.SessionAffiliateAnalyticsCallback
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback
import com.solrotix.watchespn.sdk.VideoPlaybackTrackerFactory

/**
 * The analytics of one authenticated airing playback, as its playback session reports it.
 */
interface VideoAnalyticsAuthSession {
    fun initialize(airing: Airing, authenticatedSessionCallback: AuthenticatedSessionCallback,
                   sessionAnalyticsCallback: SessionAnalyticsCallback,
                   sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                   videoPlaybackTrackerFactory: VideoPlaybackTrackerFactory, adId: String?, streamUrl: String?,
                   streamType: String?)
    /**
     * In AiringVideoSession, true between the first content, ad or play call and trackSessionStop.
     */
    fun isTrackingStarted(): Boolean
    /**
     * Closes an open ad break with a matching end event, and does nothing when none is open.
     */
    fun prepareSegmentChange()
    fun trackContentStart(sessionType: SessionType, contentType: VideoSegmentType, video: VideoLoadData, metadata: AiringMetadata)
    /**
     * breakNumber identifies the break whose end prepareSegmentChange later reports.
     */
    fun trackAdStart(sessionType: SessionType, breakNumber: Long, playhead: Double, video: VideoLoadData, metadata: AiringMetadata)
    fun trackWatermark(sessionType: SessionType, watermark: String, video: VideoLoadData, metadata: AiringMetadata)
    fun trackVideoLoad(sessionType: SessionType, initialPlay: Boolean, loadingStarted: Boolean, video: VideoLoadData, metadata: AiringMetadata)
    fun trackVideoPlay(sessionType: SessionType, isHeartbeat: Boolean, loadingStarted: Boolean, video: VideoLoadData, metadata: AiringMetadata)
    fun trackVideoPause(sessionType: SessionType, isAd: Boolean, isHeartbeat: Boolean)
    fun trackVideoComplete(sessionType: SessionType, isHeartbeat: Boolean)
    /**
     * Ends the session; AiringVideoSession first closes an open ad break so its end precedes the
     * stop event.
     */
    fun trackSessionStop(sessionType: SessionType, loadingStarted: Boolean, isHeartbeat: Boolean)
    fun trackBufferingStart(sessionType: SessionType, connected: Boolean, isHeartbeat: Boolean, video: VideoLoadData, metadata: AiringMetadata)
    /**
     * afterBuffer decides whether Conviva is told to play again.
     */
    fun trackBufferingStop(sessionType: SessionType, afterBuffer: Boolean, isHeartbeat: Boolean, video: VideoLoadData, metadata: AiringMetadata)
    fun trackSeekStart(sessionType: SessionType, isHeartbeat: Boolean, positionInSeconds: Int, video: VideoLoadData, metadata: AiringMetadata)
    fun trackSeekStop(sessionType: SessionType, isHeartbeat: Boolean, positionInSeconds: Int, video: VideoLoadData, metadata: AiringMetadata)
    /**
     * Replaces the stored analytics callback, then marks the old program's end before the new
     * program's load.
     */
    fun trackProgramChange(sessionType: SessionType, isHeartbeat: Boolean, contentType: VideoSegmentType, breakNumber: Long,
                           airing: Airing, authenticatedSessionCallback: AuthenticatedSessionCallback,
                           sessionAnalyticsCallback: SessionAnalyticsCallback,
                           sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                           video: VideoLoadData, metadata: AiringMetadata, adId: String?)
    /**
     * Starts Conviva for the airing with the given auth and connection types, building the tracker
     * first if none exists yet.
     */
    fun startConvivaSession(authType: String, connectionType: String, airing: Airing, video: VideoLoadData, metadata: AiringMetadata)
    fun setAffiliateId(affiliateId: String)
    /**
     * Only a true flag is acted on.
     */
    fun videoPaused(isVideoPaused: Boolean)
    fun videoResumed(wasPaused: Boolean)
    /**
     * convivaActive and isActive must both be true for the bitrate to reach Conviva.
     */
    fun bitrateChanged(convivaActive: Boolean, bitrate: Int, height: Int, bandwidth: Double, isActive: Boolean)
    fun videoSizeChanged(width: Int, height: Int, convivaActive: Boolean)
    fun durationUpdated(convivaActive: Boolean)
    /**
     * Sent to the broker in every case and to Conviva only when convivaActive is true.
     */
    fun reportError(error: String, convivaActive: Boolean, isFatal: Boolean, isActive: Boolean)
    /**
     * A non-null path becomes Conviva's playback URL.
     */
    fun updateData(data: Map<String, Any>, path: String?)
}
