package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

/**
 * Kind of a visual element shown at an insertion point; the names are the strings on the wire.
 */
@Keep
enum class InsertionPointVisualElementType {
    TITLE_TREATMENT,
    PROMO_FULL_TEXT,
    ON_SCREEN_ADVISORY,
    PROMO_TEXT,
    ON_SCREEN_RATING
}
