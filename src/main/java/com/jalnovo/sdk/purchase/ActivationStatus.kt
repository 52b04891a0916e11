package com.jalnovo.sdk.purchase

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.networking.converters.annotations.EnumFallback

/**
 * The state of one purchase's activation. ACTIVE grants access; any other state the purchase
 * service reports is kept as UNKNOWN.
 */
@Keep
enum class ActivationStatus {
    ACTIVE,
    @EnumFallback UNKNOWN
}
