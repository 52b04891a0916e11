package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

@Keep
enum class InsertionPointPlacement {
    BUMPER_PREROLL,
    PREROLL,
    MIDROLL
}
