/*
 * Declares the controls for a download: size it and prepare it from DownloadOptions, then start,
 * pause, resume or cancel it, and watch changes through the events Flow.
 */
package com.evtetec.dmp.download

import kotlinx.coroutines.flow.Flow

interface DownloadSession {
    fun downloadSize(downloadOptions: DownloadOptions): Long
    fun prepareForDownload(downloadOptions: DownloadOptions)
    fun start(isRetry: Boolean)
    fun pause()
    fun resume()
    fun cancel()
    fun events(): Flow<DownloadSessionEvent>
    val dataSource: DownloadSessionDataSource
}
