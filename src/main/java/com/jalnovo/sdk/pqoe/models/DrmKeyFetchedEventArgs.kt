package com.jalnovo.sdk.pqoe.models

/**
 * Details of a DRM license fetch.
 *
 * drmKeyId: DRM key id for which the license was fetched.
 *
 * fetchLicenseDuration: duration of the license request.
 *
 * fetchLicenseStartTime: time when the license request was started.
 *
 * playheadPosition: playhead position of the video.
 *
 * serverRequest: details of the server request.
 */
data class DrmKeyFetchedEventArgs(
    val drmKeyId: String?,
    val fetchLicenseDuration: Int,
    val fetchLicenseStartTime: Long,
    val playheadPosition: Long,
    val serverRequest: ServerRequest,
)
