package com.solrotix.image.selector.viewmodel

import com.evtetec.mvi.MviResult
import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.mvi.MviViewState

class ImageSelectorSideEffectFactory : MviSideEffectFactory {
    override fun create(
        result: MviResult,
        previous: MviViewState,
        current: MviViewState
    ): MviSideEffect? {
        // Casts fail with ClassCastException if any other result or state type is passed in.
        result as ImageSelectorResult
        previous as ImageSelectorViewState
        current as ImageSelectorViewState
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
