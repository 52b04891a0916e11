package com.evtetec.dmp.media3

import android.content.Context
import androidx.media3.common.util.UnstableApi
import com.evtetec.dmp.capabilities.AdvancedAudioCapabilities
import com.evtetec.dmp.internal.capabilities.AdvanceAudioCapabilitiesProvider

/**
 * A singleton provider of [AdvancedAudioCapabilities].
 *
 * [AdvancedAudioCapabilities] hold information about the device's audio support used during
 * media playback.
 */
@OptIn(DmpInternal::class)
@UnstableApi
object AdvancedAudioCapabilitiesProvider {

    /**
     * Returns the [AdvancedAudioCapabilities] instance for the given context.
     *
     * @param context The context used to get the AudioCapabilities.
     */
    fun getInstance(context: Context): AdvancedAudioCapabilities {
        // Delegates to the internal provider, so the instance, and any caching of it per context,
        // is decided there rather than in this object.
        return AdvanceAudioCapabilitiesProvider.getInstance(context)
    }
}
