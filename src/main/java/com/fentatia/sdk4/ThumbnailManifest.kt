/*
 * Holds the BIF thumbnail sets; the list has no default and must be passed.
 */
package com.fentatia.sdk4

import com.fentatia.core.annotations.android.DontObfuscate
import com.fentatia.core.annotations.api.Experimental

@DontObfuscate
@Experimental
data class ThumbnailManifest(
    val bifs: List<BifThumbnailSet>
)
