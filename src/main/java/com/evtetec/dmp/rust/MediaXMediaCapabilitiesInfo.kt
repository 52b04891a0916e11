/*
 * Capability lists for video resolutions, video formats and audio formats.
 */
package com.evtetec.dmp.rust

data class MediaXMediaCapabilitiesInfo(
    val videoResolutions: List<MediaXVideoResolution>,
    val videoFormats: List<MediaXVideoFormat>,
    val audioFormats: List<MediaXAudioFormat>
)
