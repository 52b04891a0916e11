/*
 * Describes a GraphQL operation; by default the request type is derived from the query text and
 * there is no region override.
 */
package com.jalnovo.sdk.internal.graphql

interface GraphQlRequest<T> {
    val requestType: RequestType
        get() = RequestType.of(query)
    val variables: T
    val operationName: String
    val query: String
    val regionOverride: String?
        get() = null
}
