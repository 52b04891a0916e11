/*
 * Resolves the grace period in milliseconds, letting a live seek enforcement override replace the
 * caller's fallback.
 */
package com.evtetec.dmp.media3.ads

import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import javax.inject.Inject

@PlaybackSessionScope
class GracePeriodProvider @Inject constructor(
    private val seekEnforcementBehaviorProvider: SeekEnforcementBehaviorProvider,
) {
    fun effectiveGracePeriodMs(fallbackGracePeriodMs: Long): Long {
        // The override is in seconds, so 30 becomes 30000 ms; with no behavior or a null override
        // the fallback is returned unchanged.
        return seekEnforcementBehaviorProvider
            .activeSeekEnforcementBehavior()
            ?.gracePeriodOverrideSeconds
            ?.times(1_000)
            ?: fallbackGracePeriodMs
    }
}
