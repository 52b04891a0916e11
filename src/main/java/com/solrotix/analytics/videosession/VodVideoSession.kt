/*
 * Relays a VOD playback's callbacks as broker events and as calls on the comScore and Conviva
 * trackers present. Unlike the airing session it keeps no state of its own: initialize builds or
 * takes the trackers and starts the Conviva session at once, and each later call maps to at most
 * one event plus tracker calls. Decoupled ads map to break events keyed by the ad's position.
 */
package com.solrotix.analytics.videosession

import com.solrotix.analytics.event.video.ErrorOccurred
import com.solrotix.analytics.event.video.SessionType
import com.solrotix.analytics.event.video.VideoComplete
import com.solrotix.analytics.event.video.VodVideoEvent
import com.solrotix.analytics.event.video.VideoLoadData
import com.solrotix.analytics.event.video.VideoPause
import com.solrotix.analytics.event.video.VideoSeekStart
import com.solrotix.analytics.event.video.VideoSeekStop
import com.solrotix.analytics.event.video.VideoStop
import com.solrotix.analytics.event.video.VideoTimeProgress
import com.solrotix.analytics.event.video.VodMetadata
import com.solrotix.watchespn.sdk.DecoupledAd
import com.solrotix.watchespn.sdk.SessionAffiliateAnalyticsCallback
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback
import com.solrotix.watchespn.sdk.StandardComScoreTracker
import com.solrotix.watchespn.sdk.StandardSessionCallback
import com.solrotix.watchespn.sdk.VOD
import com.solrotix.watchespn.sdk.VideoPlaybackTrackerFactory
import com.solrotix.watchespn.sdk.toConvivaTrackingAsset
import java.util.concurrent.TimeUnit

/**
 * Hands a VOD session's tracking calls on to the analytics broker's VOD events ([VodVideoEvent])
 * and to the comScore and Conviva trackers.
 */
open class VodVideoSession : VideoSession(), VideoAnalyticsSession {

    override fun initialize(vod: VOD, adId: String?, connectionType: String, heartbeatsEnabled: Boolean,
                            standardSessionCallback: StandardSessionCallback,
                            sessionAnalyticsCallback: SessionAnalyticsCallback,
                            sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                            videoPlaybackTrackerFactory: VideoPlaybackTrackerFactory, video: VideoLoadData, metadata: VodMetadata) {
        // Builds the tracker once when the params are Modular; Legacy params keep the tracker they
        // supplied.
        buildConvivaTracker(sessionAnalyticsCallback)
        // Conviva starts here, using the affiliate callback's auth type name, rather than in a
        // later call as for airings.
        convivaTracker?.initialize(vod.toConvivaTrackingAsset(), sessionAffiliateAnalyticsCallback.authType().name, connectionType)
        (comScoreTracker as? StandardComScoreTracker)?.setup(vod, sessionAnalyticsCallback)
        // Only a StandardComScoreTracker is given the VOD before initialize.
        comScoreTracker?.initialize()
    }

    override fun onVideoLoad(sessionType: SessionType, wasPreRoll: Boolean, initialPlay: Boolean, video: VideoLoadData, metadata: VodMetadata) {
        // Goes to the broker only.
        send(VodVideoEvent.Load(sessionType, video, metadata))
    }

    override fun onVideoPlay(sessionType: SessionType, video: VideoLoadData, metadata: VodMetadata, isHeartbeat: Boolean,
                             initialPlay: Boolean, stoppedInBackground: Boolean) {
        // Sent for every call, heartbeat or not.
        send(VodVideoEvent.Play(sessionType, video, metadata))
        convivaTracker?.play()
        comScoreTracker?.trackPlay()
    }

    override fun onVideoPause(sessionType: SessionType, isBetweenContent: Boolean, isHeartbeat: Boolean) {
        // isBetweenContent fills the event's ad flag.
        send(VideoPause(sessionType, isHeartbeat, isBetweenContent))
        convivaTracker?.pause()
        comScoreTracker?.trackPause()
    }

    override fun onVideoComplete(sessionType: SessionType, isHeartbeat: Boolean) {
        send(VideoComplete(sessionType, isHeartbeat))
        // The Conviva session keeps running until onStop.
        comScoreTracker?.trackEnd()
    }

