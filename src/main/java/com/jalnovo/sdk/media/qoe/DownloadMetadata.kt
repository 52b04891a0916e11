/*
 * Records one download's source URL, timing, round-trip time, size, outcome, HTTP status and data
 * type; failureType is the only field that may be null.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DownloadMetadata (
    val cdnUrl: String,
    val downloadStartTime: Long,
    val downloadTotalTime: Long,
    val rtt: Int,
    val downloadByteSize: Int,
    val downloadSuccessful: Boolean,
    val dataType: SnapshotDownloadDataType,
    val httpStatus: Int,
    val failureType: SnapshotDownloadFailure?
)
