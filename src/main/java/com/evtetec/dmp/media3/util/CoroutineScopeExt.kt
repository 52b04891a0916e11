/*
 * Cancels the previous job, then launches a coroutine that waits delayMs and prepares whatever
 * player the provider returns at that moment, skipping null.
 */
package com.evtetec.dmp.media3.util

import androidx.media3.exoplayer.ExoPlayer
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun CoroutineScope.scheduleDelayedPrepare(
    playerProvider: Provider<ExoPlayer?>,
    delayMs: Long,
    existingJob: Job?,
): Job {
    existingJob?.cancel()
    return launch {
        delay(delayMs)
        playerProvider.get()?.prepare()
    }
}
