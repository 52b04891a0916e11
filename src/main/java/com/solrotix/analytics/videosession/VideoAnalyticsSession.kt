/*
 * Declares the calls a VOD playback makes into its analytics, as VodVideoSession implements them;
 * initialize sets up comScore and starts Conviva, so it comes before the other calls.
 */
package com.solrotix.analytics.videosession

import com.solrotix.analytics.event.video.SessionType
import com.solrotix.analytics.event.video.VideoLoadData
import com.solrotix.analytics.event.video.VodMetadata
import com.solrotix.watchespn.sdk.DecoupledAd
import com.solrotix.watchespn.sdk.SessionAffiliateAnalyticsCallback
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback
import com.solrotix.watchespn.sdk.StandardSessionCallback
import com.solrotix.watchespn.sdk.VOD
import com.solrotix.watchespn.sdk.VideoPlaybackTrackerFactory

/**
 * The analytics of one VOD playback, as its standard playback session reports it.
 */
interface VideoAnalyticsSession {
    fun initialize(vod: VOD, adId: String?, connectionType: String, heartbeatsEnabled: Boolean,
                   standardSessionCallback: StandardSessionCallback,
                   sessionAnalyticsCallback: SessionAnalyticsCallback,
                   sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                   videoPlaybackTrackerFactory: VideoPlaybackTrackerFactory, video: VideoLoadData, metadata: VodMetadata)
    fun onVideoLoad(sessionType: SessionType, wasPreRoll: Boolean, initialPlay: Boolean, video: VideoLoadData, metadata: VodMetadata)
    fun onVideoPlay(sessionType: SessionType, video: VideoLoadData, metadata: VodMetadata, isHeartbeat: Boolean,
                    initialPlay: Boolean, stoppedInBackground: Boolean)
    /**
     * isBetweenContent is sent as the pause event's ad flag.
     */
    fun onVideoPause(sessionType: SessionType, isBetweenContent: Boolean, isHeartbeat: Boolean)
    fun onVideoComplete(sessionType: SessionType, isHeartbeat: Boolean)
    fun onStop(sessionType: SessionType, isHeartbeat: Boolean, loadingStarted: Boolean)
    fun onBufferingStart(sessionType: SessionType, isOnline: Boolean, isHeartbeat: Boolean, video: VideoLoadData, metadata: VodMetadata)
    /**
     * isPlaying decides whether Conviva resumes after the buffer.
     */
    fun onBufferingStop(sessionType: SessionType, wasOnline: Boolean, isPlaying: Boolean, isHeartbeat: Boolean,
                        previousPreRoll: Boolean, video: VideoLoadData, metadata: VodMetadata)
    fun onSeekStart(sessionType: SessionType, isHeartbeat: Boolean, positionInSeconds: Int)
    fun onSeekStop(sessionType: SessionType, isHeartbeat: Boolean, positionInSeconds: Int)
    /**
     * An ad with no position still starts a Conviva ad break but sends no broker event.
     */
    fun onDecoupledAdStart(sessionType: SessionType, previousPreRoll: Boolean, decoupledAd: DecoupledAd, video: VideoLoadData, metadata: VodMetadata)
    fun onDecoupledAdComplete(sessionType: SessionType, decoupledAd: DecoupledAd, video: VideoLoadData, metadata: VodMetadata)
    /**
     * A skipped ad ends the Conviva break only; no broker break end is sent.
     */
    fun onDecoupledAdSkipped(sessionType: SessionType, decoupledAd: DecoupledAd)
    fun onBitrateChanged(convivaActive: Boolean, bitrate: Int, width: Int, frameRate: Double, isActive: Boolean)
    fun onVideoSizeChanged(width: Int, height: Int, convivaActive: Boolean)
    /**
     * isActive alone gates Conviva's duration update.
     */
    fun onDurationUpdated(isActive: Boolean)
    fun onError(error: String, convivaActive: Boolean, isFatal: Boolean, isActive: Boolean)
    /**
     * Takes milliseconds; VodVideoSession sends whole seconds, so 1999 becomes 1.
     */
    fun updateAdPlayHeadPosition(positionInMilliseconds: Long, sessionType: SessionType)
    /**
     * A non-null streamUrl becomes Conviva's playback URL.
     */
    fun updateConvivaData(data: Map<String, Any>, streamUrl: String?)
}
