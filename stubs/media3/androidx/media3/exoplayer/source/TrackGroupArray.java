// Stand-in for androidx.media3.exoplayer.source.TrackGroupArray (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.source.TrackGroupArray and hands on
// to it.
package androidx.media3.exoplayer.source;

/**
 * Unlike media3's class, this stub has no getTrackTypes, toBundle or fromBundle; the members it
 * does have hand on to the wrapped ExoPlayer array.
 */
public final class TrackGroupArray {
  public static final androidx.media3.exoplayer.source.TrackGroupArray EMPTY = androidx.media3.exoplayer.source.TrackGroupArray.fromExo(com.google.android.exoplayer2.source.TrackGroupArray.EMPTY);
  public final int length;

  private final com.google.android.exoplayer2.source.TrackGroupArray exo;

  private TrackGroupArray(com.google.android.exoplayer2.source.TrackGroupArray exo) {
    this.exo = exo;
    this.length = exo.length;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static TrackGroupArray fromExo(com.google.android.exoplayer2.source.TrackGroupArray exo) {
    return exo == null ? null : new TrackGroupArray(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.source.TrackGroupArray toExo(TrackGroupArray value) {
    return value == null ? null : value.exo;
  }

  public TrackGroupArray(androidx.media3.common.TrackGroup... a0) {
    this(new com.google.android.exoplayer2.source.TrackGroupArray(java.util.Arrays.stream(a0).map(androidx.media3.common.TrackGroup::toExo).toArray(com.google.android.exoplayer2.source.TrackGroup[]::new)));
  }

  public androidx.media3.common.TrackGroup get(int a0) {
    return androidx.media3.common.TrackGroup.fromExo(exo.get(a0));
  }

  public int indexOf(androidx.media3.common.TrackGroup a0) {
    return exo.indexOf(androidx.media3.common.TrackGroup.toExo(a0));
  }

  public boolean isEmpty() {
    return exo.isEmpty();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TrackGroupArray && exo.equals(((TrackGroupArray) o).exo);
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
