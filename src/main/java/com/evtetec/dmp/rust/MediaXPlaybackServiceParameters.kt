/*
 * Configures a playback service: partner and platform parameters are required, while user agent
 * and log level have defaults.
 */
package com.evtetec.dmp.rust

data class MediaXPlaybackServiceParameters(
        val partner: MediaXPartner,
        val platformParameters: MediaXPlatformParameters,
        val userAgent: String = "Android",
        val logLevel: String = "off",
)
