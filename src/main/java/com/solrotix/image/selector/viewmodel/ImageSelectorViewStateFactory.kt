/*
 * Reduces each ImageSelectorResult onto the previous view state, always by copying it and changing
 * only some fields, so fields a branch does not name carry over unchanged. Only AddMoreImages and
 * ShowGalleryImages append to images, and DisclaimerAccepted, StorageOpened and CameraOpened empty
 * the list. darkMode changes only on ConfigurationChanged, and dialog is set or cleared to drive
 * which error or prompt is shown.
 */
package com.solrotix.image.selector.viewmodel

import com.evtetec.extensions.getDarkModeEnabled
import com.evtetec.mvi.MviViewStateFactory
import com.solrotix.image.selector.model.SelectedImage

class ImageSelectorViewStateFactory : MviViewStateFactory<ImageSelectorResult, ImageSelectorViewState> {

    override fun create(previous: ImageSelectorViewState, result: ImageSelectorResult): ImageSelectorViewState {
        // Appending relies on earlier results having emptied the list when a fresh load starts.
        val previousImages = previous.images

        // Used as an expression over the sealed result type, so every new result needs a branch
        // here.
        return when (result) {
            is ImageSelectorResult.DisclaimerShown -> {
                // Also reached when a repository query fails or an image cannot be read, so
                // loading stops and the ERROR dialog appears.
                previous.copy(
                    isLoading = false,
                    dialog = ImageSelectorError.ERROR,
                    animateBack = false
                )
            }

            is ImageSelectorResult.PermissionsGranted -> {
                previous.copy(
                    isLoading = false
                )
            }

            is ImageSelectorResult.PermissionsRequested -> {
                previous.copy(
                    dialog = ImageSelectorError.GIF_SELECTION_NOT_PERMITTED_ERROR
                )
            }

            is ImageSelectorResult.SelectImage -> {
                previous.copy(
                    selectedImage = result.image,
                    animateBack = false
                )
            }

            is ImageSelectorResult.GifNotPermitted -> {
                previous.copy(
                    isLoading = false,
                    dialog = null
                )
            }

            is ImageSelectorResult.CropFailed -> {
                // Takes the same path as DisclaimerShown, so a failed crop clears the loading flag
                // set when the crop started.
                previous.copy(
                    isLoading = false,
                    dialog = ImageSelectorError.ERROR,
                    animateBack = false
                )
            }

            is ImageSelectorResult.GalleryOpened -> {
                previous.copy(
                    dialog = ImageSelectorError.DISCLAIMER
                )
            }

            is ImageSelectorResult.DisclaimerAccepted -> {
                // Arrives just before the queried gallery images, so the list is emptied and
                // loading shown before ShowGalleryImages appends.
                previous.copy(
                    isLoading = true,
                    images = emptyList(),
                    dialog = null,
                    animateBack = false
                )
            }

            is ImageSelectorResult.AddMoreImages -> {
                // Unlike ShowGalleryImages, this keeps the current selection and the dialog while
                // appending more items.
                val selectedImage = previous.selectedImage
                previous.copy(
                    isLoading = false,
                    images = previousImages + result.images,
                    selectedImage = selectedImage
                )
            }

            is ImageSelectorResult.ShowGalleryImages -> {
                // Clears the selection and any dialog, and appends to whatever images remain in
                // the list.
                previous.copy(
                    isLoading = false,
                    images = previousImages + result.images,
                    dialog = null,
                    selectedImage = null,
                    animateBack = false
                )
            }

            is ImageSelectorResult.DismissRequested -> {
                previous.copy(
                    dialog = ImageSelectorError.CAMERA_PERMISSIONS_DENIED
                )
            }

            is ImageSelectorResult.ErrorDismissed -> {
                previous.copy(
                    dialog = ImageSelectorError.STORAGE_PERMISSIONS_DENIED
                )
            }

            is ImageSelectorResult.StorageRequested -> {
                previous.copy(
                    dialog = null
                )
            }

            is ImageSelectorResult.StorageOpened -> {
                // Keeps the current selection, whereas CameraOpened below also clears it.
                previous.copy(
                    images = emptyList(),
                    dialog = null,
                    animateBack = false
                )
            }

            is ImageSelectorResult.CameraOpened -> {
                previous.copy(
                    images = emptyList(),
                    dialog = null,
                    selectedImage = null,
                    animateBack = false
                )
            }

            is ImageSelectorResult.GalleryDismissed -> {
                previous.copy(
                    dialog = null,
                    selectedImage = null
                )
            }

            is ImageSelectorResult.ClearSelection -> {
                previous.copy(
                    selectedImage = null,
                    animateBack = false
                )
            }

            is ImageSelectorResult.CameraLaunched -> {
                // Any existing selection sets animateBack; with none, the state is unchanged and
                // the side-effect factory dismisses the screen instead.
                when (previous.selectedImage) {
                    is SelectedImage.CameraImage -> previous.copy(animateBack = true)
                    is SelectedImage.RecentImage -> previous.copy(animateBack = true)
                    is SelectedImage.DeviceImage -> previous.copy(animateBack = true)
                    null -> previous
                }
            }

            is ImageSelectorResult.ViewDestroyed -> {
                previous
            }

            is ImageSelectorResult.Cancelled -> {
                previous.copy(
                    dialog = ImageSelectorError.CAMERA
                )
            }

            is ImageSelectorResult.ProcessCroppedImage,
            is ImageSelectorResult.ProcessCroppedGif,
            is ImageSelectorResult.CropStarted -> {
                // Loading stays true through the processed crop results as well, so the spinner
                // remains until the view reacts to the crop side effect.
                previous.copy(
                    isLoading = true
                )
            }

            is ImageSelectorResult.ResultCleared -> {
                previous.copy(
                    dialog = ImageSelectorError.STORAGE
                )
            }

            is ImageSelectorResult.ConfigurationChanged -> {
                // Dark mode follows the new configuration; all other fields are kept.
                previous.copy(darkMode = result.configuration.getDarkModeEnabled())
            }
        }
    }
}
