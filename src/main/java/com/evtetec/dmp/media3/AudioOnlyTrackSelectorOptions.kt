package com.evtetec.dmp.media3

import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi

/**
 * A data class for configuring how Media3 evaluates audio format support.
 *
 * @param allowAtmos - Should atmos formats be considered for playback?
 * @param forceAtmosSupport - Should atmos formats be overridden to handled, keeping their adaptive and tunneling support?
 * @param supportsAtmos - Does the device support atmos?
 * @param routedAudioDeviceSupportsFormat - Does the destination output audio device support this format?
 */
@UnstableApi
internal data class AudioOnlyTrackSelectorOptions(
    val allowAtmos: () -> Boolean = { true },
    val forceAtmosSupport: () -> Boolean = { false },
    val supportsAtmos: () -> Boolean = { false },
    val routedAudioDeviceSupportsFormat: (Format) -> Boolean = { true },
)
