/*
 * Forwards Nielsen events to a NielsenAppSdk. The three public send methods fill in defaults and
 * call sendEventInternal. That method decides from the shared lastEvent whether the event goes
 * through, and dispatch then picks the matching SDK call. lastEvent changes only when an event is
 * dispatched, and play-head events never change it.
 */
package com.solrotix.analytics.tracker.nielsen.video.configuration

import com.solrotix.analytics.tracker.nielsen.video.model.NielsenEventData
import com.solrotix.analytics.tracker.nielsen.video.model.NielsenEventType
import com.solrotix.analytics.tracker.nielsen.video.model.NielsenTrackingType
import com.solrotix.logging.Loggable
import com.solrotix.logging.logDebug
import com.solrotix.logging.makeLogTag
import org.json.JSONObject

/**
 * High-level event dispatcher for Nielsen video SDK.
 * Translates NielsenEventType + event data into SDK calls.
 * Handles END/STOP/CONTENT_METADATA deduplication and event routing to the underlying NielsenAppSdk.
 */
internal class NielsenEventSender(val sdk: NielsenAppSdk) : Loggable {

    /**
     * Starts as DEFAULT, so the first CONTENT_METADATA, END or STOP is dispatched.
     */
    var lastEvent: NielsenEventType = NielsenEventType.DEFAULT

    fun sendEvent(nielsenEvent: NielsenEventType) {
        // Events without a payload get an empty JSONObject, a time of 0 and an empty ID3 tag.
        sendEventInternal(nielsenEvent, org.json.JSONObject(), 0L, "")
    }

    fun sendEventWithData(
        nielsenEvent: NielsenEventType,
        data: JSONObject,
        timeMs: Long = 0,
        id3Tag: String = ""
    ) {
        sendEventInternal(nielsenEvent, data, timeMs, id3Tag)
    }

    fun sendEventWithTime(nielsenEvent: NielsenEventType, playHead: Long) {
        // The play-head position travels as the third NielsenEventData argument, which dispatch
        // reads back as playHead.
        sendEventInternal(nielsenEvent, org.json.JSONObject(), playHead, "")
    }

    /**
     * Dispatches events with dedup logic:
     * - CONTENT_METADATA, END: forwards only if different from the last event
     * - PLAY, AD_METADATA, ID3: always forwards
     * - STOP: forwards unless the last event was END or STOP
     * - PLAY_HEAD events: always forwards
     * - DEFAULT: only logged
     */
    fun sendEventInternal(
        nielsenEvent: NielsenEventType,
        data: JSONObject,
        timeMs: Long,
        id3Tag: String
    ) {
        val event = NielsenEventData(nielsenEvent, data, timeMs, id3Tag)
        when (nielsenEvent) {
            NielsenEventType.CONTENT_METADATA -> {
                // Example: CONTENT_METADATA, CONTENT_PLAY_HEAD, CONTENT_METADATA sends the
                // metadata once, because the play head leaves lastEvent unchanged; a PLAY in
                // between would let the second one through.
                if (nielsenEvent != lastEvent) {
                    dispatch(event)
                    lastEvent = nielsenEvent
                }
            }

            NielsenEventType.PLAY,
            NielsenEventType.AD_METADATA -> {
                dispatch(event)
                lastEvent = nielsenEvent
            }

            NielsenEventType.STOP,
            NielsenEventType.END -> {
                // Example: after END, both END and STOP are dropped; after STOP, a second STOP is
                // dropped but END still goes out.
                if (lastEvent != NielsenEventType.END && nielsenEvent != lastEvent) {
                    dispatch(event)
                    lastEvent = nielsenEvent
                }
            }

            // Not recorded in lastEvent, so frequent play-head updates do not reset deduplication.
            NielsenEventType.AD_PLAY_HEAD,
            NielsenEventType.CONTENT_PLAY_HEAD -> dispatch(event)

            NielsenEventType.ID3 -> {
                dispatch(event)
                lastEvent = nielsenEvent
            }

            NielsenEventType.DEFAULT -> {
                logDebug { "Ignoring event: $nielsenEvent" }
            }
        }
    }

    /**
     * Invokes the actual SDK method based on event type.
     * Maps NielsenEvent to corresponding NielsenAppSdk function.
     */
    fun dispatch(eventData: NielsenEventData) {
        // Only the SDK call differs per type; STOP and END ignore the data, and both metadata
        // types go through loadMetadata.
        when (eventData.event) {
            NielsenEventType.PLAY -> {
                logDebug { "Dispatching play event: ${eventData.data}"}
                sdk.play(eventData.data)
                logDebug { "Dispatched successfully" }
            }

            NielsenEventType.AD_METADATA,
            NielsenEventType.CONTENT_METADATA -> {
                sdk.loadMetadata(eventData.data)
                logDebug { "Dispatched metadata: ${eventData.data}" }
            }

            NielsenEventType.STOP -> {
                sdk.stop()
                logDebug { "Dispatched stop" }
            }

            NielsenEventType.END -> {
                sdk.end()
                logDebug { "Dispatched end" }
            }

            NielsenEventType.CONTENT_PLAY_HEAD,
            NielsenEventType.AD_PLAY_HEAD -> {
                // A null play head is sent to the SDK as 0.
                sdk.setPlayheadPosition(eventData.playHead ?: 0L)
                logDebug { "Dispatched play head: ${eventData.playHead}" }
            }

            NielsenEventType.ID3 -> {
                sdk.sendID3(eventData.id3Tag)
                logDebug { "Dispatched ID3 tag" }
            }

            NielsenEventType.DEFAULT -> {
                logDebug { "Ignoring event: ${eventData.event}" }
            }
        }
    }

    override val logTag: String get() = makeLogTag()

    companion object {
        private val trackingType: NielsenTrackingType = NielsenTrackingType.DCR
    }
}
