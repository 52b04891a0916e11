/*
 * Lists the states a download session can report.
 */
package com.evtetec.dmp.download

enum class DownloadState {
    Created, NotDownloaded, Pending, Downloading, Paused, Completed, MissingCache, Failed, PartiallyDownloaded, Cancelled
}
