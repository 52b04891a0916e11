/*
 * Sealed base, so every subclass lives in this package and module, and a when over ThumbnailSet
 * can be exhaustive.
 */
package com.fentatia.sdk4

import com.fentatia.core.annotations.android.DontObfuscate
import com.fentatia.core.annotations.api.Experimental

@DontObfuscate
@Experimental
sealed class ThumbnailSet {

    abstract val thumbnailWidth: Long

    abstract val thumbnailHeight: Long

    abstract val intervalMilliseconds: Long

    abstract val totalBytes: Long

    abstract val presentations: List<Presentation>
}
