package com.jalnovo.sdk.edge.request.data

/**
 * A text body; a null content means the request is sent without a body.
 */
data class StringRequestBody(
    override val contentType: String?,
    val stringContent: String?
) : IHttpRequestBody
