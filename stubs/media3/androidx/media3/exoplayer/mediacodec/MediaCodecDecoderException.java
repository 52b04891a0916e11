// Stand-in for androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException (media3 is not served): a platform
// decoder failed while decoding. It carries the fields of the served ExoPlayer 2.19.1
// com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException, which fromExo() shows under its media3 name.
package androidx.media3.exoplayer.mediacodec;

import androidx.annotation.Nullable;

public class MediaCodecDecoderException extends Exception {

  @Nullable public final MediaCodecInfo codecInfo;
  @Nullable public final String diagnosticInfo;

  protected MediaCodecDecoderException(com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException exo) {
    super(exo.getMessage(), exo.getCause());
    this.codecInfo = MediaCodecInfo.fromExo(exo.codecInfo);
    this.diagnosticInfo = exo.diagnosticInfo;
    setStackTrace(exo.getStackTrace());
  }

  /** The same failure as an ExoPlayer 2.19.1 decoder's; null stays null. */
  @Nullable
  public static MediaCodecDecoderException fromExo(@Nullable com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException exo) {
    if (exo == null) {
      return null;
    }
    if (exo instanceof com.google.android.exoplayer2.video.MediaCodecVideoDecoderException) {
      return androidx.media3.exoplayer.video.MediaCodecVideoDecoderException.fromExo(
          (com.google.android.exoplayer2.video.MediaCodecVideoDecoderException) exo);
    }
    return new MediaCodecDecoderException(exo);
  }
}
