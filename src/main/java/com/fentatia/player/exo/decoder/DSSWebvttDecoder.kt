/*
 * Decodes one WebVTT sample into a DSSWebvttSubtitle for media3's SimpleDecoder. The buffer hook
 * passes the input bytes to the byte-array decode and stores the result with the input timestamp.
 * Parsing validates the header, skips the header block, then peeks at the first line of each block
 * to treat it as a NOTE comment, a STYLE block or a cue. Style text gathered before the first cue
 * is passed to the cue parser with every cue.
 */
package com.fentatia.player.exo.decoder

import androidx.media3.common.ParserException
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.decoder.SimpleDecoder
import androidx.media3.extractor.text.SubtitleDecoder
import androidx.media3.extractor.text.SubtitleDecoderException
import androidx.media3.extractor.text.SubtitleInputBuffer
import androidx.media3.extractor.text.SubtitleOutputBuffer
import androidx.media3.extractor.text.webvtt.WebvttParserUtil

import com.fentatia.player.PlayerEvents
import com.fentatia.player.exo.text.DSSSubtitle
import com.fentatia.player.exo.text.DSSSubtitleOutputBuffer
import com.fentatia.player.exo.text.webvtt.DSSWebvttCueInfo
import com.fentatia.player.exo.text.webvtt.DSSWebvttSubtitle
import com.fentatia.player.exo.text.webvtt.SimpleStyleParser
import com.fentatia.player.exo.text.webvtt.SimpleWebvttCueParser

class DSSWebvttDecoder @JvmOverloads constructor(
    inputBuffers: Array<SubtitleInputBuffer>,
    outputBuffers: Array<DSSSubtitleOutputBuffer>,
    private val playerEvents: PlayerEvents,
    private val parsableWebvttData: ParsableByteArray = ParsableByteArray(),
    private val simpleStyleParser: SimpleStyleParser = SimpleStyleParser(),
    private val simpleWebvttCueParser: SimpleWebvttCueParser = SimpleWebvttCueParser()
) : SimpleDecoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException>(inputBuffers, outputBuffers),
    SubtitleDecoder {

    init {
        // Gives the input buffers an initial data capacity of 1024 bytes, set in init so it
        // happens before any buffer is dequeued.
        setInitialInputBufferSize(1024)
    }

    override fun getName(): String = NAME

    override fun setPositionUs(positionUs: Long) {
        // Unused.
    }

    override fun createInputBuffer(): SubtitleInputBuffer = SubtitleInputBuffer()

    /**
     * Each output buffer gets a callback to releaseOutputBuffer, which returns it to this
     * decoder's pool.
     */
    override fun createOutputBuffer(): DSSSubtitleOutputBuffer =
        DSSSubtitleOutputBuffer { releaseOutputBuffer(it) }

    override fun createUnexpectedDecodeException(error: Throwable): SubtitleDecoderException =
        SubtitleDecoderException("Unexpected decode error", error)

    override fun decode(
        inputBuffer: SubtitleInputBuffer,
        outputBuffer: SubtitleOutputBuffer,
        reset: Boolean
    ): SubtitleDecoderException? = try {
        // Buffers from createOutputBuffer are DSSSubtitleOutputBuffer and receive the player
        // events here; any other subclass is filled without them.
        if (outputBuffer is DSSSubtitleOutputBuffer) {
            outputBuffer.playerEvents = playerEvents
        }
        // Only bytes up to the buffer's limit are parsed, so stale bytes past the sample in the
        // backing array are ignored.
        val cueBuffer = checkNotNull(inputBuffer.data)
        val subtitle = decode(cueBuffer.array(), cueBuffer.limit())
        outputBuffer.setContent(inputBuffer.timeUs, subtitle, inputBuffer.subsampleOffsetUs)
        // Clear the decode-only flag.
        outputBuffer.clearFlag(Int.MIN_VALUE)
        null
    } catch (e: SubtitleDecoderException) {
        e
    }

    /**
     * Throws SubtitleDecoderException when the header line is not valid WebVTT or when a STYLE
     * block follows a cue.
     */
    @Throws(SubtitleDecoderException::class)
    fun decode(data: ByteArray, size: Int): DSSSubtitle {
        // Initialize the cue buffer for parsing.
        parsableWebvttData.reset(data, size)
        try {
            WebvttParserUtil.validateWebvttHeaderLine(parsableWebvttData)
        } catch (e: ParserException) {
            throw SubtitleDecoderException(e)
        }

        // Skips the rest of the header block: lines are read until an empty line or the end of the
        // data, so a header with no blank line leaves nothing to parse.
        var line: String?
        do {
            line = parsableWebvttData.readLine()
        } while (!line.isNullOrEmpty())

        var currentEvent = EVENT_NONE
        var styleInput = ""
        val cues = mutableListOf<DSSWebvttCueInfo>()

        // Each pass learns the next block's kind without consuming its first line, and the handler
        // then reads the whole block.
        while (getNextEvent(parsableWebvttData).also { currentEvent = it } != EVENT_END_OF_FILE) {
            when (currentEvent) {
                EVENT_COMMENT ->
                    // Skip all lines in the comment.
                    skipComment(parsableWebvttData)
                EVENT_STYLE_BLOCK -> {
                    // Each cue is parsed with the style text collected so far, so the blocks
                    // STYLE, cue, STYLE fail at the second STYLE.
                    if (cues.isNotEmpty()) {
                        throw SubtitleDecoderException("A style block was found after the first cue.")
                    }
                    // Consume the "STYLE" line; the parser then reads the rules that follow.
                    parsableWebvttData.readLine()
                    styleInput += simpleStyleParser.parseBlock(parsableWebvttData)
                }
                EVENT_CUE -> {
                    // A null result drops that block without ending the parse.
                    val cue = simpleWebvttCueParser.parseCue(parsableWebvttData, styleInput)
                    cue?.let {
                        cues.add(it)
                    }
                }
            }
        }
        return DSSWebvttSubtitle(cues)
    }

    private fun getNextEvent(parsableWebvttData: ParsableByteArray): Int {
        var currentEvent = EVENT_NONE
        var currentPosition: Int
        while (currentEvent == EVENT_NONE) {
            currentPosition = parsableWebvttData.position
            // A null line means the data is used up; every other line yields a real event, so this
            // loop body runs once.
            val line = parsableWebvttData.readLine() ?: return EVENT_END_OF_FILE
            currentEvent = when {
                STYLE_START == line -> EVENT_STYLE_BLOCK
                line.startsWith(COMMENT_START) -> EVENT_COMMENT
                else -> EVENT_CUE
            }
            // Do not consume the line that will be consumed by the parser.
            parsableWebvttData.position = currentPosition
        }
        return currentEvent
    }

    /**
     * Consumes a NOTE block through its terminating empty line, or to the end of the data.
     */
    private fun skipComment(parsableWebvttData: ParsableByteArray) {
        while (!parsableWebvttData.readLine().isNullOrEmpty()) {
        }
    }

    companion object {
        private const val NAME = "DSSWebvttDecoder"

        private const val COMMENT_START = "NOTE"
        private const val STYLE_START = "STYLE"

        /**
         * EVENT_NONE only seeds the loop in getNextEvent and is never returned from it.
         */
        private const val EVENT_END_OF_FILE = 0
        private const val EVENT_COMMENT = 1
        private const val EVENT_STYLE_BLOCK = 2
        private const val EVENT_CUE = 3
        private const val EVENT_NONE = -1
    }
}
