/*
 * Keeps an ordered, capped set of watched video ids as a JSON array in a file under the app's
 * files directory. saveVideoId reads the set through videoIds, adds the id, evicts the oldest past
 * the cap, and rewrites the file through saveVideoIds. When history is disabled, reads emit an
 * empty Maybe and saves complete without touching storage.
 */
package com.evtetec.mediaplayer.player.watchHistory

import android.app.Application

import com.evtetec.log.DevLog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import io.reactivex.Completable
import io.reactivex.Maybe

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.ParameterizedType
import java.nio.charset.StandardCharsets
import java.util.LinkedHashSet

// This class reads/writes video id information in a json file, in internal device storage, to keep track of auth/non-auth watched videos.
class WatchHistoryRepository(
    private val application: Application,
    val configuration: WatchHistoryConfiguration
) {
    private val moshi: Moshi = Moshi.Builder().build()
    /**
     * Eviction in saveVideoId takes first() as the oldest id, so it relies on the decoded set
     * keeping the file's order.
     */
    private val videoIdListType: ParameterizedType = Types.newParameterizedType(Set::class.java, String::class.java)
    private val videoIdAdapter: JsonAdapter<MutableSet<String>> = moshi.adapter(videoIdListType)

    fun saveVideoId(fileName: String, videoId: String): Completable {
        // Disabled history and blank ids complete at once, so no file is read or written.
        return if (!configuration.enableWatchHistory || videoId.isBlank()) {
            Completable.complete()
        } else {
            // A missing or unreadable file comes back as an empty set, so the first save creates
            // the file.
            videoIds(fileName).flatMapCompletable { savedVideoIdList ->
                if (savedVideoIdList.add(videoId)) {
                    // Drop the oldest entry once the limit is exceeded
                    if (savedVideoIdList.size > configuration.maxVideoStorageCount) {
                        // Only one entry goes per save, so a list already above the cap keeps its
                        // size.
                        savedVideoIdList.remove(savedVideoIdList.first())
                    }
                    saveVideoIds(fileName, savedVideoIdList)
                } else {
                    Completable.complete()
                }
            }
        }
    }

    fun videoIds(fileName: String): Maybe<MutableSet<String>> {
        return if (configuration.enableWatchHistory) {
            Maybe.create<MutableSet<String>> { emitter ->
                try {
                    val file = File(application.filesDir, fileName)
                    val fileInputStream = FileInputStream(file)
                    val json = BufferedReader(InputStreamReader(fileInputStream)).readText()
                    var videoIds: MutableSet<String> = LinkedHashSet()
                    // A blank file, or JSON null on the next line, gives an empty set.
                    if (!json.isBlank()) {
                        videoIds = videoIdAdapter.fromJson(json) ?: LinkedHashSet()
                    }
                    emitter.onSuccess(videoIds)
                } catch (e: IOException) {
                    DevLog.warn("Error trying to return videoIds from the file: $fileName, error: ${e.message}")
                    // Read failures are logged and treated as empty history, so this Maybe
                    // succeeds rather than erroring on IO.
                    emitter.onSuccess(LinkedHashSet())
                }
            }
        } else Maybe.empty()
    }

    private fun saveVideoIds(fileName: String, videoIds: Set<String>): Completable {
        return Completable.create { completableEmitter ->
            var outputStreamWriter: OutputStreamWriter? = null
            try {
                // Copies into a mutable set to match the adapter's type while keeping iteration
                // order.
                val json = videoIdAdapter.toJson(videoIds.toMutableSet())
                val file = File(application.filesDir, fileName)
                // Opening the stream truncates the file, so the whole set is rewritten each time.
                val fileOutputStream = FileOutputStream(file)
                outputStreamWriter = OutputStreamWriter(
                    BufferedOutputStream(fileOutputStream),
                    StandardCharsets.UTF_8
                )
                outputStreamWriter.write(json)
                // Closing flushes the buffered bytes before completion is signalled; the close in
                // finally then does nothing.
                outputStreamWriter.close()
                completableEmitter.onComplete()
            } catch (e: IOException) {
                // Unlike reads, write failures reach the subscriber as errors.
                completableEmitter.onError(e)
            } finally {
                outputStreamWriter?.close()
            }
        }
    }
}
