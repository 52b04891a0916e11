/*
 * Runs as WorkManager work: it reads the media id, URL and rendition keys from its input data and
 * builds an ExoPlayer download request from them. The download goes through a cache data source
 * whose writes land in one SimpleCache shared by the whole process. Progress is published under
 * the BYTES_DOWNLOADED and PERCENTAGE_COMPLETE keys, and the result carries MEDIA_ID, plus ERROR
 * on failure.
 */
package com.jalnovo.sdk.internal.media.offline

import android.content.Context
import android.net.Uri
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.io.File

/**
 * Downloads one media item's stream, with the renditions its input names, into the SDK's
 * download cache, reporting the bytes and percentage written as its progress.
 */
internal class MediaDownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val mediaId = inputData.getString(MEDIA_ID) ?: return Result.failure()
        val uri = Uri.parse(inputData.getString(URL) ?: return Result.failure())
        // Each key has the form "period.group.stream", so "0.1.2" gives StreamKey(0, 1, 2). A key
        // with fewer than three parts or a non-numeric part throws here, outside the try below, so
        // no ERROR output is written.
        val streamKeys = inputData.getStringArray(STREAM_KEYS).orEmpty().map { key ->
            val (period, group, stream) = key.split('.').map(String::toInt)
            StreamKey(period, group, stream)
        }
        // The adaptive format (DASH, HLS or SmoothStreaming) is inferred from the URI; for other
        // content the MIME type is null and a progressive download is built.
        val mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(uri))
        val request = DownloadRequest.Builder(mediaId, uri).setMimeType(mimeType).setStreamKeys(streamKeys).build()
        val dataSourceFactory = CacheDataSource.Factory()
            .setCache(cache(applicationContext))
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
        // Runnable::run makes the downloader run its work directly on this worker's thread.
        val downloader = DefaultDownloaderFactory(dataSourceFactory, Runnable::run).createDownloader(request)
        return try {
            downloader.download { _, bytesDownloaded, percentDownloaded ->
                setProgressAsync(workDataOf(BYTES_DOWNLOADED to bytesDownloaded, PERCENTAGE_COMPLETE to percentDownloaded))
            }
            Result.success(workDataOf(MEDIA_ID to mediaId))
        } catch (e: InterruptedException) {
            // An interrupt means the work was stopped, so the partial download is cancelled and
            // WorkManager is asked to run it again.
            downloader.cancel()
            Result.retry()
        } catch (e: Exception) {
            Result.failure(workDataOf(MEDIA_ID to mediaId, ERROR to e.toString()))
        }
    }

    companion object {
        const val TAG = "jalnovoMediaDownload"
        const val MEDIA_ID = "mediaId"
        const val URL = "url"
        const val STREAM_KEYS = "streamKeys"
        const val BYTES_DOWNLOADED = "bytesDownloaded"
        const val PERCENTAGE_COMPLETE = "percentageComplete"
        const val ERROR = "error"

        /**
         * SimpleCache allows only one instance per folder, so cache() is synchronized and the
         * instance is reused by every worker.
         */
        @Volatile
        private var downloadCache: SimpleCache? = null

        /**
         * The one download cache of the process, in the app's files.
         */
        @Synchronized
        fun cache(context: Context): SimpleCache = downloadCache ?: SimpleCache(
            File(context.filesDir, "jalnovo_downloads"),
            NoOpCacheEvictor(),
            StandaloneDatabaseProvider(context)
        ).also { downloadCache = it }
    }
}
