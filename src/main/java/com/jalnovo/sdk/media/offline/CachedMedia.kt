package com.jalnovo.sdk.media.offline

/**
 * One media item kept for offline playback: its id and where its download stands.
 */
interface CachedMedia {
    val id: String
    val status: DownloadStatus
}
