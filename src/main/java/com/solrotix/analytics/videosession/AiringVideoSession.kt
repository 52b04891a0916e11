/*
 * Relays an airing playback's callbacks as broker events, through send, which drops them when no
 * broker was built, and as calls on whichever comScore and Conviva trackers are present.
 * initialize must come first: it stores the stream URL and session callback that
 * startConvivaSession later reuses, and sets up comScore. Two pieces of state link the calls.
 * trackingStarted is set by the first content, ad or play call and cleared on stop. currentBreak
 * holds an open ad break until prepareSegmentChange or trackSessionStop closes it with a matching
 * break-end event.
 */
package com.solrotix.analytics.videosession

import com.conviva.sdk.ConvivaSdkConstants
import com.solrotix.analytics.event.video.AiringMetadata
import com.solrotix.analytics.event.video.ErrorOccurred
import com.solrotix.analytics.event.video.ProgramEnd
import com.solrotix.analytics.event.video.SessionType
import com.solrotix.analytics.event.video.VideoComplete
import com.solrotix.analytics.event.video.VideoEvent
import com.solrotix.analytics.event.video.VideoLoadData
import com.solrotix.analytics.event.video.VideoPause
import com.solrotix.analytics.event.video.VideoSegmentType
import com.solrotix.analytics.event.video.VideoStop
import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.AuthenticatedSessionCallback
import com.solrotix.watchespn.sdk.ComScoreTracker
import com.solrotix.watchespn.sdk.SessionAffiliateAnalyticsCallback
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback
import com.solrotix.watchespn.sdk.VideoPlaybackTrackerFactory
import com.solrotix.watchespn.sdk.toConvivaTrackingAsset

/**
 * Hands an airing session's tracking calls on to the analytics broker's airing events
 * ([VideoEvent]) and to the comScore and Conviva trackers.
 */
open class AiringVideoSession : VideoSession(), VideoAnalyticsAuthSession {
    /**
     * Read through isTrackingStarted; load, buffering, seek and watermark calls leave it
     * unchanged.
     */
    private var trackingStarted = false
    /**
     * Kept from initialize so startConvivaSession can copy it onto the Conviva asset, where it
     * replaces the asset's own value even when it is null.
     */
    private var streamUrl: String? = null
    /**
     * Latest callback from initialize or trackProgramChange; while it is null, startConvivaSession
     * builds nothing and only initializes a tracker that already exists.
     */
    private var sessionAnalyticsCallback: SessionAnalyticsCallback? = null
    /**
     * The break-start event still open; its fields are reused so the matching break end carries
     * the same session type, break number, length, video and metadata.
     */
    private var currentBreak: VideoEvent.VideoBreakStart? = null

    override fun initialize(airing: Airing, authenticatedSessionCallback: AuthenticatedSessionCallback,
                            sessionAnalyticsCallback: SessionAnalyticsCallback,
                            sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                            videoPlaybackTrackerFactory: VideoPlaybackTrackerFactory, adId: String?, streamUrl: String?,
                            streamType: String?) {
        this.streamUrl = streamUrl
        this.sessionAnalyticsCallback = sessionAnalyticsCallback
        // With Modular params and an enabled Conviva endpoint this builds the tracker once; with
        // Legacy params the tracker passed in is kept and this returns at once.
        buildConvivaTracker(sessionAnalyticsCallback)
        (comScoreTracker as? ComScoreTracker)?.setup(airing, sessionAnalyticsCallback)
        // Only a ComScoreTracker is given the airing and callback before this; any other
        // BaseComScoreTracker is initialized without them.
        comScoreTracker?.initialize()
    }

    override fun isTrackingStarted(): Boolean = trackingStarted

    override fun prepareSegmentChange() {
        // Returns at once when no break is open, so calling it outside a break, or twice in a row,
        // sends nothing.
        val breakStart = currentBreak ?: return
        // Cleared before sending, so trackSessionStop's own call after a segment change finds no
        // break and sends no second end.
        currentBreak = null
        // The break end copies the start's length, which trackAdStart always sets to null.
        send(VideoEvent.VideoBreakEnd(breakStart.sessionType, breakStart.breakNumber, breakStart.length,
            breakStart.video, breakStart.metadata))
        // Conviva hears of a break end only when a break was open, pairing it with adBreakStarted
        // in trackAdStart.
        convivaTracker?.adBreakEnded()
    }

