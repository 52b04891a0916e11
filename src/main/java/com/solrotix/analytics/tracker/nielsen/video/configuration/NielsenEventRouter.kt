/*
 * Turns tracking events into sender calls and configuration events into updates of the tracker's
 * player state. Tracking events reach the sender through tracker.config.sender, so nothing is sent
 * while the tracker, its config or its sender is null. Map-based metadata is converted to JSON
 * first and dropped if conversion fails. Configuration events never change state in place: each
 * builds a new TrackingConfiguration with copy and assigns it to tracker.playerState, so each
 * later event starts from the previous event's result.
 */
package com.solrotix.analytics.tracker.nielsen.video.configuration

import com.solrotix.analytics.tracker.nielsen.video.NielsenVideoTracker
import com.solrotix.analytics.tracker.nielsen.video.model.NielsenEventType
import com.solrotix.analytics.tracker.nielsen.video.model.PlayerState
import org.json.JSONObject

/**
 * Routes TrackingEvents to the tracker's [NielsenEventSender] and applies
 * ConfigurationEvents to the tracker's [TrackingConfiguration].
 */
class NielsenEventRouter {
    
    /**
     * Must be assigned before events arrive; while it is null, both handlers silently do nothing.
     */
    var tracker: NielsenVideoTracker? = null

    internal fun handleEvent(event: TrackingEvent) {
        when (event) {
            TrackingEvent.PauseEvent -> {
                // Pause event is a no-op
            }
            
            is TrackingEvent.ContentMetadata -> {
                // If the metadata map cannot be turned into a JSONObject, no CONTENT_METADATA
                // event is sent at all.
                tracker?.config?.sender?.let { sender ->
                    event.contentMetadata.toJsonObject()?.let {
                        sender.sendEventWithData(NielsenEventType.CONTENT_METADATA, it)
                    }
                }
            }

            is TrackingEvent.Play -> {
                tracker?.config?.sender?.let { sender ->
                    event.channelInfo.toJsonObject()?.let {
                        sender.sendEventWithData(NielsenEventType.PLAY, it)
                    }
                }
            }

            TrackingEvent.EndEvent -> {
                tracker?.config?.sender?.sendEvent(NielsenEventType.END)
            }

            TrackingEvent.StopEvent -> {
                tracker?.config?.sender?.sendEvent(NielsenEventType.STOP)
            }

            is TrackingEvent.Id3Event -> {
                // ID3 carries no JSON payload and a time of 0; the tag text goes in id3Tag, which
                // the sender passes to sendID3.
                tracker?.config?.sender?.sendEventWithData(
                    NielsenEventType.ID3,
                    org.json.JSONObject(),
                    timeMs = 0L,
                    id3Tag = event.metadata
                )
            }

            is TrackingEvent.AdPlayHeadEvent -> {
                // Play-head positions go straight through; the sender never deduplicates them and
                // does not record them as the last event.
                tracker?.config?.sender?.sendEventWithTime(
                    NielsenEventType.AD_PLAY_HEAD,
                    event.position
                )
            }

            is TrackingEvent.ContentPlayHeadEvent -> {
                tracker?.config?.sender?.sendEventWithTime(
                    NielsenEventType.CONTENT_PLAY_HEAD,
                    event.position
                )
            }

            is TrackingEvent.AdMetadataEvent -> {
                tracker?.config?.sender?.let { sender ->
                    event.metadata.toJsonObject()?.let {
                        sender.sendEventWithData(NielsenEventType.AD_METADATA, it)
                    }
                }
            }
        }
    }

    fun handleConfiguration(event: ConfigurationEvent) {
        when (event) {
            is ConfigurationEvent.SetPlayerState -> {
                tracker?.let { it.playerState = it.playerState.copy(state = event.state) }
            }

            ConfigurationEvent.BufferingEnd -> {
                // Ending a buffer also forces the state to PLAYING, whatever it was before.
                tracker?.let { it.playerState = it.playerState.copy(state = PlayerState.PLAYING, isBufferingEnd = true) }
            }
            
            ConfigurationEvent.ResetBuffering -> {
                tracker?.let { it.playerState = it.playerState.copy(isBufferingEnd = false) }
            }
            ConfigurationEvent.MidRollEnded -> {
                tracker?.let { 
                    // Ending a midroll returns the midroll, buffering and tracking flags to their
                    // idle values and re-arms shouldSendMidRollContentMetadata; adPlayHead and the
                    // content type are kept as they were.
                    it.playerState = it.playerState.copy(
                        state = PlayerState.ENDED,
                        isBufferingEnd = false,
                        isMidRollAdPlaying = false,
                        hasTrackingStarted = false,
                        shouldSendMidRollContentMetadata = true
                    ) 
                }
            }
            is ConfigurationEvent.MidRollAdStart -> {
                tracker?.let { it.playerState = it.playerState.copy(isMidRollAdPlaying = true) }
            }
            is ConfigurationEvent.AdPlayHeadUpdate -> {
                tracker?.let { it.playerState = it.playerState.copy(adPlayHead = event.position) }
            }
            ConfigurationEvent.TrackingStarted -> {
                tracker?.let { it.playerState = it.playerState.copy(hasTrackingStarted = true) }
            }
            is ConfigurationEvent.SetContentType -> {
                tracker?.let { it.playerState = it.playerState.copy(currentContentType = event.contentType) }
            }
            ConfigurationEvent.ResetContentStart -> {
                // Clears the midroll flag and rewinds the ad play head to 0 while leaving state
                // and buffering untouched.
                tracker?.let { it.playerState = it.playerState.copy(isMidRollAdPlaying = false, adPlayHead = 0L) }
            }
            is ConfigurationEvent.ResetTracking -> {
                tracker?.let { it.playerState = it.playerState.copy(shouldSendMidRollContentMetadata = false) }
            }
            is ConfigurationEvent.ResetAll -> {
                // Replaces the whole state with defaults, which leaves
                // shouldSendMidRollContentMetadata true, unlike ResetTracking.
                tracker?.let { it.playerState = TrackingConfiguration() }
            }
        }
    }

    companion object {
        /**
         * Returns null instead of throwing when JSONObject rejects the map, so callers skip the
         * send through ?.let.
         */
        private fun Map<*, *>.toJsonObject(): JSONObject? {
            return try {
                JSONObject(this)
            } catch (_: Throwable) {
                null
            }
        }
    }
}
