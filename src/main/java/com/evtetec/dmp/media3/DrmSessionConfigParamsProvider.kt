/*
 * Supplies DRM session parameters for a playback session, taken from the current media parameters'
 * playback parameters.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.drm.DrmSessionConfigParams
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import javax.inject.Inject
import javax.inject.Provider

@Suppress("UnstableApiUsage")
@PlaybackSessionScope
class DrmSessionConfigParamsProvider @Inject constructor(
    private val mediaParametersProvider: MediaParametersProvider,
) : Provider<DrmSessionConfigParams> {
    override fun get(): DrmSessionConfigParams {
        // Falls back to a default DrmSessionConfigParams when any link in the chain is null, so
        // get() never returns null.
        return mediaParametersProvider.get()?.playbackParameters?.drmSessionConfigParams ?: DrmSessionConfigParams()
    }
}
