// Stand-in for androidx.media3.exoplayer.hls.HlsManifest (media3 is not served): wraps the served ExoPlayer 2.19.1 com.google.android.exoplayer2.source.hls.HlsManifest and hands on
// to it.
package androidx.media3.exoplayer.hls;

public final class HlsManifest {
  public final androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist multivariantPlaylist;
  public final androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist mediaPlaylist;

  private final com.google.android.exoplayer2.source.hls.HlsManifest exo;

  private HlsManifest(com.google.android.exoplayer2.source.hls.HlsManifest exo) {
    this.exo = exo;
    this.multivariantPlaylist = androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist.fromExo(exo.multivariantPlaylist);
    this.mediaPlaylist = androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.fromExo(exo.mediaPlaylist);
  }

  /** Wraps an ExoPlayer 2.19.1 value; null stays null. */
  public static HlsManifest fromExo(com.google.android.exoplayer2.source.hls.HlsManifest exo) {
    return exo == null ? null : new HlsManifest(exo);
  }

  /** The ExoPlayer 2.19.1 value this wraps; null stays null. */
  public static com.google.android.exoplayer2.source.hls.HlsManifest toExo(HlsManifest value) {
    return value == null ? null : value.exo;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof HlsManifest && exo.equals(((HlsManifest) o).exo);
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
