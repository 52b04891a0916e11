package com.solrotix.dss.player.drm

/**
 * The DRM info of an authenticated session: set when the session learns its stream type and licence URL, dropped on
 * release.
 */
class AuthDrmInfoProvider : DrmInfoProvider {
    private var drmInfo: DrmInfo = DrmInfo.None()

    override fun drmInfo(): DrmInfo = drmInfo

    override fun updateDrmInfo(streamType: DssStreamType, licenseUrl: String) {
        drmInfo = DrmInfo.Licensed(streamType, licenseUrl)
    }

    override fun release() {
        drmInfo = DrmInfo.None()
    }
}
