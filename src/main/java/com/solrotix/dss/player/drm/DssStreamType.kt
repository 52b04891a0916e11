package com.solrotix.dss.player.drm

/**
 * The stream formats, with their DRM, that a licence can be fetched for.
 */
enum class DssStreamType {
    DASH_PLAYREADY,
    DASH_WIDEVINE,
    HLS,
    HLS_FAIRPLAY
}