    override fun trackContentStart(sessionType: SessionType, contentType: VideoSegmentType, video: VideoLoadData, metadata: AiringMetadata) {
        trackingStarted = true
        // The segment type is sent as its enum name string; this call reaches the broker only.
        send(VideoEvent.VideoStateStart(contentType.name, video, metadata))
    }

    override fun trackAdStart(sessionType: SessionType, breakNumber: Long, playhead: Double, video: VideoLoadData, metadata: AiringMetadata) {
        trackingStarted = true
        // Kept whole in currentBreak so the break end can be built from it.
        val breakStart = VideoEvent.VideoBreakStart(sessionType, breakNumber, null, video, metadata)
        // A second ad start before a segment change replaces the open break without sending an end
        // for the first.
        currentBreak = breakStart
        send(breakStart)
        // Passes false, where the VOD decoupled-ad path passes true.
        convivaTracker?.adBreakStarted(false)
    }

    override fun trackWatermark(sessionType: SessionType, watermark: String, video: VideoLoadData, metadata: AiringMetadata) {
        // Goes to the broker only; the watermark string is passed through as given.
        send(VideoEvent.VideoTimedMetadata(sessionType, watermark, video, metadata))
    }

    override fun trackVideoLoad(sessionType: SessionType, initialPlay: Boolean, loadingStarted: Boolean, video: VideoLoadData, metadata: AiringMetadata) {
        // Only a load event is sent; neither tracker is told of a load.
        send(VideoEvent.VideoLoad(sessionType, video, metadata))
    }

    override fun trackVideoPlay(sessionType: SessionType, isHeartbeat: Boolean, loadingStarted: Boolean, video: VideoLoadData, metadata: AiringMetadata) {
        // A heartbeat play also sets trackingStarted and reaches Conviva and comScore; isHeartbeat
        // only goes into the event.
        trackingStarted = true
        send(VideoEvent.VideoPlay(sessionType, isHeartbeat, video, metadata))
        convivaTracker?.play()
        comScoreTracker?.trackPlay()
    }

    override fun trackVideoPause(sessionType: SessionType, isAd: Boolean, isHeartbeat: Boolean) {
        // The event takes isHeartbeat before isAd, the reverse of this method's parameter order.
        send(VideoPause(sessionType, isHeartbeat, isAd))
        convivaTracker?.pause()
        comScoreTracker?.trackPause()
    }

    override fun trackVideoComplete(sessionType: SessionType, isHeartbeat: Boolean) {
        send(VideoComplete(sessionType, isHeartbeat))
        // comScore gets trackEnd; the Conviva session keeps running until trackSessionStop.
        comScoreTracker?.trackEnd()
    }

    override fun trackSessionStop(sessionType: SessionType, loadingStarted: Boolean, isHeartbeat: Boolean) {
        // Closing an open break first puts its break end ahead of the stop event at the broker.
        prepareSegmentChange()
        // isTrackingStarted reports false from here until the next content, ad or play call.
        trackingStarted = false
        send(VideoStop(sessionType, loadingStarted))
        // The tracker object stays set after stopSession, so a later buildConvivaTracker on this
        // object does not replace it.
        convivaTracker?.stopSession()
        comScoreTracker?.trackEnd()
        comScoreTracker?.cleanUp()
    }

    override fun trackBufferingStart(sessionType: SessionType, connected: Boolean, isHeartbeat: Boolean, video: VideoLoadData, metadata: AiringMetadata) {
        send(VideoEvent.VideoBufferStart(sessionType, isHeartbeat, video, metadata))
        // comScore's buffering call follows Conviva's; the broker event is sent first either way.
        convivaTracker?.buffering()
        comScoreTracker?.trackBuffering()
    }

    override fun trackBufferingStop(sessionType: SessionType, afterBuffer: Boolean, isHeartbeat: Boolean, video: VideoLoadData, metadata: AiringMetadata) {
        send(VideoEvent.VideoBufferStop(sessionType, isHeartbeat, video, metadata))
        comScoreTracker?.trackBufferingStop()
        // Conviva is told to play again only when afterBuffer is true; comScore's buffering stop
        // is sent in both cases.
        if (afterBuffer) {
            convivaTracker?.play()
        }
    }

