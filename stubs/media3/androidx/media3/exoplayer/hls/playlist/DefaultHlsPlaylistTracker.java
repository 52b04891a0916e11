// Stand-in for androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker (media3 is not served): the served
// ExoPlayer 2.19.1 com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker loads and refreshes the
// playlists, and this shows it under its media3 name.
package androidx.media3.exoplayer.hls.playlist;

import android.net.Uri;
import androidx.annotation.Nullable;
import androidx.media3.exoplayer.hls.HlsDataSourceFactory;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class DefaultHlsPlaylistTracker implements HlsPlaylistTracker {

  final com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker exo;
  private final HlsPlaylistTracker tracker;

  /**
   * Unlike media3, this stub has no FACTORY constant and no constructor that takes a
   * stuck-playlist target-duration coefficient, so this three-argument constructor is the only way
   * to build it.
   */
  public DefaultHlsPlaylistTracker(HlsDataSourceFactory dataSourceFactory,
      LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory playlistParserFactory) {
    exo = new com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker(
        HlsDataSourceFactory.toExo(dataSourceFactory), LoadErrorHandlingPolicy.toExo(loadErrorHandlingPolicy),
        HlsPlaylistParserFactory.toExo(playlistParserFactory));
    tracker = HlsPlaylistTracker.fromExo(exo);
  }

  @Nullable
  @Override
  public HlsMultivariantPlaylist getMultivariantPlaylist() {
    return tracker.getMultivariantPlaylist();
  }

  @Nullable
  @Override
  public HlsMediaPlaylist getPlaylistSnapshot(Uri url, boolean isForPlayback) {
    return tracker.getPlaylistSnapshot(url, isForPlayback);
  }

  @Override
  public long getInitialStartTimeUs() {
    return tracker.getInitialStartTimeUs();
  }

  @Override
  public boolean isSnapshotValid(Uri url) {
    return tracker.isSnapshotValid(url);
  }

  @Override
  public boolean isLive() {
    return tracker.isLive();
  }

  @Override
  public void refreshPlaylist(Uri url) {
    tracker.refreshPlaylist(url);
  }
}
