// Stand-in for androidx.media3.common.util.CodecSpecificDataUtil (media3 is not served): the members the code
// calls, handed on to the served ExoPlayer 2.19.1, which keeps this reading in
// com.google.android.exoplayer2.mediacodec.MediaCodecUtil.
package androidx.media3.common.util;

import android.util.Pair;
import androidx.annotation.Nullable;
import androidx.media3.common.Format;

public final class CodecSpecificDataUtil {

  private CodecSpecificDataUtil() {}

  /** The codec profile and level that the format's codecs string names, or null if it names none known. */
  @Nullable
  public static Pair<Integer, Integer> getCodecProfileAndLevel(Format format) {
    return com.google.android.exoplayer2.mediacodec.MediaCodecUtil.getCodecProfileAndLevel(Format.toExo(format));
  }
}
