/*
 * Supplies the snap target for backward seeks over an ad break, read from the live seek
 * enforcement behavior.
 */
package com.evtetec.dmp.media3.ads

import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.internal.pbo.SeekLocation
import javax.inject.Inject
import javax.inject.Provider

@PlaybackSessionScope
class BackwardSeekSnapToProvider @Inject constructor(
    private val seekEnforcementBehaviorProvider: SeekEnforcementBehaviorProvider,
) : Provider<SeekLocation> {
    override fun get(): SeekLocation {
        // A missing behavior or a null setting falls back to SeekLocation.start, so the break
        // start is used.
        return seekEnforcementBehaviorProvider
            .activeSeekEnforcementBehavior()
            ?.backwardSeekSnapTo
            ?: SeekLocation.start
    }
}
