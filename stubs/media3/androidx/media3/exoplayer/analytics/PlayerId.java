// Stand-in for androidx.media3.exoplayer.analytics.PlayerId (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.analytics.PlayerId and hands on
// to it.
package androidx.media3.exoplayer.analytics;

public final class PlayerId {
  public static final androidx.media3.exoplayer.analytics.PlayerId UNSET = androidx.media3.exoplayer.analytics.PlayerId.fromExo(com.google.android.exoplayer2.analytics.PlayerId.UNSET);

  private final com.google.android.exoplayer2.analytics.PlayerId exo;

  private PlayerId(com.google.android.exoplayer2.analytics.PlayerId exo) {
    this.exo = exo;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static PlayerId fromExo(com.google.android.exoplayer2.analytics.PlayerId exo) {
    return exo == null ? null : new PlayerId(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.analytics.PlayerId toExo(PlayerId value) {
    return value == null ? null : value.exo;
  }

  public PlayerId(android.media.metrics.LogSessionId a0) {
    this(new com.google.android.exoplayer2.analytics.PlayerId(a0));
  }

  public android.media.metrics.LogSessionId getLogSessionId() {
    return exo.getLogSessionId();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PlayerId && exo.equals(((PlayerId) o).exo);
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
