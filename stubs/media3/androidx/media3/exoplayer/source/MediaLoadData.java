// Stand-in for androidx.media3.exoplayer.source.MediaLoadData (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.source.MediaLoadData and hands on
// to it.
package androidx.media3.exoplayer.source;

/**
 * Every field is copied from a wrapped ExoPlayer 2.19.1 MediaLoadData, which either constructor
 * builds first; trackFormat is read back through Format.fromExo, and equals, hashCode and toString
 * all answer from the wrapped value.
 */
public final class MediaLoadData {
  public final int dataType;
  public final int trackType;
  public final androidx.media3.common.Format trackFormat;
  public final int trackSelectionReason;
  public final java.lang.Object trackSelectionData;
  public final long mediaStartTimeMs;
  public final long mediaEndTimeMs;

  private final com.google.android.exoplayer2.source.MediaLoadData exo;

  private MediaLoadData(com.google.android.exoplayer2.source.MediaLoadData exo) {
    this.exo = exo;
    this.dataType = exo.dataType;
    this.trackType = exo.trackType;
    this.trackFormat = androidx.media3.common.Format.fromExo(exo.trackFormat);
    this.trackSelectionReason = exo.trackSelectionReason;
    this.trackSelectionData = exo.trackSelectionData;
    this.mediaStartTimeMs = exo.mediaStartTimeMs;
    this.mediaEndTimeMs = exo.mediaEndTimeMs;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static MediaLoadData fromExo(com.google.android.exoplayer2.source.MediaLoadData exo) {
    return exo == null ? null : new MediaLoadData(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.source.MediaLoadData toExo(MediaLoadData value) {
    return value == null ? null : value.exo;
  }

  public MediaLoadData(int a0) {
    this(new com.google.android.exoplayer2.source.MediaLoadData(a0));
  }

  public MediaLoadData(int a0, int a1, androidx.media3.common.Format a2, int a3, java.lang.Object a4, long a5, long a6) {
    this(new com.google.android.exoplayer2.source.MediaLoadData(a0, a1, androidx.media3.common.Format.toExo(a2), a3, a4, a5, a6));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof MediaLoadData && exo.equals(((MediaLoadData) o).exo);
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
