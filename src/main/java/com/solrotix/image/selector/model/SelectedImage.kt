/*
 * Models a chosen image as a sealed set of cases, and each case fixes its ImageSource. CameraImage
 * accepts only BitmapContent and maps to CAMERA, DeviceImage maps to GALLERY, and RecentImage maps
 * to PHOTOS while also carrying an index.
 */
package com.solrotix.image.selector.model

import com.solrotix.image.selector.viewmodel.ImageSource

sealed class SelectedImage(
  val source: ImageSource,
  content: ImageContent
) {
  abstract val content: ImageContent

  data class CameraImage(override val content: BitmapContent) : SelectedImage(
    source = ImageSource.CAMERA,
    content = content
  )

  data class DeviceImage(override val content: ImageContent) : SelectedImage(
    source = ImageSource.GALLERY,
    content = content
  )

  data class RecentImage(
    override val content: ImageContent,
    val index: Int
  ) : SelectedImage(
    source = ImageSource.PHOTOS,
    content = content
  )
}
