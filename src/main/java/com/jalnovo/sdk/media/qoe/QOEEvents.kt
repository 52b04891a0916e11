/*
 * Maps each concrete QoE event data type to the fixed URN string that identifies its event kind; a
 * stateless lookup.
 */
package com.jalnovo.sdk.media.qoe

internal class QOEEvents {
    companion object {
        fun getUrn(event: QoEEventData): String {
            // Branches are checked in order, so the first matching `is` wins if one type extends
            // another; any unlisted type gets an empty string.
            return when (event) {
                is PlaybackEventData -> {
                    "urn:dss:event:client:playback:event:v1"
                }
                is PlaybackStartupEventData -> {
                    "urn:dss:event:client:playback:startup:v1"
                }
                is PlaybackHeartbeatEventData -> {
                    "urn:dss:event:client:playback:heartbeat:v1"
                }
                is ErrorEventData -> {
                    "urn:dss:event:qoe:client:error:v1"
                }
                is PlaybackSnapshotEventData -> {
                    "urn:dss:event:client:playback:snapshot:v1"
                }
                is PlaybackAdEventData -> {
                    "urn:dss:event:client:playback:ad:v1"
                }
                is PlaybackCustomEventData -> {
                    "urn:dss:event:client:playback:custom:v1"
                }
                is InterstitialEventData -> {
                    "urn:dss:event:client:playback:interstitial:v1"
                }
                else -> ""
            }
        }
    }
}
