package com.jalnovo.sdk.content

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Represents the location indicated by the error message field for all graphQL errors.
 */
@Keep
@JsonClass(generateAdapter = true)
public data class GraphQlErrorLocation(
    /**
     * The line number of a graphQL operation that pertains to the error.
     */
    public val line: Int,
    /**
     * The column number of a graphQL operation that pertains to the error.
     */
    public val column: Int,
)
