// Stand-in for androidx.media3.exoplayer.audio.AudioRendererEventListener (media3 is not served): the listener that a
// player gives its audio renderers. The one a player has is the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.audio.AudioRendererEventListener: fromExo() shows it under its media3 name and toExo()
// gives it back, so that a renderers factory can hand it on to the renderers it builds.
package androidx.media3.exoplayer.audio;

import androidx.annotation.Nullable;

public interface AudioRendererEventListener {

  @Nullable
  static AudioRendererEventListener fromExo(@Nullable com.google.android.exoplayer2.audio.AudioRendererEventListener exo) {
    return exo == null ? null : new ExoListener(exo);
  }

  @Nullable
  static com.google.android.exoplayer2.audio.AudioRendererEventListener toExo(@Nullable AudioRendererEventListener listener) {
    if (listener instanceof ExoListener) {
      return ((ExoListener) listener).exo;
    }
    return listener == null ? null : new com.google.android.exoplayer2.audio.AudioRendererEventListener() {};
  }

  /** An ExoPlayer 2.19.1 listener under its media3 name. */
  final class ExoListener implements AudioRendererEventListener {
    final com.google.android.exoplayer2.audio.AudioRendererEventListener exo;

    ExoListener(com.google.android.exoplayer2.audio.AudioRendererEventListener exo) {
      this.exo = exo;
    }
  }
}
