// Stand-in for androidx.media3.exoplayer.mediacodec.MediaCodecUtil (media3 is not served): reads what the platform's
// codecs need from a format. The served ExoPlayer 2.19.1 com.google.android.exoplayer2.mediacodec.MediaCodecUtil does
// the work; its DecoderQueryException stands for ExoPlayer's (fromExo).
package androidx.media3.exoplayer.mediacodec;

import android.util.Pair;
import androidx.annotation.Nullable;
import androidx.media3.common.Format;

public final class MediaCodecUtil {

  private MediaCodecUtil() {}

  /** Querying the platform's decoders failed. */
  public static class DecoderQueryException extends Exception {

    private DecoderQueryException(Throwable cause) {
      super("Failed to query underlying media codecs", cause);
    }

    /** The same failure as an ExoPlayer 2.19.1 query's; null stays null. */
    @Nullable
    public static DecoderQueryException fromExo(@Nullable com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException exo) {
      if (exo == null) {
        return null;
      }
      DecoderQueryException e = new DecoderQueryException(exo.getCause());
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
