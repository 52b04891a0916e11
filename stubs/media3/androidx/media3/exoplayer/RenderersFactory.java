// Stand-in for androidx.media3.exoplayer.RenderersFactory (media3 is not served): builds the renderers that a player
// runs, handing each the listener of its kind. The renderers are the served ExoPlayer 2.19.1 ones (see Renderer).
// toExo() makes the com.google.android.exoplayer2.RenderersFactory that ExoPlayer.Builder gives the ExoPlayer it
// builds: the player's listeners are handed to this factory under their media3 names, and the renderers it builds
// are handed back as ExoPlayer's.
package androidx.media3.exoplayer;

import android.os.Handler;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public interface RenderersFactory {

  Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener,
      AudioRendererEventListener audioRendererEventListener, TextOutput textRendererOutput,
      MetadataOutput metadataRendererOutput);

  /** The ExoPlayer 2.19.1 factory that asks this one for the renderers. */
  static com.google.android.exoplayer2.RenderersFactory toExo(RenderersFactory factory) {
    if (factory.getClass() == DefaultRenderersFactory.class) {
      return ((DefaultRenderersFactory) factory).exo;
    }
    return (eventHandler, videoListener, audioListener, textOutput, metadataOutput) -> {
      Renderer[] renderers = factory.createRenderers(eventHandler, VideoRendererEventListener.fromExo(videoListener),
          AudioRendererEventListener.fromExo(audioListener), TextOutput.fromExo(textOutput),
          metadata -> metadataOutput.onMetadata(androidx.media3.common.Metadata.toExo(metadata)));
      com.google.android.exoplayer2.Renderer[] exoRenderers = new com.google.android.exoplayer2.Renderer[renderers.length];
      for (int i = 0; i < renderers.length; i++) {
        exoRenderers[i] = Renderer.toExo(renderers[i]);
      }
      return exoRenderers;
    };
  }
}
