/*
 * Declares every call the player makes into native code, and gives each one a body, so an
 * implementer can override only the calls it supports and inherit inert results for the rest. A
 * caller holding this interface must read a null range, track list, size or counter, a false flag,
 * or 0f as "nothing reported" and not as real data, because an unoverridden call returns only
 * these. Time values come in two units: nLoad takes whole milliseconds, while nSeek takes seconds
 * as a Float.
 */
package com.jalvivik.nve.player

import android.content.Context
import android.view.Surface

import androidx.media3.common.VideoSize

import com.jalvivik.nve.player.json.AudioTrack
import com.jalvivik.nve.player.json.Capabilities
import com.jalvivik.nve.player.json.MediaRange
import com.jalvivik.nve.player.json.PlayerConfig
import com.jalvivik.nve.player.json.TextTrack

import org.astonbitecode.j4rs.api.Instance

/**
 * Player backed by the native media library.
 * The default implementations do nothing and return empty values.
 */
interface NativePlayer {

    fun setContext(uiContext: Context?) {
    }

    fun nClientProcess() {
    }

    fun nRemoteProcess() {
    }

    fun nCapabilities(): Instance<Capabilities>? {
        return null
    }

    fun nAdkInit() {
    }

    fun nSendSIMID(message: String) {
    }

    /**
     * Player and listener are typed Any, so nothing here checks what is passed; the default
     * ignores both values and the interval, and returns false.
     */
    fun nEventProcess(player: Any, listener: Any, interval: Long): Boolean {
        return false
    }

    fun nInjectRecipe(recipe: String): String? {
        return null
    }

    fun nGetVersion(): String? {
        return null
    }

    /**
     * startPositionMs is an Int, so it tops out at 2147483647 ms, about 24.8 days, while
     * startProgramDateTimeMs is a Long.
     */
    fun nLoad(
        input: String,
        drm: String,
        offlineVideoIndex: Int,
        offlineAudioIndexes: IntArray,
        offlineSubtitleIndexes: IntArray,
        startPositionMs: Int,
        startProgramDateTimeMs: Long,
        pcsConfig: String?
    ) {
    }

    fun onSurfaceCreated(surface: Surface?) {
    }

    fun onSurfaceDestroyed(surface: Surface?) {
    }

    fun setSurface(surface: Surface?) {
    }

    fun onSurfaceChanged(format: Int, width: Int, height: Int) {
    }

    /**
     * Overrides inherit this reload = false default and may not restate it, which is why
     * implementations declare the parameter without one.
     */
    fun nStop(reload: Boolean = false) {
    }

    fun nPlay() {
    }

    fun nShutdown() {
    }

    fun nPause() {
    }

    fun nInit() {
    }

    fun nDeInit() {
    }

    fun nSeek(positionSeconds: Float) {
    }

    fun nSeekableRange(): MediaRange? {
        return null
    }

    fun nBufferedRange(): MediaRange? {
        return null
    }

    fun nGetBufferedPosition(): Float {
        return 0f
    }

    fun nIsLive(): Boolean {
        return false
    }

    fun nStoreLicense(licenseByte: ByteArray) {
    }

    fun nGetTextTracks(): Instance<MutableList<TextTrack>>? {
        return null
    }

    /**
     * Track ids are Bytes, so only values from -128 to 127 can be passed.
     */
    fun nSetTextTrack(mainTrackId: Byte, assetTrackId: Byte, assetContentType: String) {
    }

    fun nSetTextTrackVisibility(isVisible: Boolean) {
    }

    fun nGetAudioTracks(): Instance<MutableList<AudioTrack>>? {
        return null
    }

    fun nSetAudioTrack(mainTrackId: Byte, assetTrackId: Byte, assetContentType: String) {
    }

    fun nSetPreferredAudioMimeTypes(mimeTypes: String) {
    }

    fun nSetUserAgent(userAgent: String) {
    }

    fun nSetVolume(volume: Float): Boolean {
        return false
    }

    fun nGetVolume(): Float {
        return 0f
    }

    fun nSetPlaybackSpeed(rate: Float) {
    }

    fun nGetVideoSize(): VideoSize? {
        return null
    }

    fun nGetVideoDecoderCounters(): VideoDecoderCounterStats? {
        return null
    }

    fun nGetAudioDecoderCounters(): AudioDecoderCounterStats? {
        return null
    }

    fun nSetPlayerConfig(config: Instance<PlayerConfig>) {
    }

    fun nSetOfflineDrm(keySetId: ByteArray): Boolean {
        return false
    }

    fun nSeekToLive() {
    }
}
