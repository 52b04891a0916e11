package com.evtetec.wizard.viewmodel

import com.evtetec.wizard.event.WizardScreenEvent
import com.solrotix.analytics.event.video.VideoEvent
import com.solrotix.analytics.tracker.nielsen.video.NielsenVideoTracker
import com.solrotix.analytics.tracker.nielsen.video.configuration.ConfigurationEvent
import com.solrotix.analytics.tracker.nielsen.video.configuration.midrollMetadata
import com.solrotix.analytics.tracker.nielsen.video.events.dispatch
import com.solrotix.analytics.tracker.nielsen.video.formatter.format
import com.solrotix.analytics.tracker.nielsen.video.util.FullDependencies
import com.solrotix.logging.logTag

/**
 * Produces the view-state update that [viewModel] applies for a screen [event].
 */
fun screenEventReducer(
    event: WizardScreenEvent,
    viewModel: WizardViewModel,
): (WizardViewState) -> Any? = { state ->
    WizardViewModel.reduceScreenEvent(event, viewModel, state)
}

/**
 * Sends the Nielsen event for a video event. For a heartbeat this only happens while the
 * player state is inactive, after first reporting that tracking started.
 */
fun NielsenVideoTracker<*>.dispatchRealEvent(
    event: VideoEvent.VideoPlay,
    dependencies: FullDependencies,
) {
    val playbackPublisher = dependencies.playbackPublisher
    val channelInfo = dependencies.channelInfo
    val metadata = dependencies.metadata
    val airingMetadata = event.metadata

    // Heartbeats only dispatch while the player state is inactive; other play events always
    // dispatch.
    if (event.isHeartbeat) {
        logTag()
        if (!playerState.isActive) {
            // Send tracking started event if tracking is not initiated
            sessionInfo.send(ConfigurationEvent.TrackingStarted)
            logTag()
            // Same arguments as the non-heartbeat branch below; a change to one call likely
            // applies to both.
            dispatch(
                this,
                true,
                airingMetadata.live,
                dependencies.nielsenTrackingType,
                channelInfo,
                format(this, airingMetadata, metadata),
                midrollMetadata,
                playbackPublisher,
            )
        }
    } else {
        logTag()
        dispatch(
            this,
            true,
            airingMetadata.live,
            dependencies.nielsenTrackingType,
            channelInfo,
            format(this, airingMetadata, metadata),
            midrollMetadata,
            playbackPublisher,
        )
    }
}
