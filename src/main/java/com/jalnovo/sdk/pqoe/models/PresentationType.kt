/*
 * Enumerates presentation kinds, marked @Keep so code shrinkers keep these lowercase constant
 * names.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class PresentationType {
    ad,
    bumper,
    dubcard,
    main,
    promo,
    slug,
    unknown
}
