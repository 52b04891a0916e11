// Stand-in for androidx.media3.exoplayer.mediacodec.MediaCodecUtil (media3 is not served): reads what the platform's
// codecs need from a format. The served ExoPlayer 2.19.1 com.google.android.exoplayer2.mediacodec.MediaCodecUtil does
// the work; its DecoderQueryException stands for ExoPlayer's (fromExo, toExo). b() and f() are the minified names under
// which the code calls getAlternativeCodecMimeType() and getDecoderInfosSoftMatch().
package androidx.media3.exoplayer.mediacodec;

import android.util.Pair;
import androidx.annotation.Nullable;
import androidx.media3.common.Format;

public final class MediaCodecUtil {

  private MediaCodecUtil() {}

  /** Querying the platform's decoders failed. */
  public static class DecoderQueryException extends Exception {
    private final com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException exo;

    private DecoderQueryException(com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException exo) {
      super("Failed to query underlying media codecs", exo.getCause());
      this.exo = exo;
    }

    /** The ExoPlayer 2.19.1 failure this stands for; null stays null. */
    @Nullable
    public static com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException toExo(@Nullable DecoderQueryException e) {
      return e == null ? null : e.exo;
    }

    /** The same failure as an ExoPlayer 2.19.1 query's; null stays null. */
    @Nullable
    public static DecoderQueryException fromExo(@Nullable com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException exo) {
      if (exo == null) {
        return null;
      }
      DecoderQueryException e = new DecoderQueryException(exo);
      e.setStackTrace(exo.getStackTrace());
      return e;
    }
  }

  /** The platform's decoders for a MIME type, best first; a failed query throws DecoderQueryException. */
  public static java.util.List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean secure, boolean tunneling)
      throws DecoderQueryException {
    java.util.List<com.google.android.exoplayer2.mediacodec.MediaCodecInfo> infos;
    try {
      infos = com.google.android.exoplayer2.mediacodec.MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling);
    } catch (com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException e) {
      throw DecoderQueryException.fromExo(e);
    }
    return fromExo(infos);
  }

  /** getAlternativeCodecMimeType(format): the base codec's MIME type of a Dolby Vision format; null when it has none. */
  @Nullable
  public static String b(Format format) {
    return com.google.android.exoplayer2.mediacodec.MediaCodecUtil.getAlternativeCodecMimeType(Format.toExo(format));
  }

  /** getDecoderInfosSoftMatch(...): the selector's decoders for the format, or for its alternative MIME type. */
  public static java.util.List<MediaCodecInfo> f(MediaCodecSelector mediaCodecSelector, Format format,
      boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws DecoderQueryException {
    try {
      return fromExo(com.google.android.exoplayer2.mediacodec.MediaCodecUtil.getDecoderInfosSoftMatch(
          MediaCodecSelector.toExo(mediaCodecSelector), Format.toExo(format), requiresSecureDecoder,
          requiresTunnelingDecoder));
    } catch (com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException e) {
      throw DecoderQueryException.fromExo(e);
    }
  }

  static java.util.List<MediaCodecInfo> fromExo(java.util.List<com.google.android.exoplayer2.mediacodec.MediaCodecInfo> infos) {
    java.util.List<MediaCodecInfo> out = new java.util.ArrayList<>(infos.size());
    for (com.google.android.exoplayer2.mediacodec.MediaCodecInfo info : infos) {
      out.add(MediaCodecInfo.fromExo(info));
    }
    return out;
  }

  /** The codec profile and level the format's codecs string names; null when it names none. */
  @Nullable
  public static Pair<Integer, Integer> getCodecProfileAndLevel(Format format) {
    return com.google.android.exoplayer2.mediacodec.MediaCodecUtil.getCodecProfileAndLevel(Format.toExo(format));
  }
}
