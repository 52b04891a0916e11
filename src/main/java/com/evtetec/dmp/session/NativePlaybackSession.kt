/*
 * Binds JniPlaybackSession to external functions in the jni_mediax_player library. Surface
 * callbacks take no handle, while the session operations take nativeHandle to pick the native
 * session. Scrub and seek return native result objects. Subscribe passes a
 * MediaXPlaybackSessionJniBridge listener to native code.
 */
package com.evtetec.dmp.session

import android.view.Surface
import com.evtetec.dmp.rust.MediaXClickType
import com.evtetec.dmp.rust.MediaXMediaPreferencesInfo
import com.evtetec.dmp.rust.MediaXPlaybackSessionJniBridge
import com.evtetec.dmp.rust.MediaXPositionType
import com.evtetec.dmp.rust.MediaXReleaseCause
import com.evtetec.dmp.rust.MediaXScrubResultInfo
import com.evtetec.dmp.rust.MediaXSeekCause
import com.evtetec.dmp.rust.MediaXSeekResult

class NativePlaybackSession : JniPlaybackSession {

    companion object {
        /**
         * Runs when the class is initialized, so the library loads before any external method is
         * called. System.loadLibrary throws UnsatisfiedLinkError if the library cannot be found.
         */
        init {
            System.loadLibrary("jni_mediax_player")
        }
    }

    external override fun setSurface(surface: Surface?)
    external override fun onSurfaceCreated(surface: Surface?)
    external override fun onSurfaceChanged(format: Int, width: Int, height: Int)
    external override fun onSurfaceDestroyed(surface: Surface?)

    external override fun onClick(nativeHandle: Long, type: MediaXClickType, data:String)
    external override fun notifyRollover(nativeHandle: Long, endingAvailId: String, startingAvailId: String)

    /**
     * The pause flag travels with the position, so scrubbing and pausing are a single native call.
     */
    external override fun scrub(nativeHandle: Long, position: Long, pause: Boolean): MediaXScrubResultInfo
    external override fun seek(nativeHandle: Long, position: Long, cause: MediaXSeekCause, resume: Boolean): MediaXSeekResult

    external override fun start(nativeHandle: Long, positionType: MediaXPositionType)
    /**
     * extraPrepareParams is nullable and is passed through unchanged.
     */
    external override fun prepare(nativeHandle: Long, positionType: MediaXPositionType, extraPrepareParams: ExtraPrepareParams?)
    external override fun resume(nativeHandle: Long)
    external override fun pause(nativeHandle: Long)
    external override fun release(nativeHandle: Long, cause: MediaXReleaseCause)

    external override fun setMediaPreferences(nativeHandle: Long, preferences: MediaXMediaPreferencesInfo)
    external override fun subscribe(nativeHandle: Long, listener: MediaXPlaybackSessionJniBridge)
}
