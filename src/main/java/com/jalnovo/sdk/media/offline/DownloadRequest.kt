package com.jalnovo.sdk.media.offline

import com.jalnovo.sdk.ThumbnailResolution
import com.jalnovo.sdk.media.MediaItem

/**
 * A request to keep [mediaItem] for offline playback, with the resolution of the thumbnails to
 * keep beside it.
 */
class DownloadRequest(
    val mediaItem: MediaItem,
    val thumbnailResolution: ThumbnailResolution = ThumbnailResolution.ALL
)
