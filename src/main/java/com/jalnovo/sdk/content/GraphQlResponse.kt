package com.jalnovo.sdk.content

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A GraphQL response: the data the query asked for (null when it failed), the errors the service
 * reported, and the extensions the SDK reads besides the data.
 */
@Keep
@JsonClass(generateAdapter = true)
data class GraphQlResponse<T>(
    val data: T? = null,
    val errors: List<GraphQlError> = emptyList(),
    val extensions: GraphQlExtensions = GraphQlExtensions()
)
