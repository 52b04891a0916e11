/*
 * Lowercase constants that name kinds of presented content; @Keep preserves them when code is
 * shrunk.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class PresentationType {
    ad,
    bumper,
    main,
    dubcard,
    promo,
    slug,
    unknown
}
