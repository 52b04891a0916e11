/*
 * Defines the closed set of MviResult values the selector emits, covering navigation and
 * permission outcomes, gallery loading, selection, cropping, lifecycle and errors. Object results
 * carry no data, while the data classes carry image lists, a selection, a cropped bitmap or GIF
 * file, or a new configuration. Because the class is sealed, the compiler can check a when over it
 * for exhaustiveness.
 */
package com.solrotix.image.selector.viewmodel

import android.content.res.Configuration
import androidx.compose.ui.graphics.ImageBitmap
import com.evtetec.mvi.MviResult
import com.solrotix.image.selector.model.ImageItem
import com.solrotix.image.selector.model.SelectedImage
import java.io.File

/**
 * Sealed class representing all possible results that the image selector can produce.
 */
sealed class ImageSelectorResult : MviResult {
    // Basic actions
    object CameraOpened : ImageSelectorResult()
    object GalleryOpened : ImageSelectorResult()
    object StorageOpened : ImageSelectorResult()
    object Cancelled : ImageSelectorResult()
    
    // Permission actions
    object PermissionsGranted : ImageSelectorResult()
    object PermissionsRequested : ImageSelectorResult()
    object CameraLaunched : ImageSelectorResult()
    object StorageRequested : ImageSelectorResult()
    
    // Disclaimer actions
    object DisclaimerAccepted : ImageSelectorResult()
    object DisclaimerShown : ImageSelectorResult()
    object DismissRequested : ImageSelectorResult()
    
    // Gallery actions
    data class AddMoreImages(val images: List<ImageItem>) : ImageSelectorResult()
    /**
     * ShowGalleryImages and AddMoreImages carry the same list shape; ImagesToResult picks between
     * them by its mode flag.
     */
    data class ShowGalleryImages(val images: List<ImageItem>) : ImageSelectorResult()
    
    // Selection actions
    data class SelectImage(val image: SelectedImage) : ImageSelectorResult()
    object ClearSelection : ImageSelectorResult()
    object GalleryDismissed : ImageSelectorResult()
    object ResultCleared : ImageSelectorResult()
    
    // Crop actions
    object CropStarted : ImageSelectorResult()
    /**
     * CropErrorHandler emits this for an Exception, while CropContentCollector emits CropStarted
     * before either success result below.
     */
    object CropFailed : ImageSelectorResult()
    /**
     * Holds the cropped bitmap after conversion to a Compose ImageBitmap, already within
     * cropImage's byte budget.
     */
    data class ProcessCroppedImage(val imageBitmap: ImageBitmap) :
        ImageSelectorResult()
    /**
     * The file is the one returned by GifCropContinuation's crop.
     */
    data class ProcessCroppedGif(val gifFile: File) :
        ImageSelectorResult()
    
    // Lifecycle actions
    object ViewDestroyed : ImageSelectorResult()
    /**
     * As a data class, two results with equal configurations compare equal.
     */
    data class ConfigurationChanged(val configuration: Configuration) : ImageSelectorResult()
    
    // Error actions
    object ErrorDismissed : ImageSelectorResult()
    
    
    
    // Special actions
    object GifNotPermitted : ImageSelectorResult()
}
