/*
 * Holds the index of the currently playing session and hands it out through get; each accepted
 * change is written into b.a of the manager returned by preloadManager, and a() is then called on
 * it.
 */
package com.evtetec.dmp.sequential

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.preload.l
import javax.inject.Provider
import logcat.LogPriority
import logcat.logcat

@UnstableApi
class ActiveSessionIndexProvider(
    val preloadManager: () -> l,
) : Provider<Int> {
    var index: Int = -1
        set(newIndex) {
            if (field != newIndex) {
                // Negative values are dropped and the old index stays, so the starting -1 is
                // returned only until the first valid set.
                if (newIndex < 0) {
                    logcat(PRELOAD_TAG, LogPriority.WARN) { "Invalid index for media item: $field, skipping setting current playing index" }
                } else {
                    field = newIndex
                    preloadManager().b.a = newIndex
                    preloadManager().a()
                    logcat(PRELOAD_TAG, LogPriority.VERBOSE) { "Current playing session index set to: $field" }
                }
            }
        }

    override fun get(): Int {
        return index
    }
}
