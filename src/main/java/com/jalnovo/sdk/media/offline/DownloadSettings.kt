package com.jalnovo.sdk.media.offline

/**
 * How downloads run: the number of downloads that may run at once (one at a time unless the app
 * sets more).
 */
data class DownloadSettings(
    val concurrentDownloads: Int = 1
)
