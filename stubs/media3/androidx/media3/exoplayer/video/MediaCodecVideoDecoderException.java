// Stand-in for androidx.media3.exoplayer.video.MediaCodecVideoDecoderException (media3 is not served): a platform
// video decoder failed while decoding. It carries the fields of the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.video.MediaCodecVideoDecoderException.
package androidx.media3.exoplayer.video;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException;

public class MediaCodecVideoDecoderException extends MediaCodecDecoderException {

  public final int surfaceIdentityHashCode;
  public final boolean isSurfaceValid;

  private MediaCodecVideoDecoderException(com.google.android.exoplayer2.video.MediaCodecVideoDecoderException exo) {
    super(exo);
    this.surfaceIdentityHashCode = exo.surfaceIdentityHashCode;
    this.isSurfaceValid = exo.isSurfaceValid;
  }

  /** The same failure as an ExoPlayer 2.19.1 video decoder's; null stays null. */
  @Nullable
  public static MediaCodecVideoDecoderException fromExo(@Nullable com.google.android.exoplayer2.video.MediaCodecVideoDecoderException exo) {
    return exo == null ? null : new MediaCodecVideoDecoderException(exo);
  }
}
