package com.jalnovo.sdk.edge.request.data

/**
 * The body of an edge request, with its content type (null when none is given).
 */
interface IHttpRequestBody {
    val contentType: String?
}
