package com.jalnovo.sdk.edge.request.data

import com.squareup.moshi.q

/**
 * Each constant pairs with the lowercase string beside it; keep those strings unchanged when
 * renaming constants.
 */
enum class RequestStrategyType {
    @q(name = "critical")
    CRITICAL,

    @q(name = "standard")
    STANDARD,

    @q(name = "low")
    LOW,

    @q(name = "background")
    BACKGROUND,

    @q(name = "custom")
    CUSTOM
}
