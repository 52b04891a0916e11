package com.jalnovo.sdk.media.offline

/**
 * Where the download of one cached media item stands, with the progress it had reached. A media
 * item that was never asked for is None; a removed one stays Tombstoned until it is purged.
 */
sealed class DownloadStatus(val progress: DownloadProgress) {

    /** Never requested. */
    class None : DownloadStatus(DownloadProgress())

    /** Asked for; its license and thumbnails are being fetched before it is queued. */
    class Requested(bytesDownloaded: Long, percentageComplete: Float) :
        DownloadStatus(DownloadProgress(bytesDownloaded, percentageComplete))

    /** Waiting for a free download slot. */
    class Queued(bytesDownloaded: Long, percentageComplete: Float) :
        DownloadStatus(DownloadProgress(bytesDownloaded, percentageComplete))

    /** Downloading. */
    class InProgress(bytesDownloaded: Long, percentageComplete: Float) :
        DownloadStatus(DownloadProgress(bytesDownloaded, percentageComplete))

    /** Paused by the user or the app. */
    class Paused(bytesDownloaded: Long, percentageComplete: Float) :
        DownloadStatus(DownloadProgress(bytesDownloaded, percentageComplete))

    /** Stopped by the system (no network, no storage), to resume later. */
    class Interrupted(bytesDownloaded: Long, percentageComplete: Float) :
        DownloadStatus(DownloadProgress(bytesDownloaded, percentageComplete))

    /** Downloaded completely. */
    class Finished(bytesDownloaded: Long, percentageComplete: Float) :
        DownloadStatus(DownloadProgress(bytesDownloaded, percentageComplete))

    /** Failed with [error], at the progress it had reached. */
    class Failed(
        val error: DownloadError,
        bytesDownloaded: Long = 0L,
        percentageComplete: Float = 0f
    ) : DownloadStatus(DownloadProgress(bytesDownloaded, percentageComplete))

    /** Removed. */
    class Tombstoned : DownloadStatus(DownloadProgress())
}

/**
 * The bytes of a download written so far, and the share of the whole, in percent.
 */
data class DownloadProgress(
    val bytesDownloaded: Long = 0L,
    val percentageComplete: Float = 0f
)

/**
 * Why a download failed: the exception that stopped it.
 */
data class DownloadError(val cause: Throwable)
