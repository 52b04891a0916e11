// Stand-in for androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker (media3 is not served): tracks the playlists
// of an HLS stream. A tracker is a served ExoPlayer 2.19.1
// com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker seen under its media3 name (fromExo()).
package androidx.media3.exoplayer.hls.playlist;

import android.net.Uri;
import androidx.annotation.Nullable;

public interface HlsPlaylistTracker {

  @Nullable
  HlsMultivariantPlaylist getMultivariantPlaylist();

  @Nullable
  HlsMediaPlaylist getPlaylistSnapshot(Uri url, boolean isForPlayback);

  long getInitialStartTimeUs();

  boolean isSnapshotValid(Uri url);

  boolean isLive();

  void refreshPlaylist(Uri url);

  /** Makes the tracker of an HLS source. */
  interface Factory {
    HlsPlaylistTracker createTracker(androidx.media3.exoplayer.hls.HlsDataSourceFactory dataSourceFactory,
        androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy loadErrorHandlingPolicy,
        HlsPlaylistParserFactory playlistParserFactory,
        @Nullable androidx.media3.exoplayer.upstream.CmcdConfiguration cmcdConfiguration);

    /**
     * The ExoPlayer 2.19.1 factory that asks the given media3 one; ExoPlayer runs the trackers it makes, so they are
     * DefaultHlsPlaylistTrackers (ExoPlayer 2.19.1 has no CMCD, so none is given).
     */
    static com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker.Factory toExo(Factory factory) {
      return (dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory) -> {
        HlsPlaylistTracker tracker = factory.createTracker(
            androidx.media3.exoplayer.hls.HlsDataSourceFactory.fromExo(dataSourceFactory),
            androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.fromExo(loadErrorHandlingPolicy),
            HlsPlaylistParserFactory.fromExo(playlistParserFactory), null);
        androidx.media3.common.util.Assertions.checkArgument(tracker instanceof DefaultHlsPlaylistTracker);
        return ((DefaultHlsPlaylistTracker) tracker).exo;
      };
    }
  }

  /** An ExoPlayer 2.19.1 tracker under its media3 name; null stays null. */
  @Nullable
  static HlsPlaylistTracker fromExo(@Nullable com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker exo) {
    if (exo == null) {
      return null;
    }
    return new HlsPlaylistTracker() {
      @Nullable
      @Override
      public HlsMultivariantPlaylist getMultivariantPlaylist() {
        return HlsMultivariantPlaylist.fromExo(exo.getMultivariantPlaylist());
      }

      @Nullable
      @Override
      public HlsMediaPlaylist getPlaylistSnapshot(Uri url, boolean isForPlayback) {
        return HlsMediaPlaylist.fromExo(exo.getPlaylistSnapshot(url, isForPlayback));
      }

      @Override
      public long getInitialStartTimeUs() {
        return exo.getInitialStartTimeUs();
      }

      @Override
      public boolean isSnapshotValid(Uri url) {
        return exo.isSnapshotValid(url);
      }

      @Override
      public boolean isLive() {
        return exo.isLive();
      }

      @Override
      public void refreshPlaylist(Uri url) {
        exo.refreshPlaylist(url);
      }
    };
  }
}
