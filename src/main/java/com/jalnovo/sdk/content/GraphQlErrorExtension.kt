package com.jalnovo.sdk.content

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The extensions object contains additional application-specific error information. This is an optional field by GraphQL API.
 */
@Keep
@JsonClass(generateAdapter = true)
public data class GraphQlErrorExtension(
    public val code: String,
)
