/*
 * Supplies ExoPlayer with DRM session managers that are all built from the same license URL and
 * HTTP data source factory, whatever media item is requested.
 */
package com.evtetec.mediaplayer.player.local

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.drm.j0
import com.google.android.exoplayer2.upstream.HttpDataSource

class DisneyDrmSessionManagerProvider(
    val defaultLicenseUrl: String?,
    val dataSourceFactory: HttpDataSource.Factory
) : DrmSessionManagerProvider {

    /**
     * A new callback and session manager are created on every call, so nothing is shared between
     * media items.
     */
    override fun get(mediaItem: MediaItem): DrmSessionManager {
        val drmCallback =
            j0(defaultLicenseUrl, dataSourceFactory)
        return (DefaultDrmSessionManager.b_2()).c(true).a(drmCallback)
    }
}
