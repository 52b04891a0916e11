/*
 * Kotlin side of a JNI bridge: every external method here is implemented in the jni_mediax_player
 * native library, which must be loaded before any of them is called.
 */
package com.evtetec.dmp.service

import android.content.Context
import com.evtetec.dmp.rust.MediaXMediaPreferencesInfo
import com.evtetec.dmp.rust.MediaXPlaybackServiceJniBridge
import com.evtetec.dmp.rust.MediaXPlaybackServiceParameters

class NativePlaybackService {

    companion object {
        /**
         * Runs when the class is first initialized, so the library is loaded before any external
         * call; if it cannot be loaded, loadLibrary throws here instead of at the first native
         * call.
         */
        init {
            System.loadLibrary("jni_mediax_player")
        }
    }

    external fun storeLicense(license: ByteArray)
    external fun licenseFailure()
    external fun initialize(
        params: MediaXPlaybackServiceParameters,
        listener: MediaXPlaybackServiceJniBridge
    )
    external fun process(timeSlideMs: Long): Boolean
    external fun nAdkInit()
    external fun setContext(contextObj: Context)
    external fun release()

    external fun createPlaybackSession(
        playbackParameters: Map<String, String>,
        adParameters: Map<String, String>,
        telemetryParameters: Map<String, String>,
        mediaPreferences: MediaXMediaPreferencesInfo,
        availableOffline: Boolean,
        hasPrivacyOptOut: Boolean
    ): Long
}
