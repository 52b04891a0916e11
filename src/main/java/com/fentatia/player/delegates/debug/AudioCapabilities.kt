package com.fentatia.player.delegates.debug

import java.util.Arrays

class AudioCapabilities(
    val supportedEncodings: IntArray,
    val maxChannelCount: Int
) {

    init {
        if (supportedEncodings.size > 1) {
            // Sorted in place so supportsEncoding can binary search; the caller's array is
            // reordered too.
            supportedEncodings.sort()
        }
    }

    /**
     * Returns whether the given `encoding` is one of the [supportedEncodings].
     *
     * @param encoding The encoding to look up.
     * @return True if the encoding is one of the [supportedEncodings].
     */
    fun supportsEncoding(encoding: Int): Boolean {
        // A non-negative index means found; this relies on the array having been sorted in init.
        return Arrays.binarySearch(
            supportedEncodings, 0 /* fromIndex= */, supportedEncodings.size,
            encoding
        ) >= 0
    }
}
