// Stand-in for androidx.media3.exoplayer.DefaultRenderersFactory (media3 is not served): the platform's renderers for
// video, audio, text and metadata, built by the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.DefaultRenderersFactory, to which every call is handed on.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * Unlike media3's class, this one offers no setters such as setExtensionRendererMode or
 * setEnableDecoderFallback, only the constructor and createRenderers.
 */
public class DefaultRenderersFactory implements RenderersFactory {

  final com.google.android.exoplayer2.DefaultRenderersFactory exo;

  public DefaultRenderersFactory(Context context) {
    exo = new com.google.android.exoplayer2.DefaultRenderersFactory(context);
  }

  @Override
  public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener,
      AudioRendererEventListener audioRendererEventListener, TextOutput textRendererOutput,
      MetadataOutput metadataRendererOutput) {
    com.google.android.exoplayer2.Renderer[] exoRenderers = exo.createRenderers(eventHandler,
        VideoRendererEventListener.toExo(videoRendererEventListener),
        AudioRendererEventListener.toExo(audioRendererEventListener), TextOutput.toExo(textRendererOutput),
        metadataRendererOutput.toExo());
    Renderer[] renderers = new Renderer[exoRenderers.length];
    for (int i = 0; i < exoRenderers.length; i++) {
      renderers[i] = Renderer.fromExo(exoRenderers[i]);
    }
    return renderers;
  }
}
