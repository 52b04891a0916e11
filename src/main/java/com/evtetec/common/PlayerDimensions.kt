package com.evtetec.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlin.math.roundToInt

const val WIDE_SCREEN_ASPECT_RATIO = 16.0 / 9.0

/**
 * A utility API to hold the player dimensions in the devices screen and to
 * fit them to a given aspect ratio.
 */
@Parcelize
data class PlayerDimensions(val width: Int, val height: Int) : Parcelable {
    /**
     * Keeps one dimension constant and adjust the other according to the given
     * [aspectRatio] value.
     * If the dimensions are wider than [aspectRatio], the height remains constant
     * and the width is updated, otherwise the height will be updated.
     */
    fun keepAspectRatio(aspectRatio: Double = WIDE_SCREEN_ASPECT_RATIO) =
        if (width / height.toDouble() > aspectRatio) {
            // Wider than the ratio: height stays and width shrinks, e.g. 1920x800 at 16:9 gives
            // round(800 * 1.777…) = 1422, so 1422x800.
            PlayerDimensions(width = (height * aspectRatio).roundToInt(), height = height)
        } else {
            // Otherwise width stays, e.g. 1080x1920 gives round(1080 / 1.777…) = 608, so 1080x608.
            // A zero height makes the ratio infinite.
            PlayerDimensions(width = width, height = (width / aspectRatio).roundToInt())
        }

    override fun toString(): String = "${width}x${height}"
}
