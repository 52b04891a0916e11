package com.jalnovo.sdk.content

import com.jalnovo.sdk.service.ErrorReason

/**
 * One error of a GraphQL response as a reason of the service exception it becomes: its code (the
 * error's extension code) and message, with where in the query and in the result it arose.
 */
data class GraphQlErrorReason(
    override val code: String,
    override val description: String?,
    val locations: List<GraphQlErrorLocation>? = null,
    val path: List<String>? = null
) : ErrorReason
