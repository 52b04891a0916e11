/*
 * Error reason with a fixed code; equality ignores data, which is declared outside the
 * constructor.
 */
package com.jalnovo.sdk

import com.jalnovo.sdk.service.ErrorReason

data class ThumbnailsNotAvailable(
        override var description: String?
) : ErrorReason {
    override var data: Map<String, Any>? = null
    override val code: String = "thumbnailsNotAvailable"
}
