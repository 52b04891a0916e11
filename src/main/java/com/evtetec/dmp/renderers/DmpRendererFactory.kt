package com.evtetec.dmp.renderers

import android.content.Context
import android.os.Handler
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.video.VideoRendererEventListener
import com.evtetec.dmp.ExoConfigParams
import com.evtetec.dmp.internal.pcs.RendererConfig

/**
 * Renderers of the DMP players: the default ones, plus the metadata renderer that [exoConfigParams]
 * provides, when it provides one. The decoder settings of [rendererConfigProvider] are the DMP video
 * renderer's, which these default renderers don't take; tunneling is set on the track selector.
 */
class DmpRendererFactory(
    context: Context,
    private val rendererConfigProvider: () -> RendererConfig,
    private val exoConfigParams: ExoConfigParams,
) : DefaultRenderersFactory(context) {

    override fun createRenderers(
        eventHandler: Handler,
        videoRendererEventListener: VideoRendererEventListener,
        audioRendererEventListener: AudioRendererEventListener,
        textRendererOutput: TextOutput,
        metadataRendererOutput: MetadataOutput,
    ): Array<Renderer> {
        val renderers = super.createRenderers(
            eventHandler,
            videoRendererEventListener,
            audioRendererEventListener,
            textRendererOutput,
            metadataRendererOutput,
        )
        val metadataRenderer =
            exoConfigParams.metadataRendererProvider(metadataRendererOutput, eventHandler.looper)
                ?: return renderers
        return renderers + metadataRenderer
    }
}
