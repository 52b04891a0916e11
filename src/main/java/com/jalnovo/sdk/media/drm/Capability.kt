package com.jalnovo.sdk.media.drm

import androidx.annotation.Keep

/**
 * The Widevine capability that the DRM service grants this device, from none up to UHD; the player
 * caps its resolution by it (none and hd at 1280x720, fhd at 1920x1080, uhd at 3840x2160).
 */
@Keep
enum class Capability {
    none,
    hd,
    fhd,
    uhd
}
