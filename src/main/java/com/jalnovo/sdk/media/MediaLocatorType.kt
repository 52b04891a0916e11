package com.jalnovo.sdk.media

import androidx.annotation.Keep

/**
 * Type of locator used by [MediaLocator].
 */
@Keep
enum class MediaLocatorType {
    /**
     * Constant names are lower case, so renaming one changes its name() and any form that depends
     * on it.
     */
    url,
    mediaId,
    resourceId
}
