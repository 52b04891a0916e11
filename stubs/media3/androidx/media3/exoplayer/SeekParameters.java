// Stand-in for androidx.media3.exoplayer.SeekParameters (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.SeekParameters and hands on
// to it.
package androidx.media3.exoplayer;

/**
 * Each instance holds the ExoPlayer 2.19.1 value it was made from and copies its two tolerances
 * from it once, at construction. Resolving a seek, equality, hashing and text all go to that
 * value, so wrappers of equal ExoPlayer values compare equal.
 */
public final class SeekParameters {
  public static final androidx.media3.exoplayer.SeekParameters EXACT = androidx.media3.exoplayer.SeekParameters.fromExo(com.google.android.exoplayer2.SeekParameters.EXACT);
  public static final androidx.media3.exoplayer.SeekParameters CLOSEST_SYNC = androidx.media3.exoplayer.SeekParameters.fromExo(com.google.android.exoplayer2.SeekParameters.CLOSEST_SYNC);
  public static final androidx.media3.exoplayer.SeekParameters PREVIOUS_SYNC = androidx.media3.exoplayer.SeekParameters.fromExo(com.google.android.exoplayer2.SeekParameters.PREVIOUS_SYNC);
  public static final androidx.media3.exoplayer.SeekParameters NEXT_SYNC = androidx.media3.exoplayer.SeekParameters.fromExo(com.google.android.exoplayer2.SeekParameters.NEXT_SYNC);
  public static final androidx.media3.exoplayer.SeekParameters DEFAULT = androidx.media3.exoplayer.SeekParameters.fromExo(com.google.android.exoplayer2.SeekParameters.DEFAULT);
  public final long toleranceBeforeUs;
  public final long toleranceAfterUs;

  private final com.google.android.exoplayer2.SeekParameters exo;

  private SeekParameters(com.google.android.exoplayer2.SeekParameters exo) {
    this.exo = exo;
    this.toleranceBeforeUs = exo.toleranceBeforeUs;
    this.toleranceAfterUs = exo.toleranceAfterUs;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static SeekParameters fromExo(com.google.android.exoplayer2.SeekParameters exo) {
    return exo == null ? null : new SeekParameters(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.SeekParameters toExo(SeekParameters value) {
    return value == null ? null : value.exo;
  }

  public SeekParameters(long a0, long a1) {
    this(new com.google.android.exoplayer2.SeekParameters(a0, a1));
  }

  public long resolveSeekPositionUs(long a0, long a1, long a2) {
    return exo.resolveSeekPositionUs(a0, a1, a2);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SeekParameters && exo.equals(((SeekParameters) o).exo);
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
