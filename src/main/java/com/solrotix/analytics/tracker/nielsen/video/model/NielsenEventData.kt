/*
 * Bundles one event type with its optional JSON payload, playhead and ID3 tag.
 */
package com.solrotix.analytics.tracker.nielsen.video.model

import org.json.JSONObject

internal data class NielsenEventData(
    val event: NielsenEventType,
    val data: JSONObject?,
    val playHead: Long?,
    val id3Tag: String?
)
