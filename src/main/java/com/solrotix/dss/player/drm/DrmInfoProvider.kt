package com.solrotix.dss.player.drm

/**
 * Holds the DRM info of the stream that is being set up; the playback manager reads its DRM type when it plays.
 */
interface DrmInfoProvider {
    fun drmInfo(): DrmInfo

    fun updateDrmInfo(streamType: DssStreamType, licenseUrl: String)

    fun release()

    fun currentDrm(): DrmType = when (val info = drmInfo()) {
        is DrmInfo.Licensed -> when (info.streamType) {
            DssStreamType.DASH_WIDEVINE -> DrmType.Widevine(info.licenseUrl)
            DssStreamType.DASH_PLAYREADY -> DrmType.PlayReady(info.licenseUrl)
            DssStreamType.HLS, DssStreamType.HLS_FAIRPLAY -> DrmType.Clear
        }
        is DrmInfo.None -> DrmType.Clear
    }
}
