/*
 * Every field has a default, so Presentation() is a MAIN presentation with zero thumbnails, zero
 * offset and an empty path list.
 */
package com.fentatia.sdk4

import com.fentatia.core.annotations.android.DontObfuscate
import com.fentatia.core.annotations.api.Experimental

@DontObfuscate
@Experimental
data class Presentation(
    val presentationType: ThumbnailPresentationType = ThumbnailPresentationType.MAIN,
    val thumbnailCount: Long = 0L,
    val offsetMilliseconds: Long = 0L,
    val paths: List<String> = listOf()
)
