/*
 * Optional subtype of insertion point content, such as brand bumper or slug.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep

@Keep
internal enum class InsertionPointContentSubtype {
    BRAND_BUMPER,
    SLUG,
    CONTENT_PROMO,
    NOAH_CARD,
    TUNE_IN_CARD
}