    override fun onStop(sessionType: SessionType, isHeartbeat: Boolean, loadingStarted: Boolean) {
        // No ad break is closed first; decoupled breaks end only through the ad complete and skip
        // calls.
        send(VideoStop(sessionType, loadingStarted))
        // The tracker object stays set after stopSession, so buildConvivaTracker on this object
        // will not replace it.
        convivaTracker?.stopSession()
        comScoreTracker?.trackEnd()
        comScoreTracker?.cleanUp()
    }

    override fun onBufferingStart(sessionType: SessionType, isOnline: Boolean, isHeartbeat: Boolean, video: VideoLoadData, metadata: VodMetadata) {
        send(VodVideoEvent.BufferStart(sessionType, video, metadata))
        convivaTracker?.buffering()
        comScoreTracker?.trackBuffering()
    }

    override fun onBufferingStop(sessionType: SessionType, wasOnline: Boolean, isPlaying: Boolean, isHeartbeat: Boolean,
                                 previousPreRoll: Boolean, video: VideoLoadData, metadata: VodMetadata) {
        send(VodVideoEvent.BufferStop(sessionType, video, metadata))
        comScoreTracker?.trackBufferingStop()
        // Conviva is told to play again only when the player is playing; comScore's buffering stop
        // is sent in both cases.
        if (isPlaying) {
            convivaTracker?.play()
        }
    }

    override fun onSeekStart(sessionType: SessionType, isHeartbeat: Boolean, positionInSeconds: Int) {
        // This seek start carries the position to the broker, unlike the airing one.
        send(VideoSeekStart(sessionType, isHeartbeat, positionInSeconds))
        convivaTracker?.seekStarted(positionInSeconds)
        comScoreTracker?.trackSeekStart()
    }

    override fun onSeekStop(sessionType: SessionType, isHeartbeat: Boolean, positionInSeconds: Int) {
        // The broker's seek stop has no position; Conviva still gets it.
        send(VideoSeekStop(sessionType, isHeartbeat))
        convivaTracker?.seekEnded(positionInSeconds)
    }

    override fun onDecoupledAdStart(sessionType: SessionType, previousPreRoll: Boolean, decoupledAd: DecoupledAd, video: VideoLoadData, metadata: VodMetadata) {
        // With a null position no broker event is sent, yet Conviva still starts a break; true
        // here is where the airing path passes false.
        decoupledAd.position?.let { send(VodVideoEvent.BreakStart(sessionType, it, null, video, metadata)) }
        convivaTracker?.adBreakStarted(true)
    }

    override fun onDecoupledAdComplete(sessionType: SessionType, decoupledAd: DecoupledAd, video: VideoLoadData, metadata: VodMetadata) {
        // The end reuses the ad's position, so start and end pair up by it; length is null in
        // both.
        decoupledAd.position?.let { send(VodVideoEvent.BreakEnd(sessionType, it, null, video, metadata)) }
        convivaTracker?.adBreakEnded()
    }

    override fun onDecoupledAdSkipped(sessionType: SessionType, decoupledAd: DecoupledAd) {
        // Conviva's break ends with no broker event.
        convivaTracker?.adBreakEnded()
    }

    override fun onBitrateChanged(convivaActive: Boolean, bitrate: Int, width: Int, frameRate: Double, isActive: Boolean) {
        // Both flags must be true for Conviva to be told.
        if (convivaActive && isActive) {
            convivaTracker?.bitrateChanged(bitrate, width)
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int, convivaActive: Boolean) {
        if (convivaActive) {
            convivaTracker?.videoSizeChanged(width, height)
        }
    }

    override fun onDurationUpdated(isActive: Boolean) {
        if (isActive) {
            convivaTracker?.updateDuration()
        }
    }

    override fun onError(error: String, convivaActive: Boolean, isFatal: Boolean, isActive: Boolean) {
        // The broker gets every error; Conviva gets it only when convivaActive is true.
        send(ErrorOccurred(error, isFatal, isActive))
        if (convivaActive) {
            convivaTracker?.errorOccurred(error, isFatal)
        }
    }

    override fun updateAdPlayHeadPosition(positionInMilliseconds: Long, sessionType: SessionType) {
        // toSeconds truncates: 1999 ms gives 1 second and 999 ms gives 0.
        send(VideoTimeProgress(TimeUnit.MILLISECONDS.toSeconds(positionInMilliseconds)))
    }

    override fun updateConvivaData(data: Map<String, Any>, streamUrl: String?) {
        // A non-null streamUrl becomes Conviva's playback URL before data is applied as custom
        // metadata.
        updateConviva(data, streamUrl)
    }
}
