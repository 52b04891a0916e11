/*
 * Lists the event kinds that each NielsenEventData is tagged with.
 */
package com.solrotix.analytics.tracker.nielsen.video.model

internal enum class NielsenEventType {
    PLAY,
    AD_METADATA,
    CONTENT_METADATA,
    STOP,
    END,
    ID3,
    AD_PLAY_HEAD,
    CONTENT_PLAY_HEAD,
    DEFAULT
}
