/*
 * Implements each JniPlaybackSession call shown here as a warning log that never uses the native
 * handle, listener, Surface or other arguments it is given. Calls without a return value just log
 * and return. Scrub and seek return a Blocked result, so callers still get a value of the expected
 * type and can branch on it.
 */
package com.evtetec.dmp.session

import logcat.LogPriority
import logcat.logcat

/** A [JniPlaybackSession] used once the session is released; calls are dropped with a warning. */
class ReleasedJniPlaybackSession : JniPlaybackSession {
    /**
     * The listener is not stored, so this session never delivers callbacks to it.
     */
    override fun subscribe(nativeHandle: Long, listener: com.evtetec.dmp.rust.MediaXPlaybackSessionJniBridge) {
        logcat(LogPriority.WARN) { "subscribe called on a released playback session, no-op" }
    }
    override fun start(nativeHandle: Long, positionType: com.evtetec.dmp.rust.MediaXPositionType) {
        logcat(LogPriority.WARN) { "start called on a released playback session, no-op" }
    }
    override fun notifyRollover(nativeHandle: Long, endingAvailId: String, startingAvailId: String) {
        logcat(LogPriority.WARN) { "notifyRollover called on a released playback session, no-op" }
    }
    override fun onClick(nativeHandle: Long, type: com.evtetec.dmp.rust.MediaXClickType, data: String) {
        logcat(LogPriority.WARN) { "onClick called on a released playback session, no-op" }
    }
    /**
     * The surface lifecycle callbacks here and below only log, so a Surface passed in is never
     * retained.
     */
    override fun onSurfaceChanged(format: Int, width: Int, height: Int) {
        logcat(LogPriority.WARN) { "onSurfaceChanged called on a released playback session, no-op" }
    }
    override fun onSurfaceCreated(surface: android.view.Surface?) {
        logcat(LogPriority.WARN) { "onSurfaceCreated called on a released playback session, no-op" }
    }
    override fun onSurfaceDestroyed(surface: android.view.Surface?) {
        logcat(LogPriority.WARN) { "onSurfaceDestroyed called on a released playback session, no-op" }
    }
    override fun pause(nativeHandle: Long) {
        logcat(LogPriority.WARN) { "pause called on a released playback session, no-op" }
    }
    override fun prepare(nativeHandle: Long,
            positionType: com.evtetec.dmp.rust.MediaXPositionType,
            extraPrepareParams: ExtraPrepareParams?) {
        logcat(LogPriority.WARN) { "prepare called on a released playback session, no-op" }
    }
    /**
     * Releasing again only logs: the cause is ignored and this class makes no further call with
     * the handle.
     */
    override fun release(nativeHandle: Long, cause: com.evtetec.dmp.rust.MediaXReleaseCause) {
        logcat(LogPriority.WARN) { "release called on a released playback session, no-op" }
    }
    override fun resume(nativeHandle: Long) {
        logcat(LogPriority.WARN) { "resume called on a released playback session, no-op" }
    }
    override fun scrub(
        nativeHandle: Long,
        position: Long,
        pause: Boolean
    ): com.evtetec.dmp.rust.MediaXScrubResultInfo {
        logcat(LogPriority.WARN) { "scrub called on a released playback session, returning blocked" }
        // The second field is null, so callers reading it from a Blocked scrub result must handle
        // null.
        return com.evtetec.dmp.rust.MediaXScrubResultInfo(
            com.evtetec.dmp.rust.MediaXSeekResult.Blocked,
            null,
        )
    }
    override fun seek(nativeHandle: Long,
            position: Long,
            cause: com.evtetec.dmp.rust.MediaXSeekCause,
            resume: Boolean): com.evtetec.dmp.rust.MediaXSeekResult {
        logcat(LogPriority.WARN) { "seek called on a released playback session, returning blocked" }
        // Blocked is returned whatever the position, cause or resume flag, so a seek that asks to
        // resume does not resume anything here.
        return com.evtetec.dmp.rust.MediaXSeekResult.Blocked
    }

    override fun setMediaPreferences(nativeHandle: Long,
            preferences: com.evtetec.dmp.rust.MediaXMediaPreferencesInfo) {
        logcat(LogPriority.WARN) { "setMediaPreferences called on a released playback session, no-op" }
    }
    /**
     * This class keeps no reference to the Surface it receives.
     */
    override fun setSurface(surface: android.view.Surface?) {
        logcat(LogPriority.WARN) { "setSurface called on a released playback session, no-op" }
    }
}
