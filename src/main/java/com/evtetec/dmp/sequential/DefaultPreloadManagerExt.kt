/*
 * Adds one media source to a preload manager at a given index. It wraps the source in x with
 * values read from m_2, builds a holder with e.b for that index, stores the holder in f, then
 * calls a().
 */
package com.evtetec.dmp.sequential

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.l
import androidx.media3.exoplayer.source.preload.x
import logcat.LogPriority
import logcat.logcat

const val PRELOAD_TAG = "DMP_DefaultPreloadManager"

@OptIn(UnstableApi::class)
fun l.addMediaSourceAndInvalidate(mediaSource: MediaSource, index: Int) {
  // A negative index is only logged; nothing is wrapped or stored.
  if (index < 0) {
    logcat(PRELOAD_TAG, LogPriority.WARN) { "Invalid index for media source: ${mediaSource.mediaItem.mediaId}, skipping preloading" }
  } else {
    val preloadMediaSource = with(m_2) {
      x(
        mediaSource,
        g,
        d,
        e,
        f,
        c,
        b,
      )
    }
    val mediaSourceHolder =
      androidx.media3.exoplayer.source.preload.e.b(this@addMediaSourceAndInvalidate, preloadMediaSource, index)
    // The key is the media item read back through the wrapper's a_4.
    this@addMediaSourceAndInvalidate.f[preloadMediaSource.a_4.mediaItem] = mediaSourceHolder
    // Called only after the holder is in f.
    this@addMediaSourceAndInvalidate.a()
    logcat(PRELOAD_TAG, LogPriority.VERBOSE) { "Media source added for preloading at index $index, ${mediaSource.mediaItem.mediaId}" }
  }
}
