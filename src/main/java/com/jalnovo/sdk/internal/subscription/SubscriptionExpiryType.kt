/*
 * Expiry kinds for subscriptions; UNKNOWN is the constant marked with @EnumFallback.
 */
package com.jalnovo.sdk.internal.subscription

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.networking.converters.annotations.EnumFallback

@Keep
enum class SubscriptionExpiryType {
    @EnumFallback
    UNKNOWN,
    EXPIRY,
    NO_EXPIRY
}
