package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.Json

enum class RangeReplacementContentType {
    @Json(name = "AD_SERVICE_CONTENT")
    adServiceContent
}
