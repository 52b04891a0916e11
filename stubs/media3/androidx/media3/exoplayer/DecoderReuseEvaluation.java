// Stand-in for androidx.media3.exoplayer.DecoderReuseEvaluation (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.decoder.DecoderReuseEvaluation and hands on
// to it.
package androidx.media3.exoplayer;

public final class DecoderReuseEvaluation {
  public static final int REUSE_RESULT_NO = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.REUSE_RESULT_NO;
  public static final int REUSE_RESULT_YES_WITH_FLUSH = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.REUSE_RESULT_YES_WITH_FLUSH;
  public static final int REUSE_RESULT_YES_WITH_RECONFIGURATION = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.REUSE_RESULT_YES_WITH_RECONFIGURATION;
  public static final int REUSE_RESULT_YES_WITHOUT_RECONFIGURATION = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.REUSE_RESULT_YES_WITHOUT_RECONFIGURATION;
  public static final int DISCARD_REASON_REUSE_NOT_IMPLEMENTED = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.DISCARD_REASON_REUSE_NOT_IMPLEMENTED;
  public static final int DISCARD_REASON_WORKAROUND = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.DISCARD_REASON_WORKAROUND;
  public static final int DISCARD_REASON_APP_OVERRIDE = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.DISCARD_REASON_APP_OVERRIDE;
  public static final int DISCARD_REASON_MIME_TYPE_CHANGED = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.DISCARD_REASON_MIME_TYPE_CHANGED;
  public static final int DISCARD_REASON_OPERATING_RATE_CHANGED = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.DISCARD_REASON_OPERATING_RATE_CHANGED;
  public static final int DISCARD_REASON_INITIALIZATION_DATA_CHANGED = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.DISCARD_REASON_INITIALIZATION_DATA_CHANGED;
  public static final int DISCARD_REASON_MAX_INPUT_SIZE_EXCEEDED = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.DISCARD_REASON_MAX_INPUT_SIZE_EXCEEDED;
  public static final int DISCARD_REASON_DRM_SESSION_CHANGED = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.DISCARD_REASON_DRM_SESSION_CHANGED;
  public static final int DISCARD_REASON_VIDEO_MAX_RESOLUTION_EXCEEDED = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.DISCARD_REASON_VIDEO_MAX_RESOLUTION_EXCEEDED;
  public static final int DISCARD_REASON_VIDEO_RESOLUTION_CHANGED = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.DISCARD_REASON_VIDEO_RESOLUTION_CHANGED;
  public static final int DISCARD_REASON_VIDEO_ROTATION_CHANGED = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.DISCARD_REASON_VIDEO_ROTATION_CHANGED;
  public static final int DISCARD_REASON_VIDEO_COLOR_INFO_CHANGED = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.DISCARD_REASON_VIDEO_COLOR_INFO_CHANGED;
  public static final int DISCARD_REASON_AUDIO_CHANNEL_COUNT_CHANGED = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.DISCARD_REASON_AUDIO_CHANNEL_COUNT_CHANGED;
  public static final int DISCARD_REASON_AUDIO_SAMPLE_RATE_CHANGED = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.DISCARD_REASON_AUDIO_SAMPLE_RATE_CHANGED;
  public static final int DISCARD_REASON_AUDIO_ENCODING_CHANGED = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.DISCARD_REASON_AUDIO_ENCODING_CHANGED;
  public static final int DISCARD_REASON_AUDIO_BYPASS_POSSIBLE = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation.DISCARD_REASON_AUDIO_BYPASS_POSSIBLE;
  public final java.lang.String decoderName;
  public final androidx.media3.common.Format oldFormat;
  public final androidx.media3.common.Format newFormat;
  public final int result;
  public final int discardReasons;
  /** result and discardReasons under the minified names d and e that the code reads. */
  public final int d;
  public final int e;

  /**
   * Media3's class has no such wrapped value and no fromExo or toExo, and its equals and hashCode
   * compare its own fields; here both come from the wrapped ExoPlayer 2.19.1 value instead.
   */
  private final com.google.android.exoplayer2.decoder.DecoderReuseEvaluation exo;

  private DecoderReuseEvaluation(com.google.android.exoplayer2.decoder.DecoderReuseEvaluation exo) {
    this.exo = exo;
    this.decoderName = exo.decoderName;
    this.oldFormat = androidx.media3.common.Format.fromExo(exo.oldFormat);
    this.newFormat = androidx.media3.common.Format.fromExo(exo.newFormat);
    this.result = exo.result;
    this.discardReasons = exo.discardReasons;
    this.d = exo.result;
    this.e = exo.discardReasons;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static DecoderReuseEvaluation fromExo(com.google.android.exoplayer2.decoder.DecoderReuseEvaluation exo) {
    return exo == null ? null : new DecoderReuseEvaluation(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.decoder.DecoderReuseEvaluation toExo(DecoderReuseEvaluation value) {
    return value == null ? null : value.exo;
  }

  public DecoderReuseEvaluation(java.lang.String a0, androidx.media3.common.Format a1, androidx.media3.common.Format a2, int a3, int a4) {
    this(new com.google.android.exoplayer2.decoder.DecoderReuseEvaluation(a0, androidx.media3.common.Format.toExo(a1), androidx.media3.common.Format.toExo(a2), a3, a4));
  }

  /** The constructor in the minified argument order that the code calls: result, discardReasons, the formats, name. */
  public DecoderReuseEvaluation(int result, int discardReasons, androidx.media3.common.Format oldFormat,
      androidx.media3.common.Format newFormat, java.lang.String decoderName) {
    this(decoderName, oldFormat, newFormat, result, discardReasons);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DecoderReuseEvaluation && exo.equals(((DecoderReuseEvaluation) o).exo);
  }

  @Override
  public int hashCode() {
    return exo.hashCode();
  }

  @Override
  public String toString() {
    return exo.toString();
  }

}
