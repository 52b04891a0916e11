package com.solrotix.image.selector.viewmodel

import androidx.compose.ui.graphics.ImageBitmap
import com.evtetec.mvi.MviSideEffect
import java.io.File

/**
 * One-off effects emitted alongside view state; croppped outputs carry the ImageSource of the
 * current selection.
 */
sealed class ImageSelectorSideEffect : MviSideEffect {

    /**
     * Carries the cropped bitmap
     * @param imageBitmap Cropped bitmap
     */
    data class ProcessCroppedImage (val imageBitmap: ImageBitmap, val source: ImageSource) : ImageSelectorSideEffect()

    /**
     * Carries the cropped gif
     * @param file Cropped gif file
     */
    data class ProcessCroppedGif (val file: File, val source: ImageSource) : ImageSelectorSideEffect()

    object RequestPermission : ImageSelectorSideEffect()

    object Dismiss : ImageSelectorSideEffect()

    object OpenSettings : ImageSelectorSideEffect()
}
