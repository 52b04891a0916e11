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
}
