/*
 * Decides the playout-required flag, giving an active live seek enforcement behavior precedence
 * over the caller's fallback.
 */
package com.evtetec.dmp.media3.ads

import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.media3.MediaItemPayloadProvider
import javax.inject.Inject

@PlaybackSessionScope
class PlayoutRequiredProvider @Inject constructor(
    private val seekEnforcementBehaviorProvider: SeekEnforcementBehaviorProvider,
    private val mediaItemPayloadProvider: MediaItemPayloadProvider,
) {
    fun effectivePlayoutRequired(fallbackPlayoutRequired: Boolean): Boolean {
        // An active behavior answers outright, even when its value matches the fallback.
        seekEnforcementBehaviorProvider
            .activeSeekEnforcementBehavior()
            ?.let { return it.playoutRequired }

        // Without a behavior, live items never require playout, while VOD or a missing payload
        // uses the fallback.
        return if (mediaItemPayloadProvider.get()?.isLive == true) false else fallbackPlayoutRequired
    }
}
