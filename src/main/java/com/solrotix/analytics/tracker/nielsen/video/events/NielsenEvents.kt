/*
 * Turns moments of a Nielsen video session (content play, ad break start and end, a new load,
 * playhead ticks, pause or stop, end) into configuration and tracking events on the tracker's
 * sessionInfo router. The tracker also holds the playhead reporting in nielsenConfiguration.
 * startPlayhead replaces that reporting and starts it through dispatchHeartbeat. reportPlayerState
 * and sendEndEvent stop it, and sendEndEvent also marks the session inactive. All these functions
 * read or change the tracker's shared state, so the order of calls decides what the SDK sees.
 */
package com.solrotix.analytics.tracker.nielsen.video.events

import com.solrotix.analytics.app.publisher.PlaybackPublisherData
import com.solrotix.analytics.tracker.nielsen.video.NielsenVideoTracker
import com.solrotix.analytics.tracker.nielsen.video.configuration.ConfigurationEvent
import com.solrotix.analytics.tracker.nielsen.video.configuration.IntervalManager
import com.solrotix.analytics.tracker.nielsen.video.configuration.NielsenConfiguration
import com.solrotix.analytics.tracker.nielsen.video.configuration.TrackingEvent
import com.solrotix.analytics.tracker.nielsen.video.model.NielsenTrackingType
import com.solrotix.analytics.tracker.nielsen.video.model.PlaybackKind
import com.solrotix.analytics.tracker.nielsen.video.model.PlayerState

/**
 * Starts or restarts the content play of the tracker's session.
 */
object NielsenEventSender {
    fun send(
        tracker: NielsenVideoTracker,
        sendSdkEvents: Boolean,
        reportPlayBreakOnVideoStart: Boolean,
        trackingType: NielsenTrackingType,
        channelInfo: Map<String, String>,
        fields: Map<String, String>,
        adMetadata: Map<String, String>,
        playbackPublisher: PlaybackPublisherData
    ) {
        val router = tracker.sessionInfo
        // Play, with the channel info, is sent only when sendSdkEvents is true; the content
        // metadata below is sent in every case, copied into a LinkedHashMap that keeps the order
        // of fields.
        if (sendSdkEvents) router.handleEvent(TrackingEvent.Play(channelInfo))
        router.handleEvent(TrackingEvent.ContentMetadata(LinkedHashMap(fields)))
        if (reportPlayBreakOnVideoStart) router.handleEvent(TrackingEvent.AdMetadataEvent(adMetadata))
        // The state is set to PLAYING and tracking is marked started before startPlayhead creates
        // the interval that reports positions.
        router.handleConfiguration(ConfigurationEvent.SetPlayerState(PlayerState.PLAYING))
        router.handleConfiguration(ConfigurationEvent.TrackingStarted)
        tracker.startPlayhead(trackingType, playbackPublisher)
    }
}

/**
 * Ad breaks: content stops while the break plays and is measured again when it ends.
 */
object NielsenBreakEvents {
    fun onBreakStart(tracker: NielsenVideoTracker, trackingType: NielsenTrackingType) {
        val router = tracker.sessionInfo
        router.handleConfiguration(ConfigurationEvent.MidRollAdStart())
        router.handleConfiguration(ConfigurationEvent.SetContentType(PlaybackKind.MID_ROLL_AD))
        // DTVR content is not stopped when a break starts; every other tracking type gets a
        // StopEvent here.
        if (trackingType != NielsenTrackingType.DTVR) router.handleEvent(TrackingEvent.StopEvent)
    }

    fun onBreakEnd(tracker: NielsenVideoTracker, trackingType: NielsenTrackingType) {
        val router = tracker.sessionInfo
        router.handleConfiguration(ConfigurationEvent.MidRollEnded)
        router.handleConfiguration(ConfigurationEvent.SetContentType(PlaybackKind.VIDEO))
        router.handleConfiguration(ConfigurationEvent.ResetContentStart)
        // Only DTVR is set back to PLAYING here, since DTVR was never stopped at the break's
        // start.
        if (trackingType == NielsenTrackingType.DTVR) router.handleConfiguration(ConfigurationEvent.SetPlayerState(PlayerState.PLAYING))
    }
}

