package com.evtetec.dmp

/**
 * Information about HTTP downloads.
 *
 * @property duration The duration of the download.
 * @property httpStatus The HTTP status code returned by the download request.
 * @property latency The latency of the download request.
 * @property url The URL of the download.
 * @property networkLibraryErrorCode The error code, if any, received from the network library
 *   performing the download.
 * @property sizeInBytes The size of the download, in bytes.
 */
data class DownloadInfo(
    val duration: Long = 0L,
    val httpStatus: Int = 0,
    val latency: Long = 0L,
    val url: String = "",
    val networkLibraryErrorCode: Int = 0,
    val sizeInBytes: Int = 0
)
