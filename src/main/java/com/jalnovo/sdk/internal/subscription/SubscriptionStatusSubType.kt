package com.jalnovo.sdk.internal.subscription

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.networking.converters.annotations.EnumFallback

/**
 * How a subscription is ending or has ended: the PENDING_ values while it still runs until its
 * cancellation takes effect, the others once it has.
 */
@Keep
enum class SubscriptionStatusSubType {
    @EnumFallback
    UNKNOWN,
    PENDING_VOLUNTARY_CANCEL,
    PENDING_INVOLUNTARY_CANCEL,
    VOLUNTARY_CANCEL,
    INVOLUNTARY_CANCEL,
    LAPSED
}
