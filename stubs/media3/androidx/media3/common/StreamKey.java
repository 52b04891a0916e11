// Stand-in for androidx.media3.common.StreamKey (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.offline.StreamKey and hands on
// to it.
package androidx.media3.common;

public final class StreamKey {
  public final int periodIndex;
  public final int groupIndex;
  public final int streamIndex;

  private final com.google.android.exoplayer2.offline.StreamKey exo;

  private StreamKey(com.google.android.exoplayer2.offline.StreamKey exo) {
    this.exo = exo;
    this.periodIndex = exo.periodIndex;
    this.groupIndex = exo.groupIndex;
    this.streamIndex = exo.streamIndex;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static StreamKey fromExo(com.google.android.exoplayer2.offline.StreamKey exo) {
    return exo == null ? null : new StreamKey(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.offline.StreamKey toExo(StreamKey value) {
    return value == null ? null : value.exo;
  }

  public StreamKey(int a0, int a1) {
    this(new com.google.android.exoplayer2.offline.StreamKey(a0, a1));
  }

  public StreamKey(int a0, int a1, int a2) {
    this(new com.google.android.exoplayer2.offline.StreamKey(a0, a1, a2));
  }

  public int compareTo(androidx.media3.common.StreamKey a0) {
    return exo.compareTo(androidx.media3.common.StreamKey.toExo(a0));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof StreamKey && exo.equals(((StreamKey) o).exo);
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
