/*
 * Supplies the parts that a playback session is built from. These are the player adapter and the
 * CDN fallback override given at construction, plus bindings that hand back the default heartbeat
 * dispatcher, stream sampler and session under their interface types.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.internal.configuration.CdnFallbackConfigurationContainer
import com.jalnovo.sdk.internal.media.qoe.DefaultHeartbeatEventDispatcher
import com.jalnovo.sdk.internal.media.qoe.HeartbeatEventDispatcher
import com.jalnovo.sdk.media.PlaybackSession
import com.jalnovo.sdk.media.adapters.AbstractPlayerAdapter
import com.jalnovo.sdk.media.adapters.PlayerAdapter

class PlaybackSessionModule(
    private val playerAdapter: PlayerAdapter,
    private val cdnFallbackOverride: CdnFallbackConfigurationContainer
) {
    /**
     * Throws ClassCastException if the given PlayerAdapter does not extend AbstractPlayerAdapter.
     */
    fun playerAdapter(): AbstractPlayerAdapter = playerAdapter as AbstractPlayerAdapter

    fun cdnOverride(): CdnFallbackConfigurationContainer = cdnFallbackOverride

    fun heartbeatDispatcher(dispatcher: DefaultHeartbeatEventDispatcher): HeartbeatEventDispatcher = dispatcher

    fun streamSampler(sampler: DefaultStreamSampler): StreamSampler = sampler

    fun session(session: DefaultPlaybackSession): PlaybackSession = session
}
