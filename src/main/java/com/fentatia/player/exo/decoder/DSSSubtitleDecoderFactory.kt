/*
 * Picks a subtitle decoder per track: when the flag is set, WebVTT samples go to a
 * DSSWebvttDecoder built on the buffer provider's shared buffers, and every other format goes to
 * the wrapped default factory.
 */
package com.fentatia.player.exo.decoder

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.text.SubtitleDecoderFactory
import androidx.media3.extractor.text.SubtitleDecoder

import com.fentatia.player.PlayerEvents

class DSSSubtitleDecoderFactory(
    private val useJSSubtitleRenderer: Boolean,
    private val defaultFactory: SubtitleDecoderFactory,
    private val playerEvents: PlayerEvents,
    private val bufferProvider: BufferProvider
) : SubtitleDecoderFactory {

    override fun createDecoder(format: Format): SubtitleDecoder =
        if (useJSSubtitleRenderer && MimeTypes.TEXT_VTT == format.sampleMimeType) {
            DSSWebvttDecoder(
                bufferProvider.subtitleInputBuffer,
                bufferProvider.dssSubtitleOutputBuffer,
                playerEvents
            )
        } else {
            defaultFactory.createDecoder(format)
        }

    /**
     * Support comes from the default factory alone, so WebVTT is handled here only if that factory
     * accepts it.
     */
    override fun supportsFormat(format: Format): Boolean = defaultFactory.supportsFormat(format)
}
