/*
 * Supplies Media3's HLS playlist loading with parsers from the same-package HlsPlaylistParser. The
 * no-argument method gives a parser with no context from other playlists. The two-argument method
 * gives one built with the multivariant playlist and the previously loaded media playlist.
 */
package com.evtetec.dmp.media3.extractor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

@UnstableApi
public final class ExoHlsPlaylistParserFactory implements HlsPlaylistParserFactory {

    @NonNull
    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        return new HlsPlaylistParser();
    }

    @NonNull
    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(@NonNull HlsMultivariantPlaylist multivariantPlaylist, @Nullable HlsMediaPlaylist previousMediaPlaylist) {
        // previousMediaPlaylist may be null; it is passed on as given.
        return new HlsPlaylistParser(multivariantPlaylist, previousMediaPlaylist);
    }
}
