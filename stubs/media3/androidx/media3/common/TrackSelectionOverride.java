// Stand-in for androidx.media3.common.TrackSelectionOverride (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.trackselection.TrackSelectionOverride and hands on
// to it.
package androidx.media3.common;

/**
 * Passes its calls to a wrapped ExoPlayer override; mediaTrackGroup is a new wrapper built from
 * that override, not the TrackGroup given to the constructor, which media3 stores as it is.
 */
public final class TrackSelectionOverride {
  public final androidx.media3.common.TrackGroup mediaTrackGroup;
  public final com.google.common.collect.ImmutableList<java.lang.Integer> trackIndices;

  private final com.google.android.exoplayer2.trackselection.TrackSelectionOverride exo;

  private TrackSelectionOverride(com.google.android.exoplayer2.trackselection.TrackSelectionOverride exo) {
    this.exo = exo;
    this.mediaTrackGroup = androidx.media3.common.TrackGroup.fromExo(exo.mediaTrackGroup);
    this.trackIndices = exo.trackIndices;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static TrackSelectionOverride fromExo(com.google.android.exoplayer2.trackselection.TrackSelectionOverride exo) {
    return exo == null ? null : new TrackSelectionOverride(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.trackselection.TrackSelectionOverride toExo(TrackSelectionOverride value) {
    return value == null ? null : value.exo;
  }

  public TrackSelectionOverride(androidx.media3.common.TrackGroup a0, int a1) {
    this(new com.google.android.exoplayer2.trackselection.TrackSelectionOverride(androidx.media3.common.TrackGroup.toExo(a0), a1));
  }

  public TrackSelectionOverride(androidx.media3.common.TrackGroup a0, java.util.List<java.lang.Integer> a1) {
    this(new com.google.android.exoplayer2.trackselection.TrackSelectionOverride(androidx.media3.common.TrackGroup.toExo(a0), a1));
  }

  public int getType() {
    return exo.getType();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TrackSelectionOverride && exo.equals(((TrackSelectionOverride) o).exo);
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
