// Stand-in for androidx.media3.exoplayer.source.LoadEventInfo (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.source.LoadEventInfo and hands on
// to it.
package androidx.media3.exoplayer.source;

/**
 * Every field is copied from a wrapped ExoPlayer 2.19.1 LoadEventInfo, which either constructor
 * builds first; equals, hashCode and toString all answer from that wrapped value.
 */
public final class LoadEventInfo {
  public final long loadTaskId;
  public final androidx.media3.datasource.DataSpec dataSpec;
  public final android.net.Uri uri;
  public final java.util.Map<java.lang.String, java.util.List<java.lang.String>> responseHeaders;
  public final long elapsedRealtimeMs;
  public final long loadDurationMs;
  public final long bytesLoaded;

  private final com.google.android.exoplayer2.source.LoadEventInfo exo;

  private LoadEventInfo(com.google.android.exoplayer2.source.LoadEventInfo exo) {
    this.exo = exo;
    this.loadTaskId = exo.loadTaskId;
    this.dataSpec = androidx.media3.datasource.DataSpec.fromExo(exo.dataSpec);
    this.uri = exo.uri;
    this.responseHeaders = exo.responseHeaders;
    this.elapsedRealtimeMs = exo.elapsedRealtimeMs;
    this.loadDurationMs = exo.loadDurationMs;
    this.bytesLoaded = exo.bytesLoaded;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static LoadEventInfo fromExo(com.google.android.exoplayer2.source.LoadEventInfo exo) {
    return exo == null ? null : new LoadEventInfo(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.source.LoadEventInfo toExo(LoadEventInfo value) {
    return value == null ? null : value.exo;
  }

  /**
   * Ids come from ExoPlayer 2.19.1's own counter, so they share one sequence with the loads
   * ExoPlayer starts, where media3 keeps a counter of its own.
   */
  public static long getNewId() {
    return com.google.android.exoplayer2.source.LoadEventInfo.getNewId();
  }

  public LoadEventInfo(long a0, androidx.media3.datasource.DataSpec a1, long a2) {
    this(new com.google.android.exoplayer2.source.LoadEventInfo(a0, androidx.media3.datasource.DataSpec.toExo(a1), a2));
  }

  public LoadEventInfo(long a0, androidx.media3.datasource.DataSpec a1, android.net.Uri a2, java.util.Map<java.lang.String, java.util.List<java.lang.String>> a3, long a4, long a5, long a6) {
    this(new com.google.android.exoplayer2.source.LoadEventInfo(a0, androidx.media3.datasource.DataSpec.toExo(a1), a2, a3, a4, a5, a6));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof LoadEventInfo && exo.equals(((LoadEventInfo) o).exo);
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
