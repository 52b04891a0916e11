/*
 * Customises Media3's default renderer set. The audio sink gets the custom buffer sizing, and text
 * is rendered through a single TextRenderer backed by the project's subtitle decoder factory.
 * Video uses either the library's renderers or one BamMediaCodecVideoRenderer, depending on two
 * flags. DefaultRenderersFactory calls these hooks while the player builds its renderers, so the
 * constructor flags must be set before the player is created.
 */
package com.fentatia.player.exo.renderer

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.text.SubtitleDecoderFactory
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.text.TextRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener
import com.fentatia.player.PlayerEvents
import com.fentatia.player.exo.decoder.BufferProvider
import com.fentatia.player.exo.decoder.DSSSubtitleDecoderFactory
import java.util.ArrayList

class BAMRenderersFactory(
    private val context: Context,
    private val events: PlayerEvents,
    val useBamMediaCodecVideoRenderer: Boolean,
    val useJSSubtitleRenderer: Boolean,
    val enableTunneledVideoPlayback: Boolean,
    val minUHDCompressionRatio: Int
) : DefaultRenderersFactory(context) {

    /**
     * Builds the sink from scratch instead of calling super, so any sink customisation in the
     * superclass is replaced; here only buffer sizing, float output and playback params are set.
     */
    override fun buildAudioSink(
        context: Context,
        enableFloatOutput: Boolean,
        enableAudioTrackPlaybackParams: Boolean
    ): AudioSink {
        return DefaultAudioSink
            .Builder(context)
            .setAudioTrackBufferSizeProvider(BAMAudioTrackBufferSizeProvider())
            .setEnableFloatOutput(enableFloatOutput)
            .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
            .build()
    }

    /**
     * Replaces the default entirely: exactly one TextRenderer is added and extensionRendererMode
     * is not consulted, so no extension text renderers appear.
     */
    override fun buildTextRenderers(
        context: Context,
        output: TextOutput,
        outputLooper: Looper,
        extensionRendererMode: Int,
        out: ArrayList<Renderer>
    ) {
        out.add(
            TextRenderer(
                output,
                outputLooper,
                DSSSubtitleDecoderFactory(
                    useJSSubtitleRenderer,
                    SubtitleDecoderFactory.DEFAULT,
                    events,
                    BufferProvider(),
                )
            )
        )
    }

    override fun buildVideoRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: VideoRendererEventListener,
        allowedVideoJoiningTimeMs: Long,
        out: ArrayList<Renderer>
    ) {
        // When both flags are false the library's video renderers are kept; either flag set swaps
        // in the custom renderer. For example, tunneling on with the custom renderer flag off
        // still uses it.
        if (!useBamMediaCodecVideoRenderer && !enableTunneledVideoPlayback) {
            super.buildVideoRenderers(
                context,
                extensionRendererMode,
                mediaCodecSelector,
                enableDecoderFallback,
                eventHandler,
                eventListener,
                allowedVideoJoiningTimeMs,
                out,
            )
        } else {
            // In this branch only this renderer is added, so the superclass video renderers are
            // absent; the drop-count threshold is the constant inherited from
            // DefaultRenderersFactory.
            out.add(
                BamMediaCodecVideoRenderer(
                    context,
                    mediaCodecSelector,
                    allowedVideoJoiningTimeMs,
                    enableDecoderFallback,
                    eventHandler,
                    eventListener,
                    MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY,
                    enableTunneledVideoPlayback,
                    minUHDCompressionRatio,
                )
            )
        }
    }
}
