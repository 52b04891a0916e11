/*
 * Picks the seek enforcement behavior for the current playback, or null when none applies. Each
 * call re-reads the pcsResponseProvider response and the media item payload, so the providers in
 * this package see current state rather than a cached value.
 */
package com.evtetec.dmp.media3.ads

import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.internal.pbo.PcsResponseProvider
import com.evtetec.dmp.internal.pbo.SeekEnforcementBehavior
import com.evtetec.dmp.internal.pbo.seekEnforcementBehaviors
import com.evtetec.dmp.media3.MediaItemPayloadProvider
import javax.inject.Inject

@PlaybackSessionScope
class SeekEnforcementBehaviorProvider @Inject constructor(
    private val pcsResponseProvider: PcsResponseProvider,
    private val mediaItemPayloadProvider: MediaItemPayloadProvider,
) {
    fun activeSeekEnforcementBehavior(): SeekEnforcementBehavior? {
        // A missing ads section, live section or flag counts as disabled.
        val enabled = pcsResponseProvider.get()
            .ads?.live?.seekEnforcementBehaviorEnabled ?: false
        if (!enabled) {
            return null
        }

        // don't override VOD playouts, only handle live playouts
        val mediaItemPayload = mediaItemPayloadProvider.get() ?: return null
        if (!mediaItemPayload.isLive) {
            return null
        }
        // A live item without a payload, or a payload without behaviors, also yields null.
        val payload = mediaItemPayload.payload() ?: return null

        return payload.seekEnforcementBehaviors()
            ?.let { seekEnforcementBehaviors ->
                if (payload.stream.playbackRights?.airing?.isRecording == true) {
                    seekEnforcementBehaviors.isRecording
                } else {
                    seekEnforcementBehaviors.default
                }
            }
    }
}
