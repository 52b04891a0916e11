/*
 * Request strategy kinds, each mapped by @Json to the lowercase name used in JSON.
 */
package com.jalnovo.sdk.edge.request.data

import com.squareup.moshi.Json

enum class RequestStrategyType {
    @Json(name = "critical")
    CRITICAL,

    @Json(name = "standard")
    STANDARD,

    @Json(name = "low")
    LOW,

    @Json(name = "background")
    BACKGROUND,

    @Json(name = "custom")
    CUSTOM
}
