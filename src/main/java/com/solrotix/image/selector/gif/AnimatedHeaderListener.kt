package com.solrotix.image.selector.gif

import android.graphics.ImageDecoder
import kotlin.jvm.internal.Ref

/**
 * An attempt to determine if some given image is animated (or it's not)
 *
 * @property animatedFlag is updated via animated state process.
 */
class AnimatedHeaderListener(val animatedFlag: Ref.BooleanRef) : ImageDecoder.OnHeaderDecodedListener {

    /**
     * @param info [ImageDecoder.ImageInfo] - info about loaded [ImageDecoder.Source]
     */
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        // The result goes into the shared holder so the caller can read it after decoding returns.
        // Each header decode overwrites the value, so reusing one holder keeps only the latest
        // image's result.
        animatedFlag.element = info.isAnimated
    }
}
