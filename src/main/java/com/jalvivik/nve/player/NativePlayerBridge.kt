/*
 * Gives [NativePlayer] its player API as extension functions, mostly in pairs: a caller-facing
 * name such as play, seek or getVolume passes its arguments unchanged to a second extension that
 * holds the body. None of the bodies defined here stores anything, so their calls need no order
 * and may repeat. The getters describe an idle, empty player: zero size, volume and speed, not
 * playing, no seeking, null decoder counters, and j4rs Instance values that wrap default objects
 * or empty lists.
 */
package com.jalvivik.nve.player

import android.content.Context
import android.view.Surface

import androidx.media3.common.VideoSize

import com.jalvivik.nve.player.json.Capabilities
import com.jalvivik.nve.player.json.MediaDecoderCapabilities
import com.jalvivik.nve.player.json.MediaHdmiCapabilities
import com.jalvivik.nve.player.json.MediaRange

import org.astonbitecode.j4rs.api.Instance
import org.astonbitecode.j4rs.api.java2rust.Java2RustUtils

/*
 * Default no-op implementations of the [NativePlayer] operations. Each entry point forwards to
 * its implementation, which does nothing and returns an empty or default value.
 */
internal fun NativePlayer.checkAssetType(assetType: Byte, protocol: Byte, assetContentType: String) {}

/**
 * Entry point for the asset type; setAssetType further down reaches validateAssetType instead, a
 * separate body that also does nothing.
 */
internal fun NativePlayer.applyAssetType(assetType: Byte, protocol: Byte, assetContentType: String) = checkAssetType(assetType, protocol, assetContentType)

internal fun NativePlayer.checkConfig(config: Instance<*>) {}

internal fun NativePlayer.applyConfig(config: Instance<*>) = checkConfig(config)

internal fun NativePlayer.checkUserAgent(userAgent: String) {}

internal fun NativePlayer.setUserAgent(userAgent: String) = checkUserAgent(userAgent)

internal fun NativePlayer.checkMimeTypes(mimeTypes: String) {}

internal fun NativePlayer.setMimeTypes(mimeTypes: String) = checkMimeTypes(mimeTypes)

/**
 * Hands all eight arguments, in order, to validateLoadParams; offlineEndpoint is the only one that
 * may be null. No media is opened and nothing is returned.
 */
internal fun NativePlayer.loadMedia(
    input: String,
    drm: String,
    maxBitrate: Int,
    offlineAudioIndexes: IntArray,
    offlineSubtitleIndexes: IntArray,
    maxSecureWidth: Int,
    durationMs: Long,
    offlineEndpoint: String?,
) {
    validateLoadParams(
        input,
        drm,
        maxBitrate,
        offlineAudioIndexes,
        offlineSubtitleIndexes,
        maxSecureWidth,
        durationMs,
        offlineEndpoint,
    )
}

internal fun NativePlayer.validateLoadParams(
    input: String,
    drm: String,
    maxBitrate: Int,
    offlineAudioIndexes: IntArray,
    offlineSubtitleIndexes: IntArray,
    maxSecureWidth: Int,
    durationMs: Long,
    offlineEndpoint: String?,
) {
}

internal fun NativePlayer.unload() = unloadInternal()

internal fun NativePlayer.unloadInternal() {}

internal fun NativePlayer.reset() = resetInternal()

internal fun NativePlayer.resetInternal() {}

internal fun NativePlayer.prepare() = prepareInternal()

internal fun NativePlayer.prepareAndPlay() = prepareAndPlayInternal()

internal fun NativePlayer.prepareInternal() {}

internal fun NativePlayer.prepareAndPlayInternal() {}

internal fun NativePlayer.dispose() = disposeInternal()

internal fun NativePlayer.disposeInternal() {}

internal fun NativePlayer.flush() = flushInternal()

internal fun NativePlayer.flushInternal() {}

internal fun NativePlayer.play() = playInternal()

internal fun NativePlayer.playInternal() {}

internal fun NativePlayer.pause() = pauseInternal()

internal fun NativePlayer.pauseInternal() {}

/**
 * The only entry point here whose target is nStop rather than an extension in this file;
 * disposeJni defaults to false.
 */
internal fun NativePlayer.stop(disposeJni: Boolean = false) = nStop(disposeJni)

internal fun NativePlayer.release() = releaseInternal()

internal fun NativePlayer.releaseInternal() {}

internal fun NativePlayer.canSeek(startMs: Float): Boolean = canSeekInternal(startMs)

/**
 * Returns false for any startMs, so a caller that asks canSeek before calling seek never seeks.
 */
internal fun NativePlayer.canSeekInternal(startMs: Float): Boolean = false

/**
 * Each of the three surface setters has its own binder; the Surface is not kept, so setting it
 * again has no effect to undo.
 */
internal fun NativePlayer.setVideoSurface(surface: Surface) = bindSurface(surface)

internal fun NativePlayer.bindSurface(surface: Surface) {}

internal fun NativePlayer.setOutputSurface(surface: Surface) = attachSurface(surface)

internal fun NativePlayer.attachSurface(surface: Surface) {}

internal fun NativePlayer.setPreviewSurface(surface: Surface) = bindPreviewSurface(surface)

internal fun NativePlayer.bindPreviewSurface(surface: Surface) {}

internal fun NativePlayer.setMuted(muted: Boolean) = muteInternal(muted)

internal fun NativePlayer.muteInternal(muted: Boolean) {}

internal fun NativePlayer.setLooping(looping: Boolean) = setLoopingInternal(looping)

internal fun NativePlayer.setLoopingInternal(looping: Boolean) {}

/**
 * The three buffer values pass through in the same order; nothing checks that minBufferMs is not
 * above maxBufferMs.
 */
