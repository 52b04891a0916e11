/*
 * Lists range replacement content kinds, with JSON names in upper snake case.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.Json

enum class RangeReplacementContentType {
    @Json(name = "AD_SERVICE_CONTENT")
    adServiceContent
}
