/*
 * Lists the three kinds a Presentation can be; Presentation defaults to MAIN.
 */
package com.fentatia.sdk4

import com.fentatia.core.annotations.android.DontObfuscate
import com.fentatia.core.annotations.api.Experimental

@DontObfuscate
@Experimental
enum class ThumbnailPresentationType {
    BUMPER, MAIN, DUB_CARD
}
