/*
 * Resolution options; no field of the thumbnail types here uses it.
 */
package com.fentatia.sdk4

import com.fentatia.core.annotations.android.DontObfuscate
import com.fentatia.core.annotations.api.Experimental

@DontObfuscate
@Experimental
enum class ThumbnailResolution {
    LOW, MED, HIGH, ALL
}
