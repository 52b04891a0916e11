/*
 * Reads an interstitial's duration and position from native code on every property access, passing
 * the stored id, so nothing is cached on the Kotlin side. The native library is loaded in the
 * companion's initializer, which runs when the companion is first initialized and therefore before
 * the first native call.
 */
package com.jalvivik.nve.player.mel

import com.jalvivik.androidmediaplugin.data.TimedRange

/**
 * Bridges the NVE JNI with MEL's [TimedRange].
 */
class MediaXInterstitialTimelineManager(
    private val interstitialId: String,
) : TimedRange {

    override val durationMs: Long
        get() = nGetDurationMs(id = interstitialId)

    override val positionMs: Long
        get() = nGetPositionMs(id = interstitialId)

    companion object {
        init {
            System.loadLibrary("jni_mediax_player")
        }

        @JvmStatic
        external fun nGetDurationMs(id: String): Long

        @JvmStatic
        external fun nGetPositionMs(id: String): Long
    }
}
