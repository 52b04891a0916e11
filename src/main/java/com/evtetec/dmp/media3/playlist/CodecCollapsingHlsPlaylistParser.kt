package com.evtetec.dmp.media3.playlist

import android.net.Uri
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistParserFactory
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.upstream.ParsingLoadable
import logcat.LogPriority
import logcat.logcat
import java.io.ByteArrayInputStream
import java.io.InputStream

/**
 * Rewrites `#EXT-X-STREAM-INF` `CODECS` attributes in HLS multivariant playlists so that, of the
 * audio codecs declared by the bound `#EXT-X-MEDIA` audio group, only the preferred codec the
 * device can decode stays in the list.
 */
class CodecCollapsingHlsPlaylistParser internal constructor(
    private val delegate: ParsingLoadable.Parser<HlsPlaylist>,
    private val deviceSupportedAudioCodecs: Set<CodecCollapsingHlsPlaylistParser.AudioCodec>,
    private val collapsingEnabled: Boolean,
) : ParsingLoadable.Parser<HlsPlaylist> {
    override fun parse(uri: Uri, inputStream: InputStream): HlsPlaylist {
        // Short-circuit when the feature is disabled so we avoid touching the stream (which
        // would otherwise force us to buffer the entire playlist into memory).
        if (!collapsingEnabled) return delegate.parse(uri, inputStream)
        // The whole playlist is read as UTF-8 text and re-encoded as UTF-8, so the delegate sees
        // the same characters with only the CODECS values changed. Memory use grows with playlist
        // size.
        val rewritten = collapseStreamInfCodecs(inputStream.bufferedReader().readText(), deviceSupportedAudioCodecs)
            .toByteArray(Charsets.UTF_8)
        return delegate.parse(uri, ByteArrayInputStream(rewritten))
    }

    /**
     * Audio codec designations the collapser understands. [mimeType] is what [MediaCodecSelector]
     * must find a decoder for before the codec counts as device-supported; [matches] is the
     * manifest-token predicate that links a raw `CODECS` attribute value to this entry.
     *
     * Only DTS:X / E-AC-3 / AAC are modelled; other codecs are not classified here, so streams
     * carrying only those codecs pass through untouched.
     */
    internal enum class AudioCodec(
        val mimeType: String,
        val matches: (token: String) -> Boolean,
    ) {
        DTS_X(
            mimeType = "audio/vnd.dts.uhd;profile=p2",
            matches = { it == "dtsx" },
        ),
        EAC3(
            mimeType = "audio/eac3",
            matches = { it == "ec-3" || it == "ec3" },
        ),
        AAC(
            mimeType = "audio/mp4a-latm",
            matches = { it.startsWith("mp4a") },
        ),
        /**
         * Declaration order is the keep priority, through ALL_AUDIO_CODECS. Reordering entries
         * changes which codec survives.
         */
        ;

        companion object {
            /** Returns the known [AudioCodec] for [token], or null if it isn't a codec the collapser models. */
            fun fromToken(token: String): AudioCodec? = AudioCodec.entries.firstOrNull { it.matches(token) }
        }
    }

    /**
     * Factory to wrap the default [HlsPlaylistParserFactory] and enable codec-set collapsing.
     */
    class Factory(
        private val delegate: HlsPlaylistParserFactory = DefaultHlsPlaylistParserFactory(),
        private val mediaCodecSelector: MediaCodecSelector = MediaCodecSelector.DEFAULT,
        // Evaluated each time a parser is created rather than captured at construction time.
        private val isCollapsingEnabled: () -> Boolean = { true },
    ) : HlsPlaylistParserFactory {
        // Decoders are queried once per Factory, on the first parser creation, and the result is
        // shared by every parser it creates afterwards.
        private val deviceSupportedAudioCodecs: Set<AudioCodec> by lazy {
            ALL_AUDIO_CODECS.filterTo(mutableSetOf()) { codec ->
                try {
                    mediaCodecSelector.getDecoderInfos(
                        /* mimeType = */ codec.mimeType,
                        /* requiresSecureDecoder = */ false,
                        /* requiresTunnelingDecoder = */ false,
                    ).isNotEmpty()
                } catch (e: MediaCodecUtil.DecoderQueryException) {
                    // A failed decoder query counts as unsupported, so that codec is never chosen
                    // as the kept one.
                    false
                }
            }
        }

        // The enabled flag is read at this point, so a change takes effect for the next parser
        // created, not for one already handed out.
        override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> = CodecCollapsingHlsPlaylistParser(
            delegate = delegate.createPlaylistParser(),
            deviceSupportedAudioCodecs = deviceSupportedAudioCodecs,
            collapsingEnabled = isCollapsingEnabled(),
        )

        // Media playlists pass straight to the delegate. Only the multivariant parse carries
        // STREAM-INF CODECS worth rewriting.
        override fun createPlaylistParser(
            multivariantPlaylist: HlsMultivariantPlaylist,
            previousMediaPlaylist: HlsMediaPlaylist?,
        ): ParsingLoadable.Parser<HlsPlaylist> =
            delegate.createPlaylistParser(multivariantPlaylist, previousMediaPlaylist)
    }

    /** Stateless helpers and constants for codec collapsing. */
    companion object {
        /** HLS tag prefixes compared against raw line content before parsing their attribute list. */
        private const val TAG_EXT_X_STREAM_INF = "#EXT-X-STREAM-INF:"
        /**
         * Tag constants include the colon so that longer tag names sharing the prefix do not
         * match.
         */
        private const val TAG_EXT_X_MEDIA = "#EXT-X-MEDIA:"

        /**
         * Attribute prefixes with the trailing `=` included so the length of each prefix doubles
         * as the quoted-value start offset (the `"` char always sits immediately after the `=`).
         */
        private const val ATTR_CODECS = "CODECS="
        /**
         * The boundary check in locateQuotedAttributeRange stops this from matching inside other
         * keys whose names end in AUDIO=.
         */
        private const val ATTR_AUDIO = "AUDIO="
        private const val ATTR_GROUP_ID = "GROUP-ID="

        /** Smallest tag length we consider (the `#EXT` prefix itself, nothing beyond). */
        private const val TAG_PREFIX_LENGTH = 4

        /**
         * Priority order for the kept codec: the declaration order of [AudioCodec]
         * (DTS:X, E-AC-3, AAC).
         */
        private val ALL_AUDIO_CODECS: List<AudioCodec> = AudioCodec.entries

        /** Extract the matching [AudioCodec] family from a compound `group-id` (e.g. `eac-3-atmos`). */
        private fun codecFromGroupId(groupId: String): AudioCodec? = when {
            // These are prefix tests, so suffixed ids like "eac-3-atmos" or "aac-stereo" still
            // classify. Unlisted prefixes yield null.
            groupId.startsWith("dtsx") -> AudioCodec.DTS_X
            groupId.startsWith("eac-3") || groupId.startsWith("eac3") -> AudioCodec.EAC3
            groupId.startsWith("ec-3") || groupId.startsWith("ec3") -> AudioCodec.EAC3
            groupId.startsWith("aac") -> AudioCodec.AAC
            else -> null
        }

        /**
         * Locates a double-quoted HLS attribute value within `[start, end)` of [playlist] and
         * returns the inclusive range that covers `ATTR="value"` (quotes included), or null when
         * not found cleanly inside the line. Without the line boundary the scanner could lock onto
         * an adjacent same-named attribute on the next line.
         */
        private fun locateQuotedAttributeRange(
            playlist: String,
            start: Int,
            end: Int,
            attrPrefix: String,
        ): IntRange? {
            var from = start
            while (from < end) {
                val attrStart = playlist.indexOf(attrPrefix, from)
                // A hit beyond end belongs to a later line. Stopping here keeps each search
                // confined to its own line.
                if (attrStart < 0 || attrStart >= end) return null
                // Attribute lists are comma-separated, so any preceding char must be the list separator;
                // otherwise the "match" is inside an unrelated key (e.g. a quoted URI containing `CODECS=`).
                val validBoundary =
                    attrStart == start || playlist[attrStart - 1].let { it == ':' || it == ',' }
                if (!validBoundary) {
                    // The search restarts past this false hit, so a later real attribute on the
                    // same line can still match.
                    from = attrStart + attrPrefix.length
                    continue
                }
                val openQuote = attrStart + attrPrefix.length
                if (openQuote >= end || playlist[openQuote] != '"') {
                    // An unquoted value is not usable here, so scanning continues for another
                    // occurrence on the line.
                    from = openQuote
                    continue
                }
                val closeQuote = playlist.indexOf('"', openQuote + 1)
                // A closing quote missing before the line end means the value is treated as absent
                // rather than spanning lines.
                if (closeQuote < 0 || closeQuote >= end) return null
                return attrStart..closeQuote
            }
            return null
        }

        /** Returns the raw value between the quotes for [attrPrefix] within `[start, end)`, or null. */
        private fun readQuotedAttribute(
            playlist: String,
            start: Int,
            end: Int,
            attrPrefix: String,
        ): String? {
            val range = locateQuotedAttributeRange(playlist, start, end, attrPrefix) ?: return null
            // The +1 skips the opening quote. range.last is the closing quote, which substring's
            // exclusive end drops. For example, CODECS="a,b" yields a,b.
            return playlist.substring(range.first + attrPrefix.length + 1, range.last)
        }

        private fun regionContainsAttribute(
            playlist: String,
            start: Int,
            end: Int,
            attribute: String,
        ): Boolean {
            // This is a plain substring test inside the line with no attribute boundary check, so
            // "TYPE=AUDIO" appearing anywhere in the line satisfies it.
            val idx = playlist.indexOf(attribute, start)
            return idx >= 0 && idx < end
        }

        /** Splits a comma-separated `CODECS` value into known [AudioCodec] entries, ignoring unknowables. */
        private fun audioCodecsIn(codecsAttr: String): Set<AudioCodec> = codecsAttr.split(',')
            .mapNotNullTo(mutableSetOf()) { AudioCodec.fromToken(it) }

        /** Returns the `#EXT-X-MEDIA` AUDIO declarations, or null if the tag isn't a classifiable audio binding. */
        private fun parseAudioMediaTag(
            playlist: String,
            start: Int,
            end: Int,
        ): Pair<String, Set<AudioCodec>>? {
            if (!regionContainsAttribute(playlist, start, end, "TYPE=AUDIO")) return null
            val groupId = readQuotedAttribute(playlist, start, end, ATTR_GROUP_ID) ?: return null
            // Prefer the explicit CODECS attribute when present; fall back to the group-id hint
            // when CODECS is missing or names no known codec.
            val declared = readQuotedAttribute(playlist, start, end, ATTR_CODECS)
                ?.let(::audioCodecsIn)
                ?.takeIf { it.isNotEmpty() }
                ?: setOf(codecFromGroupId(groupId) ?: return null)
            return groupId to declared
        }

        /**
         * Builds a [StreamInfBlock] for `#EXT-X-STREAM-INF` lines binding multiple codecs to an
         * audio group, or null if the line is not a multi-codec binding we want to collapse.
         */
        private fun parseStreamInfBlock(
            playlist: String,
            start: Int,
            end: Int,
        ): StreamInfBlock? {
            // Without a quoted CODECS attribute on the line, there is nothing to rewrite.
            val codecsRange = locateQuotedAttributeRange(playlist, start, end, ATTR_CODECS) ?: return null
            // This uses the same offsets as readQuotedAttribute, but keeps codecsRange for the
            // later in-place replacement.
            val codecsAttr = playlist.substring(codecsRange.first + ATTR_CODECS.length + 1, codecsRange.last)
            val tokens = codecsAttr.split(',')
            // Only rewrite when the binding actually asserts multiple codecs — a single codec is already collapsed.
            if (tokens.count { AudioCodec.fromToken(it) != null } <= 1) return null
            // A multi-codec line without a quoted AUDIO group cannot be matched to a group's
            // declarations, so it is skipped.
            val audioGroup = readQuotedAttribute(playlist, start, end, ATTR_AUDIO) ?: return null
            return StreamInfBlock(
                audioGroup = audioGroup,
                codecsRange = codecsRange,
                codecTokens = tokens,
            )
        }

        /**
         * Performs a single pass over [playlist], returning the `#EXT-X-MEDIA` AUDIO codec map
         * and the list of `#EXT-X-STREAM-INF` blocks that bind multiple codecs to an audio group.
         * Returns null when no multi-codec binding was found so the fast-path can short-circuit.
         */
        private fun scan(playlist: String): ManifestScan? {
            val groupToCodecs = mutableMapOf<String, MutableSet<AudioCodec>>()
            val blocks = mutableListOf<StreamInfBlock>()

            // Iterates every line that starts with `#EXT` without allocating any substrings.
            var lineStart = 0
            val length = playlist.length
            while (lineStart < length) {
                val newline = playlist.indexOf('\n', lineStart)
                // A final line without a trailing newline runs to the end of the text. A '\r' from
                // CRLF stays inside the line but sits after any closing quote.
                val lineEnd = if (newline == -1) length else newline
                // This guard only bounds the "#EXT" check. Exact tag matching happens below.
                val hasTagPrefix = lineEnd - lineStart >= TAG_PREFIX_LENGTH &&
                    playlist.startsWith("#EXT", lineStart)
                if (hasTagPrefix) {
                    // Tag prefixes are matched exactly at the line start, without skipping leading whitespace.
                    when {
                        playlist.startsWith(TAG_EXT_X_MEDIA, lineStart) ->
                            parseAudioMediaTag(playlist, lineStart, lineEnd)?.let { (groupId, codecs) ->
                                groupToCodecs.getOrPut(groupId) { mutableSetOf() }.addAll(codecs)
                            }

                        playlist.startsWith(TAG_EXT_X_STREAM_INF, lineStart) ->
                            parseStreamInfBlock(playlist, lineStart, lineEnd)?.let { blocks += it }
                    }
                }
                // After the last line this exceeds length and ends the loop. Empty lines simply
                // advance by one.
                lineStart = lineEnd + 1
            }

            // With no candidate blocks, callers return the original string without building
            // rewrites.
            return if (blocks.isEmpty()) null else ManifestScan(groupToCodecs, blocks)
        }

        /**
         * Applies every pending replacement to [playlist] in a single linear pass, building the
         * result into one [StringBuilder]. Must be applied in ascending range order;
         * [scan] naturally emits in source order so no sort is needed.
         */
        private fun applyRewrites(playlist: String, rewrites: List<PendingRewrite>): String {
            val replacementBuilder = StringBuilder(playlist.length)
            var cursor = 0
            // Each range is one CODECS attribute on a distinct line, so the ranges are ascending
            // and never overlap, and the cursor never moves backward.
            rewrites.forEach { rewrite ->
                replacementBuilder.append(playlist, cursor, rewrite.range.first)
                replacementBuilder.append(rewrite.replacement)
                // range.last is inclusive and points at the closing quote, so copying resumes
                // right after it.
                cursor = rewrite.range.last + 1
            }
            // This copies the tail after the last replaced attribute, or the whole text when the
            // list is empty.
            replacementBuilder.append(playlist, cursor, playlist.length)
            return replacementBuilder.toString()
        }

        /**
         * Pure helper: returns [playlist] with any multi-codec audio bindings collapsed to the
         * preferred device-supported codec. Returns the input unchanged when no collapsing is
         * required.
         */
        @JvmStatic
        internal fun collapseStreamInfCodecs(
            playlist: String,
            deviceSupportedAudioCodecs: Set<AudioCodec>,
        ): String {
            val scan = scan(playlist) ?: return playlist
            val rewrites = scan.computeRewrites(deviceSupportedAudioCodecs)
            // The same String instance is returned when nothing changes, sparing a copy.
            return if (rewrites.isEmpty()) playlist else applyRewrites(playlist, rewrites)
        }
    }

    /**
     * Per-line state captured by [scan] — indexes into the original playlist for byte-level
     * rewriting.
     */
    internal data class StreamInfBlock(
        val audioGroup: String,
        val codecsRange: IntRange,
        val codecTokens: List<String>,
    ) {
        /**
         * Builds the replacement `CODECS=` attribute, or returns null if no token matches the kept
         * codec or the collapsed attribute equals the original one (no-op rewrite).
         */
        fun buildCollapsedAttribute(keptCodec: AudioCodec): String? {
            // Only the first token matching the kept codec survives. Every other known audio token
            // is dropped, while unknown tokens such as video codecs stay in their original order.
            // For example, "avc1.640028,ec-3,mp4a.40.2" with EAC3 kept becomes "avc1.640028,ec-3".
            val kept = codecTokens.firstOrNull(keptCodec.matches) ?: return null
            val sb = StringBuilder("CODECS=\"")
            var first = true
            codecTokens.forEach { tok ->
                if (AudioCodec.fromToken(tok) != null && tok != kept) return@forEach
                if (!first) sb.append(',')
                first = false
                sb.append(tok)
            }
            sb.append('"')
            val collapsed = sb.toString()
            val original = "CODECS=\"${codecTokens.joinToString(",")}\""
            // This is reached when identical duplicates like "ec-3,ec-3" all equal kept and so
            // none are dropped. Returning null avoids an empty rewrite.
            if (collapsed == original) return null
            logcat(LogPriority.VERBOSE) { "CodecCollapsing: $original -> $collapsed" }
            return collapsed
        }
    }

    /**
     * Output of [scan]. [computeRewrites] walks the retained [StreamInfBlock]s against the
     * caller-supplied set of device-supported codecs so the device-specific selection logic stays
     * out of the scanning loop.
     */
    internal class ManifestScan(
        private val groupCodecs: Map<String, Set<AudioCodec>>,
        private val streamInfBlocks: List<StreamInfBlock>,
    ) {
        /** Returns the first codec in priority order that the group declares and the device supports. */
        private fun pickKeptCodec(
            groupCodecs: Set<AudioCodec>,
            deviceSupportedAudioCodecs: Set<AudioCodec>,
        ): AudioCodec? = ALL_AUDIO_CODECS.firstOrNull { it in groupCodecs && it in deviceSupportedAudioCodecs }

        fun computeRewrites(
            deviceSupportedAudioCodecs: Set<AudioCodec>,
        ): List<PendingRewrite> = streamInfBlocks.mapNotNull { block ->
            val groupCodecs = groupCodecs[block.audioGroup] ?: return@mapNotNull null
            // If the group declares no codec the device supports, the line is left as written.
            val keptCodec = pickKeptCodec(groupCodecs, deviceSupportedAudioCodecs) ?: return@mapNotNull null
            block.buildCollapsedAttribute(keptCodec)?.let { PendingRewrite(block.codecsRange, it) }
        }
    }

    /** Pending in-place rewrite of one `CODECS="..."` attribute. */
    internal data class PendingRewrite(val range: IntRange, val replacement: String)
}
