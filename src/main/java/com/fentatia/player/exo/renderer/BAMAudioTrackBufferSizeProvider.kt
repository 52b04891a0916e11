/*
 * Chooses the AudioTrack buffer size for Media3's DefaultAudioSink, fixing it for E-AC3
 * passthrough and otherwise deferring to the library default.
 */
package com.fentatia.player.exo.renderer

import androidx.media3.exoplayer.audio.DefaultAudioSink

class BAMAudioTrackBufferSizeProvider : DefaultAudioSink.AudioTrackBufferSizeProvider {

    override fun getBufferSizeInBytes(
        minBufferSizeInBytes: Int,
        encoding: Int,
        outputMode: Int,
        pcmFrameSize: Int,
        sampleRate: Int,
        bitrate: Int,
        maxAudioTrackPlaybackSpeed: Double
    ): Int {
        // Fixed buffer size for E-AC3 (6) and E-AC3 JOC (18) in passthrough output mode (2).
        if (outputMode == 2) {
            if (encoding == 6 || encoding == 18) {
                // The fixed value ignores minBufferSizeInBytes, bitrate and playback speed; for
                // example, passthrough E-AC3 JOC at any bitrate gets 8192 bytes.
                return 8192
            }
        }

        // Every other combination, including passthrough of other encodings, uses Media3's default
        // calculation with the arguments unchanged.
        return DefaultAudioSink.AudioTrackBufferSizeProvider.DEFAULT
            .getBufferSizeInBytes(
                minBufferSizeInBytes,
                encoding,
                outputMode,
                pcmFrameSize,
                sampleRate,
                bitrate,
                maxAudioTrackPlaybackSpeed
            )
    }
}
