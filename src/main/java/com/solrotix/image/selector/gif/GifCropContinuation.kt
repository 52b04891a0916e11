/*
 * Crops every frame of an animated GIF read from a content URI, shrinks the result until its
 * estimated encoded size fits GifUtils.MAX_GIF_SIZE_KB, and writes it to the cache directory. crop
 * decodes all frames with Glide's StandardGifDecoder and GifUtils.GifBitmapProvider, and cuts the
 * same rectangle from each frame. It then copies the frames and rescales them for up to
 * MAX_OPTIMIZATION_ATTEMPTS passes, drops evenly spaced frames if the size is still too large, and
 * encodes them with GifUtils.writeGif.
 */
package com.solrotix.image.selector.gif

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.evtetec.log.DevLog
import com.solrotix.image.selector.gif.GifUtils.GifFrame
import com.solrotix.image.selector.model.AnimatedGifContent
import com.solrotix.image.selector.model.CropParameters
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import kotlin.math.roundToInt
import kotlin.math.sqrt

class GifCropContinuation(
    private val input: AnimatedGifContent,
    private val context: Context,
    private val cropArea: CropParameters,
) {
    fun crop(): File {
        val uri = input.uri

        val outputDir = context.cacheDir
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }
        // The name is fixed, so each call replaces the file written by the previous call.
        val outputFile = File(outputDir, "cropped_output.gif")

        // 1. Read GIF as byte array
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: throw IllegalArgumentException("Cannot open URI stream")
        val gifBytes = inputStream.readBytes()
        inputStream.close()

        // 2. Use GifDecoder to parse frames and delays
        val gifDecoder = GifHeaderParser()
        gifDecoder.setData(ByteBuffer.wrap(gifBytes))
        val header = gifDecoder.parseHeader()
        // A second wrap over the same bytes gives the decoder its own buffer position starting at
        // zero, independent of the one the header parser consumed.
        val data = ByteBuffer.wrap(gifBytes)
        val provider = GifUtils.GifBitmapProvider()
        val standardDecoder = StandardGifDecoder(
            provider,
            header,
            data,
            1
        )
        val originalFrames = mutableListOf<GifFrame>().apply {
            // advance must come before nextFrame for each index; a null frame is skipped, so the
            // list can be shorter than frameCount while each delay stays paired with its own
            // frame.
            for (i in 0 until standardDecoder.frameCount) {
                standardDecoder.advance()
                val bitmap = standardDecoder.nextFrame
                val delay = standardDecoder.getDelay(i)
                if (bitmap != null) {
                    add(GifFrame(bitmap, delay))
                }
            }
        }

        val croppedFrames = originalFrames.map {
            val originalBmp = it.bitmap
            val size = cropArea.cropSize
            val transform = cropArea.transform
            val scale = cropArea.scale

            // Crop size and translation are divided by scale to map them into bitmap pixels around
            // the bitmap centre. Example: bitmap 400x300, cropSize 200x200, scale 2, transform
            // x=20, y=0 gives cropWidth 100, offsetX -10, left 200-50-10=140, top 150-50=100, a
            // 100x100 rectangle.
            val cropWidth = (size.width / scale)
            val cropHeight = (size.height / scale)

            val centerX = originalBmp.width / 2f
            val centerY = originalBmp.height / 2f

            val halfW = cropWidth / 2f
            val halfH = cropHeight / 2f

            val offsetX = -(transform.x / scale)
            val offsetY = -(transform.y / scale)

            // left and top are clamped to the last pixel, and width and height are then trimmed so
            // the rectangle stays inside the bitmap.
            val left = (centerX - halfW + offsetX).roundToInt().coerceIn(0, originalBmp.width - 1)
            val top = (centerY - halfH + offsetY).roundToInt().coerceIn(0, originalBmp.height - 1)

            val safeWidth = cropWidth.roundToInt().coerceAtMost(originalBmp.width - left)
            val safeHeight = cropHeight.roundToInt().coerceAtMost(originalBmp.height - top)

            val cropped =
                Bitmap.createBitmap(originalBmp, left, top, safeWidth, safeHeight)
            it.copy(bitmap = cropped)
        }

        // With no frames, writeGif writes nothing, so the returned file is empty. Returning here
        // also keeps first() below from running on an empty list.
        if (croppedFrames.isEmpty()) {
            FileOutputStream(outputFile).use { fos ->
                GifUtils.writeGif(croppedFrames, fos)
            }
            return outputFile
        }

        val normalizedFrames = croppedFrames.map { frame ->
            val config = frame.bitmap.config ?: Bitmap.Config.ARGB_8888
            val softwareBitmap = frame.bitmap.copy(config, false)
            frame.copy(bitmap = softwareBitmap)
        }
        val targetBytes = GifUtils.MAX_GIF_SIZE_KB
        // scale accumulates across attempts and is always applied to normalizedFrames, so frames
        // are resampled once from the crop and not repeatedly. Example: estimate 3686.4 KB against
        // 921.6 gives sqrt(0.25)=0.5, halving each side and quartering the area.
        var scale = 1f
        var currentFrames = normalizedFrames
        for (attempt in 0 until GifUtils.MAX_OPTIMIZATION_ATTEMPTS) {
            val firstFrame = currentFrames.first().bitmap
            val width = firstFrame.width
            val height = firstFrame.height
            val estimatedBytes = GifUtils.estimateSizeKb(currentFrames)
            if (estimatedBytes <= targetBytes) break
            // Only the first frame's size is checked; scaling stops once either side is at or
            // below MIN_DIMENSION.
            if (width <= GifUtils.MIN_DIMENSION || height <= GifUtils.MIN_DIMENSION) break

            scale *= sqrt(targetBytes / estimatedBytes)
            currentFrames = normalizedFrames.map {
                val reducedBitmap = it.bitmap
                val newWidth = (reducedBitmap.width * scale).toInt().coerceAtLeast(GifUtils.MIN_DIMENSION)
                val newHeight = (reducedBitmap.height * scale).toInt().coerceAtLeast(GifUtils.MIN_DIMENSION)
                it.copy(bitmap = Bitmap.createScaledBitmap(reducedBitmap, newWidth, newHeight, true))
            }
        }
        var finalBytes = GifUtils.estimateSizeKb(currentFrames)
        // Keeps evenly spaced frames with unchanged delays, so playback gets shorter. Example: 40
        // frames at 0.85 gives 34, step about 1.18, indices 0,1,2,3,4,5,7 and so on, never fewer
        // than MIN_FRAMES.
        while (finalBytes > targetBytes && currentFrames.size > GifUtils.MIN_FRAMES) {
            val newFrameCount = (currentFrames.size * GifUtils.FRAME_REDUCTION_RATIO).toInt()
                .coerceAtLeast(GifUtils.MIN_FRAMES)
            if (newFrameCount >= currentFrames.size) break

            if (currentFrames.size > newFrameCount) {
                val generatedS = mutableListOf<GifFrame>()
                val step = currentFrames.size / newFrameCount.toFloat()
                for (i in 0 until newFrameCount) {
                    val frameIndex = (i * step).toInt().coerceIn(0, currentFrames.size - 1)
                    generatedS.add(currentFrames[frameIndex])
                }
                currentFrames = generatedS
            }
            finalBytes = GifUtils.estimateSizeKb(currentFrames)
        }
        // Missing the target is only logged; the oversized result is still written and returned.
        if (finalBytes > targetBytes) {
            DevLog.error(
                "Could not reach target while optimizing GIF size. " +
                    "Final: ${"%.2f".format(finalBytes)}KB"
            )
        }
        FileOutputStream(outputFile).use { fos ->
            GifUtils.writeGif(currentFrames, fos)
        }
        return outputFile
    }
}
