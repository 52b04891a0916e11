/*
 * Product availability states, with UNKNOWN marked as the enum fallback.
 */
package com.jalnovo.sdk.subscription

import androidx.annotation.Keep

import com.jalnovo.sdk.internal.networking.converters.annotations.EnumFallback

@Keep
enum class ProductStatus {
    AVAILABLE, @EnumFallback UNKNOWN, UNAVAILABLE
}
