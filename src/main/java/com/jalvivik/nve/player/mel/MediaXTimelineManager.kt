/*
 * Reports playback position and duration by asking native code on every read, with no caching. The
 * flag picks the relative timeline (PlaybackProgress) or the absolute one.
 */
package com.jalvivik.nve.player.mel

import com.jalvivik.androidmediaplugin.PlaybackProgress

class MediaXTimelineManager(private val id: String): PlaybackProgress {
  companion object {
    /**
     * This runs when the class initializes, so the library is loaded before any getter.
     */
    init {
      System.loadLibrary("jni_mediax_player")
    }
    @JvmStatic external fun nGetPositionMs(id: String, isAbsolute: Boolean): Long
    @JvmStatic external fun nGetDurationMs(id: String, isAbsolute: Boolean): Long
  }
  override val relativePositionMs: Long
    get() = nGetPositionMs(id, false)

  override val relativeDurationMs: Long
    get() = nGetDurationMs(id, false)

  val absolutePositionMs: Long
    get() = nGetPositionMs(id, true)

  val absoluteDurationMs: Long
    get() = nGetDurationMs(id, true)
}
