// Stand-in for androidx.media3.exoplayer.Renderer (media3 is not served): a renderer of one track type, as the
// code names it. The renderers a player runs are the served ExoPlayer 2.19.1 com.google.android.exoplayer2.Renderer:
// fromExo() shows one under its media3 name and toExo() gives back the ExoPlayer renderer.
package androidx.media3.exoplayer;

import androidx.annotation.Nullable;

public interface Renderer {

  String getName();

  int getTrackType();

  /** An ExoPlayer 2.19.1 renderer as a media3 renderer; null stays null. */
  @Nullable
  static Renderer fromExo(@Nullable com.google.android.exoplayer2.Renderer exo) {
    if (exo == null || exo instanceof Renderer) {
      return (Renderer) exo;
    }
    return new ExoRenderer(exo);
  }

  /** The ExoPlayer 2.19.1 renderer that a media3 renderer is; null stays null. */
  @Nullable
  static com.google.android.exoplayer2.Renderer toExo(@Nullable Renderer renderer) {
    if (renderer instanceof ExoRenderer) {
      return ((ExoRenderer) renderer).exo;
    }
    if (renderer instanceof androidx.media3.exoplayer.mediacodec.MediaCodecRenderer) {
      return ((androidx.media3.exoplayer.mediacodec.MediaCodecRenderer) renderer).exoRenderer();
    }
    return (com.google.android.exoplayer2.Renderer) renderer;
  }

  /** An ExoPlayer 2.19.1 renderer under its media3 name. */
  class ExoRenderer implements Renderer {
    final com.google.android.exoplayer2.Renderer exo;

    protected ExoRenderer(com.google.android.exoplayer2.Renderer exo) {
      this.exo = exo;
    }

    @Override
    public String getName() {
      return exo.getName();
    }

    @Override
    public int getTrackType() {
      return exo.getTrackType();
    }

    @Override
    public boolean equals(@Nullable Object o) {
      return o instanceof ExoRenderer && exo.equals(((ExoRenderer) o).exo);
    }

    @Override
    public int hashCode() {
      return exo.hashCode();
    }
  }
}
