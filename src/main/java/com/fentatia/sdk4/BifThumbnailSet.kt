/*
 * A concrete ThumbnailSet that supplies all five abstract properties as constructor values;
 * ThumbnailManifest keeps a list of these.
 */
package com.fentatia.sdk4

import com.fentatia.core.annotations.android.DontObfuscate
import com.fentatia.core.annotations.api.Experimental

@DontObfuscate
@Experimental
data class BifThumbnailSet(
    override val thumbnailWidth: Long,
    override val thumbnailHeight: Long,
    override val intervalMilliseconds: Long,
    override val totalBytes: Long,
    override val presentations: List<Presentation>
): ThumbnailSet()
