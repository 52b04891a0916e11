// Stand-in for androidx.media3.exoplayer.mediacodec.MediaCodecRenderer (media3 is not served): the base of the media3
// video and audio renderers, each of which has a served ExoPlayer 2.19.1 renderer do its work (exoRenderer()), and
// the failure a decoder's set-up ends in. The renderers that play are the served ExoPlayer 2.19.1 ones; their
// com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException is seen here through
// DecoderInitializationException.fromExo().
package androidx.media3.exoplayer.mediacodec;

import androidx.annotation.Nullable;

public abstract class MediaCodecRenderer implements androidx.media3.exoplayer.Renderer {

  protected MediaCodecRenderer() {}

  /** The ExoPlayer 2.19.1 renderer that does this one's work. */
  public abstract com.google.android.exoplayer2.Renderer exoRenderer();

  /** No decoder could be set up for a format. */
  public static class DecoderInitializationException extends Exception {
    @Nullable public final String mimeType;
    public final boolean secureDecoderRequired;
    @Nullable public final MediaCodecInfo codecInfo;
    @Nullable public final String diagnosticInfo;
    @Nullable public final DecoderInitializationException fallbackDecoderInitializationException;

    private DecoderInitializationException(String message, @Nullable Throwable cause, @Nullable String mimeType,
        boolean secureDecoderRequired, @Nullable MediaCodecInfo codecInfo, @Nullable String diagnosticInfo,
        @Nullable DecoderInitializationException fallbackDecoderInitializationException) {
      super(message, cause);
      this.mimeType = mimeType;
      this.secureDecoderRequired = secureDecoderRequired;
      this.codecInfo = codecInfo;
      this.diagnosticInfo = diagnosticInfo;
      this.fallbackDecoderInitializationException = fallbackDecoderInitializationException;
    }

    /**
     * The same failure as an ExoPlayer 2.19.1 renderer's, with a decoder-query cause seen as
     * MediaCodecUtil.DecoderQueryException; null stays null.
     */
    @Nullable
    public static DecoderInitializationException fromExo(
        @Nullable com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException exo) {
      if (exo == null) {
        return null;
      }
      Throwable cause = exo.getCause();
      if (cause instanceof com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException) {
        cause = MediaCodecUtil.DecoderQueryException.fromExo(
            (com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException) cause);
      }
      DecoderInitializationException e = new DecoderInitializationException(exo.getMessage(), cause, exo.mimeType,
          exo.secureDecoderRequired, MediaCodecInfo.fromExo(exo.codecInfo), exo.diagnosticInfo,
          fromExo(exo.fallbackDecoderInitializationException));
      e.setStackTrace(exo.getStackTrace());
      return e;
    }
  }
}
