/*
 * Downloads each presentation of a BIF thumbnail set as a local file on the IO dispatcher and
 * describes each one as a BifSpec. Every presentation gets its own coroutine, and they all share
 * one lazily built HTTP client. A file is saved under a name derived from its first URL, and an
 * existing file is reused instead of being fetched again. Presentations that fail are logged and
 * dropped, so the result can be shorter than the set.
 */
package com.evtetec.dmp.trickplay.sdk

import com.fentatia.player.bif.BifSpec
import com.jalnovo.sdk.BifThumbnailSet
import com.jalnovo.sdk.Presentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Download all thumbnails for the [BifThumbnailSet].
 * @param cacheDir A directory where the thumbnails will be downloaded to.
 */
suspend fun com.jalnovo.sdk.BifThumbnailSet.downloadAllThumbnails(cacheDir: File, playbackRightsContext: String = ""): List<BifSpec> =
    withContext(Dispatchers.IO) {
        // awaitAll returns results in input order, so the specs that survive keep the
        // presentations' order.
        this@downloadAllThumbnails.presentations
            .map {
                // Each presentation downloads concurrently; a thrown exception becomes null here
                // rather than cancelling the others.
                async {
                    // Failed downloads are logged and skipped
                    runCatching { downloadThumbnail(this@downloadAllThumbnails, it, cacheDir, playbackRightsContext) }
                        .onFailure { e -> logcat(LogPriority.ERROR) { "Failed to download thumbnail ${e.asLog()}" } }
                        .getOrNull()
                }
            }
            .awaitAll()
            .filterNotNull()
    }

private fun downloadThumbnail(thumbnailSet: com.jalnovo.sdk.BifThumbnailSet, presentation: Presentation, cacheDir: File, playbackRightsContext: String): BifSpec {
    val fileUrl = presentation.paths.firstOrNull() ?: throw IllegalStateException("Presentation has no paths")
    // The cache key is the hash of the first path, so later calls with the same URL reuse the
    // file.
    val dest = cacheDir.resolve("${fileUrl.hashCode()}.bif")

    if (!dest.exists()) {
        val request = Request.Builder()
            .header("x-playback-rights-authorization", playbackRightsContext)
            .url(fileUrl)
            .build()

        val client =  thumbnailHttpClient
        client.newCall(request).execute().use { resp ->
            if (!resp.isSuccessful) throw IllegalStateException("Failed to download file: HTTP ${resp.code}")
            // A null body throws here, and the caller's runCatching turns that into a skipped
            // thumbnail.
            val body: ResponseBody = resp.body!!
            // The downloaded file is only kept until the JVM exits normally.
            dest.deleteOnExit()

            // The temp file is created in the cache directory, so the rename below stays inside
            // one directory.
            val tmp = File.createTempFile(dest.name, ".part", cacheDir)
            try {
                FileOutputStream(tmp).use { out ->
                    out.write(body.bytes())
                }
                // If the rename fails but dest exists, for example because a concurrent download
                // stored it first, that file is used.
                if (!tmp.renameTo(dest) && !dest.exists()) throw IllegalStateException("Failed to store file")
            } finally {
                // After a successful rename, tmp no longer exists, so this only removes leftovers
                // from failed writes.
                tmp.delete()
            }
        }
    }
    // The file's thumbnails start at the presentation's offset; it has no end bound of its own.
    return BifSpec(filename = dest.toString(),
        startTimeMs = presentation.offsetMilliseconds.toInt(),
        endTimeMs = Int.MAX_VALUE,
        width = thumbnailSet.thumbnailWidth.toInt(),
        height = thumbnailSet.thumbnailHeight.toInt()
    )
}

/**
 * All downloads share this client, built on first use with 30-second connect and read timeouts.
 */
private val thumbnailHttpClient by lazy<OkHttpClient> {
    OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
}
