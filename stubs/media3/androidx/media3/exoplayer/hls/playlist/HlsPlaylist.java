// Stand-in for androidx.media3.exoplayer.hls.playlist.HlsPlaylist (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist and hands on
// to it.
package androidx.media3.exoplayer.hls.playlist;

public class HlsPlaylist {
  public final java.lang.String baseUri;
  public final java.util.List<java.lang.String> tags;
  public final boolean hasIndependentSegments;

  private final com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist exo;

  protected HlsPlaylist(com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist exo) {
    this.exo = exo;
    this.baseUri = exo.baseUri;
    this.tags = exo.tags;
    this.hasIndependentSegments = exo.hasIndependentSegments;
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static HlsPlaylist fromExo(com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist exo) {
    return exo == null ? null : new HlsPlaylist(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist toExo(HlsPlaylist value) {
    return value == null ? null : value.exo;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof HlsPlaylist && exo.equals(((HlsPlaylist) o).exo);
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
