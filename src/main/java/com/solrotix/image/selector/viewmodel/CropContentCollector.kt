/*
 * Runs one crop of the selected image and streams its progress into a flow collector: CropStarted
 * first, then a cropped bitmap or GIF file result. Bitmap content is decoded and cut with
 * cropImage on the factory's IO dispatcher, and animated GIF content goes to GifCropContinuation
 * on the same dispatcher. Failures propagate as exceptions rather than being emitted.
 */
package com.solrotix.image.selector.viewmodel

import androidx.compose.ui.graphics.asImageBitmap
import com.solrotix.image.selector.gif.GifCropContinuation
import com.solrotix.image.selector.model.AnimatedGifContent
import com.solrotix.image.selector.model.BitmapContent
import com.solrotix.image.selector.model.CropParameters
import com.solrotix.image.selector.router.BitmapLoader
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Handles the crop flow collection and image cropping logic.
 * Emits crop results downstream based on cropContent parameters.
 */
class CropContentCollector(
    private val cropParams: CropParameters,
    private val factory: ImageSelectorResultFactory,
) {
    /**
     * Emits two results on success; if decoding or cropping throws, only CropStarted has been
     * emitted.
     */
    suspend fun cropContent(collector: FlowCollector<ImageSelectorResult>) {
        collector.emit(ImageSelectorResult.CropStarted)
        when (val content = cropParams.selectedImage.content) {
            is BitmapContent -> {
                // A null decode becomes an IllegalStateException naming the uri, so the failure
                // leaves as an exception instead of a null bitmap.
                val bitmap = withContext(factory.ioDispatcher) {
                    BitmapLoader.loadBitmap(factory.fragment.requireContext(), content.uri)
                        ?: error("Unable to decode bitmap from uri: ${content.uri}")
                }
                // The size, scale and transform from CropParameters pass straight to cropImage,
                // which maps them to source pixels.
                val cropped = withContext(factory.ioDispatcher) {
                    cropImage(
                        size = cropParams.cropSize,
                        scale = cropParams.scale,
                        rawOffset = cropParams.transform,
                        source = bitmap,
                    )
                }
                // Emission happens back on the collector's context, not the IO dispatcher, after
                // conversion to a Compose ImageBitmap.
                collector.emit(ImageSelectorResult.ProcessCroppedImage(cropped.asImageBitmap()))
            }
            is AnimatedGifContent -> {
                // The context is read before switching dispatchers; requireContext throws if the
                // fragment is not attached.
                val context = factory.fragment.requireContext()
                val file = withContext(factory.ioDispatcher) {
                    GifCropContinuation(content, context, cropParams).crop()
                }
                collector.emit(ImageSelectorResult.ProcessCroppedGif(file))
            }
        }
    }
}
