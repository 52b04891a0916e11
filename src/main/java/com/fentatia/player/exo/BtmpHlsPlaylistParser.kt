/*
 * Rewrites the CODECS attributes of an HLS playlist before a wrapped media3 parser sees it, so
 * that no attribute lists both an mp4a codec and an EC-3 codec. parse reads the whole playlist
 * into a string and strips one codec family from each conflicting attribute. The flag chooses
 * which family is stripped. The nested Factory wraps every parser the inner factory creates, so
 * all playlists pass through this rewrite.
 */
package com.fentatia.player.exo

import android.net.Uri
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistParserFactory
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import androidx.media3.exoplayer.upstream.ParsingLoadable
import java.io.InputStream
import timber.log.Timber

class BtmpHlsPlaylistParser(
    private val parser: ParsingLoadable.Parser<HlsPlaylist>,
    private val enableMp4aAlternativePlaylistParsing: Boolean
) : ParsingLoadable.Parser<HlsPlaylist> {

    /**
     * The lazy .*? stops at the first closing quote, so each match covers exactly one attribute.
     * match.value includes the CODECS=" prefix and both quotes, and the removals below leave those
     * intact.
     */
    val codecsPattern = Regex("CODECS=\"(.*?)\"")

    private fun hasConflictingCodecs(codecs: String?): Boolean {
        codecs ?: return false
        return codecs.contains("mp4a") && (codecs.contains("ec3") || codecs.contains("ec-3"))
    }

    /**
     * Example: CODECS="avc1.64001f,mp4a.40.2,ec-3" loses ",ec-3" and becomes
     * CODECS="avc1.64001f,mp4a.40.2". A codec with no neighbouring comma is not removed.
     */
    private fun removeEc3Codec(originalCodecs: String) = originalCodecs
        .replace("ec-3,", "")
        .replace(",ec-3", "")
        .replace("ec3,", "")
        .replace(",ec3", "")

    /**
     * Only the exact mp4a.40.2 entry is removed; any other mp4a entry stays in the attribute.
     */
    private fun removeMp4Codec(originalCodecs: String) = originalCodecs
        .replace("mp4a.40.2,", "")
        .replace(",mp4a.40.2", "")

    override fun parse(uri: Uri, inputStream: InputStream): HlsPlaylist {
        var currentStream = inputStream.bufferedReader().readText()

        var offset = 0
        var match = codecsPattern.find(currentStream, offset)
        while (match != null) {
            val matchedCodecs = match.value
            // The next search starts one character past this match's start. The rewritten
            // attribute still begins with CODECS=" at that same spot, so it cannot be matched
            // again.
            offset = match.range.first + 1
            if(hasConflictingCodecs(matchedCodecs)) {
                // When the flag is true, mp4a.40.2 is dropped and EC-3 is kept; when it is false,
                // EC-3 is dropped.
                val updatedCodecs = if(enableMp4aAlternativePlaylistParsing) removeMp4Codec(matchedCodecs) else removeEc3Codec(matchedCodecs)
                Timber.d("Codecs $matchedCodecs --> $updatedCodecs")
                // The match range is inclusive, hence last + 1 as the exclusive end for
                // replaceRange.
                currentStream = currentStream.replaceRange(match.range.first, match.range.last +1, updatedCodecs)
            }
            match = codecsPattern.find(currentStream, offset)
        }
        // byteInputStream encodes as UTF-8, the same charset bufferedReader decoded with, and the
        // inner parser receives the original uri.
        return parser.parse(uri, currentStream.byteInputStream())
    }

    // we only need to override createPlaylistParser()
    class Factory(
        private val playlistParserFactory: HlsPlaylistParserFactory = DefaultHlsPlaylistParserFactory(),
        private val enableMp4aAlternativePlaylistParsing: Boolean
    ) : HlsPlaylistParserFactory {

        /**
         * Both overloads wrap the inner factory's parser with the same flag, so multivariant and
         * media playlists alike get the codec rewrite.
         */
        override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> {
            val parser = playlistParserFactory.createPlaylistParser()
            return BtmpHlsPlaylistParser(parser, enableMp4aAlternativePlaylistParsing)
        }

        override fun createPlaylistParser(
            multivariantPlaylist: HlsMultivariantPlaylist,
            previousMediaPlaylist: HlsMediaPlaylist?
        ): ParsingLoadable.Parser<HlsPlaylist> {
            val parser = playlistParserFactory.createPlaylistParser(multivariantPlaylist, previousMediaPlaylist)
            return BtmpHlsPlaylistParser(parser, enableMp4aAlternativePlaylistParsing)
        }
    }
}
