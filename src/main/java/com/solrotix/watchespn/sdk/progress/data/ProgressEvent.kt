/*
 * Groups one progress report's ids, progress, completion flag and cookie, all non-null.
 */
package com.solrotix.watchespn.sdk.progress.data

internal data class ProgressEvent(
    val swid: String,
    val contentId: String,
    val seriesId: String,
    val cookie: String,
    val progress: String,
    val complete: Boolean
)
