/*
 * Where a selected image came from, each with its analytics label.
 */
package com.solrotix.image.selector.viewmodel

enum class ImageSource(val analyticsName: String) {
    GALLERY("Gallery"),
    PHOTOS("Photos"),
    CAMERA("Camera")
}
