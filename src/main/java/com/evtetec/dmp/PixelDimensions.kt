package com.evtetec.dmp

data class PixelDimensions(val width: Int, val height: Int) {
    fun toVideoResolution(): VideoResolution {
        // Falls back to Uhd2 when no resolution fits, so oversized inputs still map.
        var match = VideoResolution.Uhd2
        // Searches from the last resolution backwards for one that fits
        for (res in VideoResolution.entries.asReversed()) {
            if (width > res.maxWidth || height > res.maxHeight) {
                continue
            }
            match = res
            break
        }
        return match
    }
}
