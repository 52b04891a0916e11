// Stand-in for androidx.media3.exoplayer.video.VideoRendererEventListener (media3 is not served): the listener that a
// player gives its video renderers. The one a player has is the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.video.VideoRendererEventListener: fromExo() shows it under its media3 name and toExo()
// gives it back, so that a renderers factory can hand it on to the renderers it builds.
package androidx.media3.exoplayer.video;

import androidx.annotation.Nullable;

public interface VideoRendererEventListener {

  @Nullable
  static VideoRendererEventListener fromExo(@Nullable com.google.android.exoplayer2.video.VideoRendererEventListener exo) {
    return exo == null ? null : new ExoListener(exo);
  }

  @Nullable
  static com.google.android.exoplayer2.video.VideoRendererEventListener toExo(@Nullable VideoRendererEventListener listener) {
    if (listener instanceof ExoListener) {
      return ((ExoListener) listener).exo;
    }
    return listener == null ? null : new com.google.android.exoplayer2.video.VideoRendererEventListener() {};
  }

  /** An ExoPlayer 2.19.1 listener under its media3 name. */
  final class ExoListener implements VideoRendererEventListener {
    final com.google.android.exoplayer2.video.VideoRendererEventListener exo;

    ExoListener(com.google.android.exoplayer2.video.VideoRendererEventListener exo) {
      this.exo = exo;
    }
  }
}
