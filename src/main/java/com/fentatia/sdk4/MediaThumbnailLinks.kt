/*
 * Wraps the bif link, which defaults to a MediaThumbnailLink with a null href.
 */
package com.fentatia.sdk4

import com.fentatia.core.annotations.android.DontObfuscate
import com.fentatia.core.annotations.api.Experimental

@DontObfuscate
@Experimental
data class MediaThumbnailLinks(
    val bif: MediaThumbnailLink = MediaThumbnailLink()
)
