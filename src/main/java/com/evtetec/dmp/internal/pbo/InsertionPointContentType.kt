package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

@Keep
enum class InsertionPointContentType {
    AUXILIARY_CONTENT,
    AD_SERVICE_CONTENT
}