/**
 * A new load: the session is reset and the channel and content metadata are loaded.
 */
object NielsenLoadEvents {
    fun send(tracker: NielsenVideoTracker, trackingType: NielsenTrackingType, fields: Map<String, String>, channelInfo: Map<String, String>) {
        val router = tracker.sessionInfo
        // The heartbeat is reset before the state goes to STARTED, so the new load does not carry
        // the previous load's heartbeat.
        tracker.resetHeartbeat()
        router.handleConfiguration(ConfigurationEvent.SetPlayerState(PlayerState.STARTED))
        // Play is sent for DTVR and DCR alike; only NONE skips it.
        if (trackingType != NielsenTrackingType.NONE) router.handleEvent(TrackingEvent.Play(channelInfo))
        router.handleEvent(TrackingEvent.ContentMetadata(LinkedHashMap(fields)))
    }
}

/**
 * Playhead positions, in seconds, go to the SDK as the ad's while a midroll plays, else as the content's.
 */
object NielsenPositionEvents {
    @JvmStatic
    fun handlePosition(tracker: NielsenVideoTracker, enabled: Boolean, position: Long) {
        // When enabled is false the position is dropped. With enabled true, position 42 during a
        // midroll sends AdPlayHeadUpdate(42) and AdPlayHeadEvent(42); otherwise it sends
        // ContentPlayHeadEvent(42).
        if (enabled) {
            val router = tracker.sessionInfo
            if (tracker.playerState.isMidRollAdPlaying) {
                router.handleConfiguration(ConfigurationEvent.AdPlayHeadUpdate(position))
                router.handleEvent(TrackingEvent.AdPlayHeadEvent(position))
            } else {
                router.handleEvent(TrackingEvent.ContentPlayHeadEvent(position))
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun NielsenVideoTracker.startPlayhead(trackingType: NielsenTrackingType, playbackPublisher: PlaybackPublisherData) {
    // The previous play's job is cleared first, so two interval managers never tick at once.
    nielsenConfiguration?.intervalManager?.clearJob()
    // The forwarder is built with true only when the tracking type is DCR.
    val onTick = NielsenPositionForwarderA(this, trackingType == NielsenTrackingType.DCR) as (Long) -> Unit
    nielsenConfiguration = NielsenConfiguration(IntervalManager(coroutineScope, onTick, playbackPublisher))
    dispatchHeartbeat()
}

/**
 * Resumes the playhead ticks of the current play.
 */
fun NielsenVideoTracker.dispatchHeartbeat() {
    nielsenConfiguration?.intervalManager?.let {
        // The isEnabled check keeps a second interval update from starting while one is already
        // running.
        if (!it.isEnabled) {
            it.isEnabled = true
            it.startIntervalUpdate()
        }
    }
}

fun NielsenVideoTracker.reportPlayerState(state: PlayerState) {
    // The ticks stop, but nielsenConfiguration is kept, so dispatchHeartbeat can later resume this
    // play.
    nielsenConfiguration?.intervalManager?.clearJob()
    sessionInfo.handleConfiguration(ConfigurationEvent.SetPlayerState(state))
    sessionInfo.handleEvent(TrackingEvent.StopEvent)
}

fun NielsenVideoTracker.sendEndEvent() {
    clearPlayhead()
    sessionInfo.handleEvent(TrackingEvent.EndEvent)
    sessionInfo.handleConfiguration(ConfigurationEvent.SetPlayerState(PlayerState.ENDED))
    // This is cleared after EndEvent and the ENDED state have been sent.
    sessionActive = false
}
