/*
 * Reports whether a media item has finished downloading by querying the offline API's download
 * status and suspending until the Rx result arrives.
 */
package com.evtetec.dmp.media3.offline

import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.offline.DownloadStatus
import com.jalnovo.sdk.media.offline.OfflineMediaApi
import kotlinx.coroutines.rx2.await

/**
 * Checks if the media described by [mediaDescriptor] has previously been downloaded.
 */
suspend fun OfflineMediaApi.isDownloaded(mediaDescriptor: MediaDescriptor?): Boolean {
    // A missing descriptor or an UNKNOWN identifier counts as not downloaded, and the API is not
    // queried.
    if (mediaDescriptor == null ||
        mediaDescriptor.contentIdentifier == ContentIdentifier.UNKNOWN
    ) {
        return false
    }

    val downloadStatus = getDownloadStatus(mediaDescriptor.contentIdentifier).await()
    return downloadStatus is DownloadStatus.Finished
}
