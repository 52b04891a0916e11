/*
 * Action kinds; UNKNOWN carries the EnumFallback annotation from the networking converters.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.networking.converters.annotations.EnumFallback

@Keep
internal enum class InsertionPointActionType {
    SKIP,

    @EnumFallback
    UNKNOWN,
}
