package com.jalnovo.sdk.internal.media.offline

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.jalnovo.sdk.internal.media.ExoCachedMedia
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.offline.DownloadSettings
import javax.inject.Inject

/**
 * Runs the downloads of cached media as WorkManager work: one unique [MediaDownloadWorker] job per
 * media item, started when the network is up.
 */
internal class DownloadWorkManagerHelper @Inject constructor(private val context: Context) {

    /**
     * Enqueues the download of [media]'s stream with its chosen renditions; a download of the same
     * media already enqueued is kept.
     */
    fun startDownload(transaction: ServiceTransaction, settings: DownloadSettings, media: ExoCachedMedia) {
        val source = media.request.mediaItem.defaultPlaylist.mediaSources.firstOrNull()
            ?: throw IllegalStateException("No source to download for media ${media.id}.")
        val request = OneTimeWorkRequestBuilder<MediaDownloadWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(
                workDataOf(
                    MediaDownloadWorker.MEDIA_ID to media.id.toString(),
                    MediaDownloadWorker.URL to source.primaryContent.toCompleteUrl(),
                    MediaDownloadWorker.STREAM_KEYS to media.renditionKeys
                        .map { "${it.periodIndex}.${it.groupIndex}.${it.streamIndex}" }.toTypedArray()
                )
            )
            .addTag(MediaDownloadWorker.TAG)
            .build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(MediaDownloadWorker.TAG + media.id, ExistingWorkPolicy.KEEP, request)
        transaction.d(
            this,
            "DownloadWorkManagerHelper",
            "Enqueued download of media ${media.id}, up to ${settings.concurrentDownloads} at once.",
            false
        )
    }
}
