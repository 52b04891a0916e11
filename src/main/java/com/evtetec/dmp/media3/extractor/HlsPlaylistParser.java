package com.evtetec.dmp.media3.extractor;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistParserFactory;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;

/**
 * The package's HLS playlist parser, as {@link ExoHlsPlaylistParserFactory} makes it: a multivariant
 * playlist, or a media playlist of a given multivariant one, parsed by the playback library's parser.
 */
final class HlsPlaylistParser implements ParsingLoadable.Parser<HlsPlaylist> {

    private final ParsingLoadable.Parser<HlsPlaylist> parser;

    HlsPlaylistParser() {
        parser = new DefaultHlsPlaylistParserFactory().createPlaylistParser();
    }

    HlsPlaylistParser(HlsMultivariantPlaylist multivariantPlaylist, @Nullable HlsMediaPlaylist previousMediaPlaylist) {
        parser = new DefaultHlsPlaylistParserFactory().createPlaylistParser(multivariantPlaylist, previousMediaPlaylist);
    }

    @Override
    public HlsPlaylist parse(Uri uri, InputStream inputStream) throws IOException {
        return parser.parse(uri, inputStream);
    }
}
