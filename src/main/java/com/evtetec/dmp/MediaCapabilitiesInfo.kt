package com.evtetec.dmp

/**
 * Information about media capabilities.
 */
data class MediaCapabilitiesInfo(
    /** Supported Video Resolutions */
    val videoResolutions: List<VideoResolution>,
    /** Supported Video Formats */
    val videoFormats: List<VideoFormat>,
    /** Supported Audio Formats */
    val audioFormats: List<AudioFormat>,
) {

    /**
     * Whether any of the supported lists is empty.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val isUndetermined: Boolean
        get() = videoResolutions.isEmpty() || videoFormats.isEmpty() || audioFormats.isEmpty()

    /**
     * Undetermined is shared as a single instance, and its isUndetermined is true. Any other
     * instance with at least one empty list is also undetermined, even if it is not equal to this
     * one.
     */
    companion object {
        /** All supported lists are empty. */
        val Undetermined = MediaCapabilitiesInfo(
            videoResolutions = emptyList(),
            videoFormats = emptyList(),
            audioFormats = emptyList(),
        )
    }
}
