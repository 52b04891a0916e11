/*
 * Reports preload outcomes only to the log: completions at verbose level with the media id, errors
 * at error level with the exception and its stack trace.
 */
package com.evtetec.dmp.sequential

import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.preload.p
import androidx.media3.exoplayer.source.preload.q
import logcat.LogPriority
import logcat.logcat

/** Listener for preloading */
@UnstableApi
internal class DmpPreloadManagerListener : q {
  override fun onCompleted(mediaItem: MediaItem) {
    logcat(PRELOAD_TAG, LogPriority.VERBOSE) { "Preload completed for media item: ${mediaItem.mediaId}" }
  }

  override fun onError(exception: p) {
    logcat(PRELOAD_TAG, LogPriority.ERROR) { "Preload error: $exception ${exception.stackTraceToString()}" }
  }
}
