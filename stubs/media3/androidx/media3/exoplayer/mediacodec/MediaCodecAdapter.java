// Stand-in for androidx.media3.exoplayer.mediacodec.MediaCodecAdapter (media3 is not served): the platform codec a
// renderer drives, and the factory that makes it. Both are the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.mediacodec.MediaCodecAdapter ones, under their media3 names (fromExo, toExo).
package androidx.media3.exoplayer.mediacodec;

import androidx.annotation.Nullable;

public interface MediaCodecAdapter {

  /** Wraps an ExoPlayer 2.19.1 codec adapter; null stays null. */
  @Nullable
  static MediaCodecAdapter fromExo(@Nullable com.google.android.exoplayer2.mediacodec.MediaCodecAdapter exo) {
    return exo == null ? null : new ExoAdapter(exo);
  }

  /** The ExoPlayer 2.19.1 codec adapter a media3 one is; null stays null. */
  @Nullable
  static com.google.android.exoplayer2.mediacodec.MediaCodecAdapter toExo(@Nullable MediaCodecAdapter adapter) {
    return adapter == null ? null : ((ExoAdapter) adapter).exo;
  }

  /** An ExoPlayer 2.19.1 codec adapter under its media3 name. */
  final class ExoAdapter implements MediaCodecAdapter {
    final com.google.android.exoplayer2.mediacodec.MediaCodecAdapter exo;

    ExoAdapter(com.google.android.exoplayer2.mediacodec.MediaCodecAdapter exo) {
      this.exo = exo;
    }
  }

  /** Makes the codec adapters of a renderer. */
  interface Factory {

    /** ExoPlayer 2.19.1's default factory. */
    Factory DEFAULT = fromExo(com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Factory.DEFAULT);

    /** An ExoPlayer 2.19.1 factory under its media3 name. */
    static Factory fromExo(com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Factory exo) {
      return new ExoFactory(exo);
    }

    /** The ExoPlayer 2.19.1 factory a media3 one is. */
    static com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Factory toExo(Factory factory) {
      return ((ExoFactory) factory).exo;
    }

    /** An ExoPlayer 2.19.1 factory under its media3 name. */
    final class ExoFactory implements Factory {
      final com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Factory exo;

      ExoFactory(com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Factory exo) {
        this.exo = exo;
      }
    }
  }
}
