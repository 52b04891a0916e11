// Stand-in for androidx.media3.common.PlaybackParameters (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.PlaybackParameters and hands on
// to it.
package androidx.media3.common;

/**
 * Unlike media3's PlaybackParameters, which keeps its own speed and pitch, each instance here
 * wraps an ExoPlayer 2.19.1 value. The fromExo and toExo pair, which media3 lacks, converts
 * between the two.
 */
public final class PlaybackParameters {
  public static final androidx.media3.common.PlaybackParameters DEFAULT = androidx.media3.common.PlaybackParameters.fromExo(com.google.android.exoplayer2.PlaybackParameters.DEFAULT);
  public final float speed;
  public final float pitch;

  private final com.google.android.exoplayer2.PlaybackParameters exo;

  private PlaybackParameters(com.google.android.exoplayer2.PlaybackParameters exo) {
    this.exo = exo;
    this.speed = exo.speed;
    this.pitch = exo.pitch;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static PlaybackParameters fromExo(com.google.android.exoplayer2.PlaybackParameters exo) {
    return exo == null ? null : new PlaybackParameters(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.PlaybackParameters toExo(PlaybackParameters value) {
    return value == null ? null : value.exo;
  }

  public PlaybackParameters(float a0) {
    this(new com.google.android.exoplayer2.PlaybackParameters(a0));
  }

  public PlaybackParameters(float a0, float a1) {
    this(new com.google.android.exoplayer2.PlaybackParameters(a0, a1));
  }

  public long getMediaTimeUsForPlayoutTimeMs(long a0) {
    return exo.getMediaTimeUsForPlayoutTimeMs(a0);
  }

  public androidx.media3.common.PlaybackParameters withSpeed(float a0) {
    return androidx.media3.common.PlaybackParameters.fromExo(exo.withSpeed(a0));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PlaybackParameters && exo.equals(((PlaybackParameters) o).exo);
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
