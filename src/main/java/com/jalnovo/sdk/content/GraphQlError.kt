package com.jalnovo.sdk.content

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A kotlin mapping for a GraphQl Error object.
 */
@Keep
@JsonClass(generateAdapter = true)
public data class GraphQlError(
    /**
     * The text of the error message. This is a required field by GraphQL API.
     */
    public val message: String,
    /**
     * A list of locations in the GraphQL request that are associated with the error. This is an optional field by GraphQL API.
     */
    public val locations: List<GraphQlErrorLocation>? = null,
    /**
     * An object containing additional application-specific error information. This is an optional field by GraphQL API.
     */
    public val extensions: GraphQlErrorExtension? = null,
    /**
     * A path in the GraphQL request that pertains to the error. This is an optional field by GraphQL API.
     */
    public val path: List<String>? = null,
)
