package com.jalnovo.sdk.token

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.networking.converters.annotations.EnumFallback

/**
 * The kind of an access token, as the token service names it. The SDK reads no kind in
 * particular, so every value the service sends is kept as [other].
 */
@Keep
enum class AccessTokenType {
    @EnumFallback other
}
