package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.internal.pqoe.PauseAdMetadataProvider
import com.evtetec.dmp.internal.pqoe.getPlaceHolderAdMetadata
import com.jalnovo.sdk.pqoe.models.AdMetadata
import logcat.LogPriority
import logcat.logcat

/**
 * Supplies the pause ad metadata of the current interactive pause ad session,
 * falling back to placeholder metadata when there is no session or metadata.
 */
class InteractivePauseAdMetadataProvider(
    val interactivePauseAdSessionProvider: () -> InteractivePauseAdSession?,
) : PauseAdMetadataProvider {
    /**
     * Never returns null: without a session or metadata it logs a warning and returns placeholder
     * metadata so reporting still has a value.
     */
    override val pauseAdMetadata: AdMetadata
        get() = interactivePauseAdSessionProvider()
            ?.getPauseAdMetadata()
            ?: run {
                logcat(LogPriority.WARN) {
                    "InteractivePauseAdMetadataProvider: no pause ad session found"
                }

                getPlaceHolderAdMetadata()
            }
}
