/*
 * An ErrorReason whose code is always the CODE constant, with an optional, mutable description.
 */
package com.fentatia.sdk4

import com.fentatia.sdk4.service.ErrorReason

class ThumbnailsNotAvailable(override var description: String? = null): ErrorReason {

    override val code: String = CODE

    companion object {
        const val CODE = "thumbnails-unavailable"
    }
}
