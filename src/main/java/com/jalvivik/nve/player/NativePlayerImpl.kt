/*
 * Sends every player call straight into native code: apart from nDeInit, each member is an
 * external declaration whose body comes from the library that the companion loads. A companion
 * object is set up while its enclosing class is initialized, so the library is loaded before the
 * first instance exists and every external call can link. JNI matches these methods by package,
 * class and method name unless the native side registers them itself, so moving or renaming the
 * class or a member can make calls fail with UnsatisfiedLinkError.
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
 * JNI bridge that forwards player calls to the native library.
 */
class NativePlayerImpl : NativePlayer {

    companion object {
        /**
         * Runs once per class loader; if the library cannot be found, initializing the class fails
         * and no instance can be made.
         */
        init {
            System.loadLibrary("jni_mediax_player")
        }
    }

    /**
     * Calls nDeInitRust before nDeInitCpp; an exception from the first call means the second never
     * runs.
     */
    override fun nDeInit() {
        nDeInitRust()
        nDeInitCpp()
    }

    /**
     * These are private, so callers can reach them only through nDeInit and in its fixed order.
     */
    private external fun nDeInitCpp()
    private external fun nDeInitRust()

    override external fun nAdkInit()

    override external fun nClientProcess()

    override external fun nRemoteProcess()

    /**
     * The return type is nullable, so the native side may return null in place of a capabilities
     * instance.
     */
    override external fun nCapabilities(): Instance<Capabilities>?

    override external fun setContext(uiContext: Context?)

    override external fun nSendSIMID(message: String)

    override external fun nBufferedRange(): MediaRange?

    override external fun nEventProcess(player: Any, listener: Any, interval: Long): Boolean

    override external fun nInjectRecipe(recipe: String): String?

    override external fun nGetVersion(): String?

    override external fun nLoad(
        input: String,
        drm: String,
        offlineVideoIndex: Int,
        offlineAudioIndexes: IntArray,
        offlineSubtitleIndexes: IntArray,
        startPositionMs: Int,
        startProgramDateTimeMs: Long,
        pcsConfig: String?
    )


    override external fun onSurfaceCreated(surface: Surface?)

    override external fun onSurfaceChanged(format: Int, width: Int, height: Int)

    override external fun onSurfaceDestroyed(surface: Surface?)

    override external fun setSurface(surface: Surface?)

    /**
     * There is no default for reload here, because the override takes the interface's false
     * default.
     */
    override external fun nStop(reload: Boolean)

    override external fun nPlay()

    override external fun nPause()

    override external fun nInit()


    override external fun nSeek(positionSeconds: Float)

    override external fun nSeekableRange(): MediaRange?

    override external fun nGetBufferedPosition(): Float

    override external fun nIsLive(): Boolean

    override external fun nStoreLicense(licenseByte: ByteArray)

    override external fun nSetTextTrack(mainTrackId: Byte, assetTrackId: Byte, assetContentType: String)

    override external fun nSetTextTrackVisibility(isVisible: Boolean)

    override external fun nSetAudioTrack(mainTrackId: Byte, assetTrackId: Byte, assetContentType: String)

    override external fun nSetPreferredAudioMimeTypes(mimeTypes: String)

    override external fun nSetUserAgent(userAgent: String)

    override external fun nSetVolume(volume: Float): Boolean

    override external fun nGetVolume(): Float

    override external fun nSetPlaybackSpeed(rate: Float)


    override external fun nGetVideoSize(): VideoSize?

    override external fun nGetVideoDecoderCounters(): VideoDecoderCounterStats?

    override external fun nGetAudioDecoderCounters(): AudioDecoderCounterStats?

    override external fun nSetPlayerConfig(config: Instance<PlayerConfig>)

    override external fun nSetOfflineDrm(keySetId: ByteArray): Boolean

    override external fun nGetAudioTracks(): Instance<MutableList<AudioTrack>>?

    override external fun nSeekToLive()

    override external fun nGetTextTracks(): Instance<MutableList<TextTrack>>?

}
