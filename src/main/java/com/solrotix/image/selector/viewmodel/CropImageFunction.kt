/*
 * Cuts a viewport-sized region out of a source bitmap, given the on-screen crop size, zoom scale
 * and pan offset. If the result exceeds a byte budget, it is scaled down to fit.
 */
package com.solrotix.image.selector.viewmodel

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.core.graphics.scale
import kotlin.math.roundToInt
import kotlin.math.sqrt

fun cropImage(
    size: Size,
    scale: Float,
    rawOffset: Offset,
    source: Bitmap,
): Bitmap {
    // Dividing by scale turns viewport units into source pixels; for example, a 400x400 crop at
    // scale 2 covers 200x200 source pixels.
    val cropWidth = size.width / scale
    val cropHeight = size.height / scale
    val offset = rawOffset / scale
    // Despite the name, this is the crop's top-left corner: the source centre minus half the crop
    // minus the pan offset.
    val cropCenterX = source.width / 2f - cropWidth / 2f - offset.x
    val cropCenterY = source.height / 2f - cropHeight / 2f - offset.y
    // Clamping the corner, then capping width and height at the space left after it, keeps the
    // rectangle inside the source bounds.
    val resolvedCropCenterX = cropCenterX.roundToInt().coerceIn(0, source.width - 1)
    val resolvedCropCenterY = cropCenterY.roundToInt().coerceIn(0, source.height - 1)
    val resolvedCropWidth = cropWidth.roundToInt().takeIf { it <= source.width - resolvedCropCenterX } ?: (source.width - resolvedCropCenterX)
    val resolvedCropHeight = cropHeight.roundToInt().takeIf { it <= source.height - resolvedCropCenterY } ?: (source.height - resolvedCropCenterY)
    val cropped =  Bitmap.createBitmap(
        source,
        resolvedCropCenterX,
        resolvedCropCenterY,
        resolvedCropWidth,
        resolvedCropHeight,
    )

    // At four bytes per pixel, a 500x500 crop gives 1,000,000, above the budget, so scaleFactor is
    // sqrt(498073.6/1000000), about 0.706, and the output is 352x352.
    val pixelCount = cropped.width.toLong() * cropped.height * 4
    // Byte budget for the cropped bitmap; larger crops are scaled down to fit it
    val pixelMaxSize = 498073.6f
    return if (pixelCount > pixelMaxSize) {
        // The square root shrinks both sides equally, so the area, and with it the byte count,
        // drops by exactly the ratio.
        val scaleFactor = sqrt(pixelMaxSize.toDouble() / pixelCount).toFloat()
        val targetWidth = (cropped.width * scaleFactor).toInt().coerceAtLeast(1)
        val targetHeight = (cropped.height * scaleFactor).toInt().coerceAtLeast(1)

        cropped.scale(targetWidth, targetHeight, true)
    } else {
        cropped
    }
}
