/*
 * Lists the tracking calls as a closed set: play, pause, stop and end, content and ad playheads,
 * ad and content metadata, and raw ID3 strings.
 */
package com.solrotix.analytics.tracker.nielsen.video.configuration

internal sealed interface TrackingEvent {
    data class Play(val channelInfo: Map<String, String>) : TrackingEvent

    object EndEvent : TrackingEvent

    object PauseEvent : TrackingEvent

    object StopEvent : TrackingEvent

    class ContentPlayHeadEvent(val position: Long) : TrackingEvent

    class AdPlayHeadEvent(val position: Long) : TrackingEvent

    class AdMetadataEvent(val metadata: Map<String, String>) : TrackingEvent

    /**
     * Requires a LinkedHashMap, which keeps its entries in insertion order.
     */
    data class ContentMetadata(val contentMetadata: LinkedHashMap<String, String>) :
        TrackingEvent

    class Id3Event(val metadata: String) : TrackingEvent
}
