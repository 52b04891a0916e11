/*
 * Supplies the snap target for forward seeks over an ad break, read from the live seek enforcement
 * behavior.
 */
package com.evtetec.dmp.media3.ads

import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.internal.pbo.SeekLocation
import javax.inject.Inject
import javax.inject.Provider

@PlaybackSessionScope
class ForwardSeekSnapToProvider @Inject constructor(
    private val seekEnforcementBehaviorProvider: SeekEnforcementBehaviorProvider,
) : Provider<SeekLocation> {
    override fun get(): SeekLocation {
        // As with backward seeks, a missing behavior or a null setting defaults to
        // SeekLocation.start, not to the end.
        return seekEnforcementBehaviorProvider
            .activeSeekEnforcementBehavior()
            ?.forwardSeekSnapTo
            ?: SeekLocation.start
    }
}
