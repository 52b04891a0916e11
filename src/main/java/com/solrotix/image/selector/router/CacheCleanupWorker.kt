/*
 * Deletes files in cacheDir/selector/images that were last modified more than one day ago, once
 * WorkManager runs it. It returns success even when the directory is absent; only IOException or
 * SecurityException yield failure.
 */
package com.solrotix.image.selector.router

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evtetec.log.DevLog
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class CacheCleanupWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        return try {
            // --- Clean cached images ---
            val rootCacheDir = applicationContext.cacheDir
            val selectorDir = File(rootCacheDir, "/selector/images")

            if (selectorDir.exists()) {
                val childFiles = selectorDir.listFiles()
                // listFiles returns null when the path is not a readable directory, and nothing is
                // deleted then.
                childFiles?.forEach { file ->
                    val modifiedTime = file.lastModified()
                    // The cutoff is 86,400,000 ms: a file touched 25 hours ago (90,000,000 ms) is
                    // deleted, and one touched 23 hours ago is kept.
                    if (System.currentTimeMillis() - modifiedTime > TimeUnit.DAYS.toMillis(1)) { // 1 day
                        file.delete()
                    }
                }
            }
            Result.success()
        } catch (e: IOException) {
            DevLog.error("CacheCleanupWorker: I/O error cleaning cache: $e")
            Result.failure()
        } catch (e: SecurityException) {
            DevLog.error("CacheCleanupWorker: Security error cleaning cache: $e")
            Result.failure()
        }
    }
}
