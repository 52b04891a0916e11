package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

/**
 * Specifies an HTTP protocol used to retrieve data for a specific context
 */
@Keep
enum class ApplicationProtocol {
    /**
     * Lowercase names are kept as the serialized spellings.
     */
    http,
    https
}
