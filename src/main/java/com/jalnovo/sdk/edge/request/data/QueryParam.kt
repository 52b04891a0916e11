package com.jalnovo.sdk.edge.request.data

/**
 * One query parameter appended to a request url; a null value is sent as the bare key.
 */
data class QueryParam(val key: String, val value: String?)
