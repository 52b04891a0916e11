// Stand-in for androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistParserFactory (media3 is not served): the
// served ExoPlayer 2.19.1 com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory parses,
// and its playlists are shown under their media3 names.
package androidx.media3.exoplayer.hls.playlist;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

public final class DefaultHlsPlaylistParserFactory implements HlsPlaylistParserFactory {

  private final com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory exo =
      new com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory();

  @Override
  public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
    return fromExo(exo.createPlaylistParser());
  }

  @Override
  public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(
      HlsMultivariantPlaylist multivariantPlaylist, @Nullable HlsMediaPlaylist previousMediaPlaylist) {
    return fromExo(exo.createPlaylistParser(
        HlsMultivariantPlaylist.toExo(multivariantPlaylist), HlsMediaPlaylist.toExo(previousMediaPlaylist)));
  }

  /** An ExoPlayer parser whose playlists come out under their media3 names, of the kind parsed. */
  static ParsingLoadable.Parser<HlsPlaylist> fromExo(
      com.google.android.exoplayer2.upstream.ParsingLoadable.Parser<com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist> parser) {
    // Media3 returns an HlsPlaylistParser from both factory methods. This stub instead returns a
    // lambda that parses with ExoPlayer and rewraps the result according to its runtime type.
    return (uri, inputStream) -> {
      com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist playlist = parser.parse(uri, inputStream);
      if (playlist instanceof com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist) {
        return HlsMultivariantPlaylist.fromExo((com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist) playlist);
      }
      if (playlist instanceof com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist) {
        return HlsMediaPlaylist.fromExo((com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist) playlist);
      }
      return HlsPlaylist.fromExo(playlist);
    };
  }
}
