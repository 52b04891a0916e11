// Stand-in for androidx.media3.common.TrackGroup (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.source.TrackGroup and hands on
// to it.
package androidx.media3.common;

/**
 * Passes every call to a wrapped ExoPlayer TrackGroup; getFormat builds a new Format wrapper on
 * each call, unlike media3, which returns the stored Format instance.
 */
public final class TrackGroup {
  public final int length;
  public final java.lang.String id;
  public final int type;

  private final com.google.android.exoplayer2.source.TrackGroup exo;

  private TrackGroup(com.google.android.exoplayer2.source.TrackGroup exo) {
    this.exo = exo;
    this.length = exo.length;
    this.id = exo.id;
    this.type = exo.type;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static TrackGroup fromExo(com.google.android.exoplayer2.source.TrackGroup exo) {
    return exo == null ? null : new TrackGroup(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.source.TrackGroup toExo(TrackGroup value) {
    return value == null ? null : value.exo;
  }

  public TrackGroup(androidx.media3.common.Format... a0) {
    this(new com.google.android.exoplayer2.source.TrackGroup(java.util.Arrays.stream(a0).map(androidx.media3.common.Format::toExo).toArray(com.google.android.exoplayer2.Format[]::new)));
  }

  public TrackGroup(java.lang.String a0, androidx.media3.common.Format... a1) {
    this(new com.google.android.exoplayer2.source.TrackGroup(a0, java.util.Arrays.stream(a1).map(androidx.media3.common.Format::toExo).toArray(com.google.android.exoplayer2.Format[]::new)));
  }

  public androidx.media3.common.TrackGroup copyWithId(java.lang.String a0) {
    return androidx.media3.common.TrackGroup.fromExo(exo.copyWithId(a0));
  }

  public androidx.media3.common.Format getFormat(int a0) {
    return androidx.media3.common.Format.fromExo(exo.getFormat(a0));
  }

  public int indexOf(androidx.media3.common.Format a0) {
    return exo.indexOf(androidx.media3.common.Format.toExo(a0));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TrackGroup && exo.equals(((TrackGroup) o).exo);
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