    override fun trackSeekStart(sessionType: SessionType, isHeartbeat: Boolean, positionInSeconds: Int, video: VideoLoadData, metadata: AiringMetadata) {
        send(VideoEvent.VideoSeekStart(sessionType, isHeartbeat, video, metadata))
        // The position reaches Conviva only; the broker event and comScore carry none.
        convivaTracker?.seekStarted(positionInSeconds)
        comScoreTracker?.trackSeekStart()
    }

    override fun trackSeekStop(sessionType: SessionType, isHeartbeat: Boolean, positionInSeconds: Int, video: VideoLoadData, metadata: AiringMetadata) {
        send(VideoEvent.VideoSeekStop(sessionType, isHeartbeat, video, metadata))
        // Only the broker and Conviva hear of a seek stop; comScore gets no call here.
        convivaTracker?.seekEnded(positionInSeconds)
    }

    override fun trackProgramChange(sessionType: SessionType, isHeartbeat: Boolean, contentType: VideoSegmentType, breakNumber: Long,
                                    airing: Airing, authenticatedSessionCallback: AuthenticatedSessionCallback,
                                    sessionAnalyticsCallback: SessionAnalyticsCallback,
                                    sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                                    video: VideoLoadData, metadata: AiringMetadata, adId: String?) {
        // The new callback replaces the stored one, so a later startConvivaSession builds with it.
        this.sessionAnalyticsCallback = sessionAnalyticsCallback
        // ProgramEnd goes out before the new program's load, so the broker sees the old program
        // close first.
        send(ProgramEnd(sessionType, isHeartbeat))
        send(VideoEvent.VideoLoad(sessionType, video, metadata))
        (comScoreTracker as? ComScoreTracker)?.trackProgramChange(airing, sessionAnalyticsCallback)
        // Only the asset name changes on the running Conviva session; it is not stopped or
        // restarted.
        convivaTracker?.updateAssetName(airing.toConvivaTrackingAsset().assetName)
    }

    override fun startConvivaSession(authType: String, connectionType: String, airing: Airing, video: VideoLoadData, metadata: AiringMetadata) {
        // Builds the tracker only if a callback was stored; buildConvivaTracker itself returns
        // early when a tracker exists or the params are Legacy.
        sessionAnalyticsCallback?.let { buildConvivaTracker(it) }
        // With no tracker this does nothing; otherwise the asset carries the stream URL from
        // initialize.
        convivaTracker?.initialize(airing.toConvivaTrackingAsset().copy(streamUrl = streamUrl), authType, connectionType)
    }

    override fun setAffiliateId(affiliateId: String) {
        // The affiliate id goes to Conviva only.
        convivaTracker?.updateAffiliateMetadata(affiliateId)
    }

    override fun videoPaused(isVideoPaused: Boolean) {
        // Only a true flag reports PAUSED; false is ignored rather than reported as playing.
        if (isVideoPaused) {
            convivaTracker?.reportPlayerState(ConvivaSdkConstants.PlayerState.PAUSED)
        }
    }

    override fun videoResumed(wasPaused: Boolean) {
        // Only a true flag reports PLAYING; false leaves Conviva's player state as it was.
        if (wasPaused) {
            convivaTracker?.reportPlayerState(ConvivaSdkConstants.PlayerState.PLAYING)
        }
    }

    override fun bitrateChanged(convivaActive: Boolean, bitrate: Int, height: Int, bandwidth: Double, isActive: Boolean) {
        // Both flags must be true for Conviva to get the bitrate; bandwidth is not passed on.
        if (convivaActive && isActive) {
            convivaTracker?.bitrateChanged(bitrate, height)
        }
    }

    override fun videoSizeChanged(width: Int, height: Int, convivaActive: Boolean) {
        if (convivaActive) {
            convivaTracker?.videoSizeChanged(width, height)
        }
    }

    override fun durationUpdated(convivaActive: Boolean) {
        if (convivaActive) {
            convivaTracker?.updateDuration()
        }
    }

    override fun reportError(error: String, convivaActive: Boolean, isFatal: Boolean, isActive: Boolean) {
        // The broker gets every error; Conviva gets it only when convivaActive is true.
        send(ErrorOccurred(error, isFatal, isActive))
        if (convivaActive) {
            convivaTracker?.errorOccurred(error, isFatal)
        }
    }

    override fun updateData(data: Map<String, Any>, path: String?) {
        // A non-null path becomes Conviva's playback URL before the custom metadata is updated
        // from a mutable copy of data.
        updateConviva(data, path)
    }
}
