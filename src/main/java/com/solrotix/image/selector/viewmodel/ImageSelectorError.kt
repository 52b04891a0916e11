/*
 * Lists the error kinds of the image selector; no behavior is attached.
 */
package com.solrotix.image.selector.viewmodel

enum class ImageSelectorError {
    ERROR,
    CAMERA,
    STORAGE,
    DISCLAIMER,
    CAMERA_PERMISSIONS_DENIED,
    STORAGE_PERMISSIONS_DENIED,
    GIF_SELECTION_NOT_PERMITTED_ERROR
}
