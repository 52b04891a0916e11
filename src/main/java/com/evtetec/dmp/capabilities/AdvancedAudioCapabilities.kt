package com.evtetec.dmp.capabilities

/**
 * Defines audio capabilities.
 */
interface AdvancedAudioCapabilities {

    /**
     * Does this device and software support NATIVE Atmos playback.
     */
    fun deviceSupportsAtmosNative(): Boolean

    /**
     * Does this device and software support NATIVE EAC3 playback.
     */
    fun deviceSupportsEAC3Native(): Boolean

    /**
     * Does this device and software support NATIVE DTS:X playback.
     */
    fun deviceSupportsDtsXNative(): Boolean

    /**
     * Does this device support spatialized audio.
     */
    fun deviceSupportsSpatialization(): Boolean

    /**
     * Returns true if the HDMI encodings contain Atmos.
     */
    fun doesHDMIEncodingsContainAtmos(): Boolean

    /**
     * The current output device channel count.
     */
    fun maxChannelCount(): Int

    /**
     * Does the current output device support Atmos playback. This is regardless of if its NATIVE or SPATIALIZED.
     */
    fun outputDeviceSupportsAtmos(): Boolean

    /**
     * Does the current output device support DTS:X.
     */
    fun outputDeviceSupportsDtsX(): Boolean

    /**
     * Does the current output device support EAC3.
     */
    fun outputDeviceSupportsEAC3(): Boolean

    /**
     * Provides a string of audio debug information about the currently selected audio device.
     */
    fun currentOutputDeviceDebugInfo(): String

    /**
     * Does this device support Atmos. This is regardless of if its NATIVE or SPATIALIZED.
     */
    fun supportsAtmos(): Boolean

    /**
     * Does this device support DTS:X. This is regardless of if its NATIVE or SPATIALIZED.
     */
    fun supportsDtsX(): Boolean

    /**
     * Does this device support EAC3. This is regardless of if its NATIVE or SPATIALIZED.
     */
    fun supportsEAC3(): Boolean
}
