/*
 * Maps each reduced result to at most one one-off side effect; returning null means none. It
 * receives the state both before and after reduction: CameraLaunched reads the earlier selection,
 * and the crop effects take their source from the new one.
 */
package com.solrotix.image.selector.viewmodel

import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.MviSideEffectFactory

class ImageSelectorSideEffectFactory : MviSideEffectFactory<ImageSelectorResult, ImageSelectorViewState> {
    override fun create(
        result: ImageSelectorResult,
        previous: ImageSelectorViewState,
        current: ImageSelectorViewState
    ): MviSideEffect? {
        // For crop results the source falls back to PHOTOS when no image is selected.
        val selectedImage = current.selectedImage
        return when (result) {
            is ImageSelectorResult.GifNotPermitted -> ImageSelectorSideEffect.RequestPermission
            is ImageSelectorResult.ViewDestroyed -> ImageSelectorSideEffect.OpenSettings
            is ImageSelectorResult.PermissionsGranted -> ImageSelectorSideEffect.Dismiss
            is ImageSelectorResult.CameraLaunched -> if (previous.selectedImage == null) {
                ImageSelectorSideEffect.Dismiss
            } else {
                null
            }
            is ImageSelectorResult.ProcessCroppedImage -> ImageSelectorSideEffect.ProcessCroppedImage(
                result.imageBitmap,
                selectedImage?.source ?: ImageSource.PHOTOS
            )
            is ImageSelectorResult.ProcessCroppedGif -> ImageSelectorSideEffect.ProcessCroppedGif(
                result.gifFile,
                selectedImage?.source ?: ImageSource.PHOTOS
            )
            else -> null
        }
    }

}
