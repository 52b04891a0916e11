package com.jalnovo.sdk.media.offline

import com.jalnovo.sdk.media.ContentIdentifier

/**
 * One media item kept for offline playback: its id and where its download stands.
 */
interface CachedMedia {
    val id: ContentIdentifier
    val status: DownloadStatus
}
