/*
 * Exposes read-only queries on a download: its content id, current state, progress and media
 * availability, which may be null.
 */
package com.evtetec.dmp.download

import com.evtetec.dmp.MediaAvailabilityInfo

interface DownloadSessionDataSource {
    fun getContentId(): String
    fun getDownloadSessionState(): DownloadState
    fun getMediaAvailability(): MediaAvailabilityInfo?
    fun getProgress(): Double
}
