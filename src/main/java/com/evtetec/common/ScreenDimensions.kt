package com.evtetec.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

@Parcelize
data class ScreenDimensions(val width: Int, val height: Int) : Parcelable {

    /**
     * Return an aspect-preserved version of this ScreenDimensions that can be bounded by one of this
     * ScreenDimensions's sides exactly.
     *
     * @param aspectRatio the aspect ratio of the final image; should be width/height.
     * @return returns a new ScreenDimensions for the preserved aspect.
     */
    fun keepAspectRatio(aspectRatio: Double = WIDE_SCREEN_ASPECT_RATIO): ScreenDimensions
            = if (width / height.toDouble() > aspectRatio) {
        // Wider than the target ratio, so height is kept and width shrinks, e.g. 2400x1080 at 16/9
        // gives 1920x1080.
        ScreenDimensions((height * aspectRatio).roundToInt(), height)
    } else {
        // Otherwise width is kept, e.g. 1080x1920 at 16/9 gives height 608. A zero height makes
        // the ratio infinite and takes the first branch.
        ScreenDimensions(width, (width / aspectRatio).roundToInt())
    }

    override fun toString() = "${width}x${height}"
}
