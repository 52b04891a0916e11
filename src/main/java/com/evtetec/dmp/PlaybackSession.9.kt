/*
 * Declares the contract for a playback session: it is started with a bundle of parameters and can
 * be told which endpoint is active. The nested data class carries those parameters as one value
 * with read-only properties.
 */
package com.evtetec.dmp

import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.Partner
import java.util.UUID

interface PlaybackSession {

    fun start(params: PqoeParameters)

    fun setActiveEndpoint(url: String, uid: String)

    /**
     * Each construction that omits cpSessionId gets a fresh random UUID string, so two instances
     * built without it differ, while copy() keeps the existing value. cpVideoIndex defaults to
     * zero.
     */
    data class PqoeParameters(
        val actionInfoBlock: String?,
        val activitySessionId: String,
        val contentDurationMs: Int?,
        val contentKeys: Map<String, String>,
        val dictionaryVersion: String,
        val experimentKeys: List<String>,
        val experiments: List<ExperimentsDetails>,
        val interactionId: String?,
        val localMedia: Boolean,
        val mediaPreBuffer: Boolean,
        val mediaTitle: String,
        val pageViewId: String,
        val partner: Partner,
        val playbackIntent: PlaybackIntent,
        val pqmGroupId: String?,
        val pqmVersion: String?,
        val subscriptionId: String,
        val viewingEnvironment: String?,
        val cpSessionId: String = UUID.randomUUID().toString(),
        val cpVideoIndex: Int = 0
    )
}
