package com.jalnovo.sdk.edge.request.data

/**
 * The HTTP methods an edge request can use; the names are sent as they stand.
 */
enum class HttpMethod {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE,
    HEAD,
}
