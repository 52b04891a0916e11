// Stand-in for androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory (media3 is not served): makes the
// parsers of HLS playlists.
package androidx.media3.exoplayer.hls.playlist;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

public interface HlsPlaylistParserFactory {

  /** A parser for a playlist whose kind isn't known yet (the first, multivariant load). */
  ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser();

  /** A parser for a media playlist of the given multivariant playlist. */
  ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(
      HlsMultivariantPlaylist multivariantPlaylist, @Nullable HlsMediaPlaylist previousMediaPlaylist);

  /** A media3 parser factory that asks the given ExoPlayer 2.19.1 one, its playlists under their media3 names. */
  static HlsPlaylistParserFactory fromExo(com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory exo) {
    return new HlsPlaylistParserFactory() {
      @Override
      public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        return DefaultHlsPlaylistParserFactory.fromExo(exo.createPlaylistParser());
      }

      @Override
      public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(
          HlsMultivariantPlaylist multivariantPlaylist, @Nullable HlsMediaPlaylist previousMediaPlaylist) {
        return DefaultHlsPlaylistParserFactory.fromExo(exo.createPlaylistParser(
            HlsMultivariantPlaylist.toExo(multivariantPlaylist), HlsMediaPlaylist.toExo(previousMediaPlaylist)));
      }
    };
  }

  /** The ExoPlayer 2.19.1 parser factory that asks the given media3 one. */
  static com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory toExo(HlsPlaylistParserFactory factory) {
    return new com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory() {
      @Override
      public com.google.android.exoplayer2.upstream.ParsingLoadable.Parser<com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist> createPlaylistParser() {
        ParsingLoadable.Parser<HlsPlaylist> parser = factory.createPlaylistParser();
        return (uri, inputStream) -> HlsPlaylist.toExo(parser.parse(uri, inputStream));
      }

      @Override
      public com.google.android.exoplayer2.upstream.ParsingLoadable.Parser<com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist> createPlaylistParser(
          com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist multivariantPlaylist,
          @Nullable com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist previousMediaPlaylist) {
        ParsingLoadable.Parser<HlsPlaylist> parser = factory.createPlaylistParser(
            HlsMultivariantPlaylist.fromExo(multivariantPlaylist),
            previousMediaPlaylist == null ? null : HlsMediaPlaylist.fromExo(previousMediaPlaylist));
        return (uri, inputStream) -> HlsPlaylist.toExo(parser.parse(uri, inputStream));
      }
    };
  }
}
