// Stand-in for androidx.media3.exoplayer.mediacodec.MediaCodecUtil (media3 is not served): reads what the platform's
// codecs need from a format. The served ExoPlayer 2.19.1 com.google.android.exoplayer2.mediacodec.MediaCodecUtil does
// the work.
package androidx.media3.exoplayer.mediacodec;

import android.util.Pair;
import androidx.annotation.Nullable;
import androidx.media3.common.Format;

public final class MediaCodecUtil {

  private MediaCodecUtil() {}

  /** The codec profile and level the format's codecs string names; null when it names none. */
  @Nullable
  public static Pair<Integer, Integer> getCodecProfileAndLevel(Format format) {
    return com.google.android.exoplayer2.mediacodec.MediaCodecUtil.getCodecProfileAndLevel(Format.toExo(format));
  }
}
