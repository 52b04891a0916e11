package com.solrotix.dss.player.drm

/**
 * The DRM that the current stream is played with, and where its licence comes from.
 */
sealed class DrmType {
    data class Widevine(val licenseUrl: String) : DrmType()

    data class PlayReady(val licenseUrl: String) : DrmType()

    object Clear : DrmType()
}
