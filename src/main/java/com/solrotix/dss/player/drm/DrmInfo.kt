package com.solrotix.dss.player.drm

/**
 * What a DRM info provider knows of the stream to play: nothing yet, or its type and licence URL.
 */
sealed class DrmInfo {
    class None : DrmInfo()

    data class Licensed(val streamType: DssStreamType, val licenseUrl: String) : DrmInfo()
}
