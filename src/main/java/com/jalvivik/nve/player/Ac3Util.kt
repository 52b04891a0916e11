package com.jalvivik.nve.player

import androidx.annotation.Keep

class Ac3Util {
    companion object {
        /**
         * The number of new samples per (audio) block in AC-3.
         */
        private val AUDIO_SAMPLES_PER_AUDIO_BLOCK: Int = 256

        /**
         * The number of blocks per (audio) syncframe in AC-3.
         */
        private val BLOCKS_PER_SYNCFRAME_BY_NUMBLKSCOD = intArrayOf(1, 2, 3, 6)

        /**
         * The number of audio samples in a syncframe of six blocks.
         */
        private val AC3_SYNCFRAME_AUDIO_SAMPLE_COUNT = 6 * 256

        /**
         * Returns the number of audio samples in an AC3 syncframe.
         *
         * @param buffer The syncframe data.
         * @return The number of audio samples in the syncframe.
         */
        @JvmStatic
        @Keep
        fun parseAc3SyncframeAudioSampleCount(buffer: ByteArray): Int {
            // Reads the top five bits of byte 5; the buffer must hold at least six bytes or this
            // throws.
            var strmtyp = (buffer[5].toInt() and 0xF8) shr 3
            // values above 10 take the block count from byte 4; otherwise six blocks are assumed
            if (strmtyp > 10) {
                return if ((buffer[4].toInt() and 0xC0) shr 6 == 3) AC3_SYNCFRAME_AUDIO_SAMPLE_COUNT
                else {
                    // The two bits select from 1, 2, 3 or 6 blocks, so e.g. code 1 gives 2 x 256 =
                    // 512 samples; code 3 is caught above and gives the full 1536.
                    BLOCKS_PER_SYNCFRAME_BY_NUMBLKSCOD[(buffer[4].toInt() and 0x30) shr 4] * AUDIO_SAMPLES_PER_AUDIO_BLOCK
                }
            }
            // Streams with a value of 10 or below are always counted as six blocks, 6 x 256 = 1536
            // samples.
            return AC3_SYNCFRAME_AUDIO_SAMPLE_COUNT
        }
    }
}