internal fun NativePlayer.setBufferConfig(
    minBufferMs: Int,
    maxBufferMs: Int,
    bufferForPlaybackMs: Int,
) = applyBufferConfig(minBufferMs, maxBufferMs, bufferForPlaybackMs)

internal fun NativePlayer.applyBufferConfig(
    minBufferMs: Int,
    maxBufferMs: Int,
    bufferForPlaybackMs: Int,
) {}

internal fun NativePlayer.getCapabilities(): Instance<*> = createCapabilities()

/**
 * Builds Capabilities from freshly constructed decoder and HDMI capability objects with their own
 * defaults, then wraps the result with Java2RustUtils.createInstance so it can be handed across
 * j4rs. A new Instance is made on each call.
 */
internal fun NativePlayer.createCapabilities(): Instance<*> = Java2RustUtils.createInstance(
    Capabilities(
        decoderAbilities = MediaDecoderCapabilities(),
        hdmiAbilities = MediaHdmiCapabilities(),
    ),
)

internal fun NativePlayer.getCurrentUrl(): String = defaultUrl()

internal fun NativePlayer.defaultUrl(): String = ""

internal fun NativePlayer.getStreamInfo(): Instance<*> = createEmptyStreamInfo()

/**
 * Wraps an empty list, so a reader of stream info sees zero entries; getTrackInfo below builds the
 * same empty wrapper through its own helper.
 */
internal fun NativePlayer.createEmptyStreamInfo(): Instance<*> = Java2RustUtils.createInstance(emptyList<Any>())

internal fun NativePlayer.getTrackInfo(): Instance<*> = createEmptyInstance()

internal fun NativePlayer.createEmptyInstance(): Instance<*> = Java2RustUtils.createInstance(emptyList<Any>())

internal fun NativePlayer.getVideoSize(): VideoSize = defaultVideoSize()

/**
 * Width and height are both zero.
 */
internal fun NativePlayer.defaultVideoSize(): VideoSize = VideoSize(0, 0)

internal fun NativePlayer.getMediaRange(): MediaRange = createDefaultMediaRange()

/**
 * A new MediaRange with its default values on every call; the buffered range below is built the
 * same way.
 */
internal fun NativePlayer.createDefaultMediaRange(): MediaRange = MediaRange()

internal fun NativePlayer.getBufferedRange(): MediaRange = createDefaultBufferedRange()

internal fun NativePlayer.createDefaultBufferedRange(): MediaRange = MediaRange()

internal fun NativePlayer.getVolume(): Float = defaultVolume()

internal fun NativePlayer.defaultVolume(): Float = 0f

internal fun NativePlayer.isPlaying(): Boolean = defaultPlaying()

internal fun NativePlayer.defaultPlaying(): Boolean = false

internal fun NativePlayer.getPlaybackSpeed(): Float = defaultPlaybackSpeed()

/**
 * Reports a speed of 0f, not 1f, and setPlaybackSpeed does not change it.
 */
internal fun NativePlayer.defaultPlaybackSpeed(): Float = 0f

internal fun NativePlayer.setPlaybackSpeed(speed: Float) = applyPlaybackSpeed(speed)

internal fun NativePlayer.applyPlaybackSpeed(speed: Float) {}

internal fun NativePlayer.seek(startMs: Float) = seekInternal(startMs)

internal fun NativePlayer.seekInternal(startMs: Float) {}

internal fun NativePlayer.processRecipe(recipe: String): String = buildRecipe(recipe)

/**
 * Returns an empty string for any recipe.
 */
internal fun NativePlayer.buildRecipe(recipe: String): String = ""

/**
 * Body behind hasKeySetId: false for every keySetId, an empty array included.
 */
internal fun NativePlayer.checkKeySetId(keySetId: ByteArray): Boolean = false

internal fun NativePlayer.hasKeySetId(keySetId: ByteArray): Boolean = checkKeySetId(keySetId)

internal fun NativePlayer.provideLicense(licenseByte: ByteArray) = checkLicense(licenseByte)

internal fun NativePlayer.checkLicense(licenseByte: ByteArray) {}

internal fun NativePlayer.getVideoDecoderCounters(): VideoDecoderCounterStats? =
    fetchVideoDecoderStats()

/**
 * Always null, so callers of getVideoDecoderCounters must handle a missing value; the audio
 * counters below behave the same.
 */
internal fun NativePlayer.fetchVideoDecoderStats(): VideoDecoderCounterStats? = null

internal fun NativePlayer.getAudioDecoderCounters(): AudioDecoderCounterStats? =
    fetchAudioDecoderStats()

internal fun NativePlayer.fetchAudioDecoderStats(): AudioDecoderCounterStats? = null

internal fun NativePlayer.addListener(
    player: Any,
    listener: Any,
    throttleMs: Long,
): Boolean = registerListener(player, listener, throttleMs)

/**
 * Returns false and keeps neither player nor listener; throttleMs is not used.
 */
internal fun NativePlayer.registerListener(
    player: Any,
    listener: Any,
    throttleMs: Long,
): Boolean = false

internal fun NativePlayer.setAssetType(assetType: Byte, protocol: Byte, assetContentType: String) =
    validateAssetType(assetType, protocol, assetContentType)

internal fun NativePlayer.validateAssetType(assetType: Byte, protocol: Byte, assetContentType: String) {}

internal fun NativePlayer.logMessage(message: String) = checkMessage(message)

internal fun NativePlayer.checkMessage(message: String) {}

/**
 * The Context is not retained.
 */
internal fun NativePlayer.attachContext(context: Context) = bindContext(context)

internal fun NativePlayer.bindContext(context: Context) {}
