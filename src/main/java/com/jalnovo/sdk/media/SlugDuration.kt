/*
 * Declares three SlugDuration constants, from SLUG_1000_MS down to SLUG_500_MS.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Suppress("EnumEntryName")
@Keep
public enum class SlugDuration {
    SLUG_1000_MS,

    SLUG_750_MS,

    SLUG_500_MS
}
