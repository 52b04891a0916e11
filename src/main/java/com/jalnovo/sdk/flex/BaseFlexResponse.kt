package com.jalnovo.sdk.flex

interface BaseFlexResponse<T> {
    val data: T?
    val error: FlexError?
    val metadata: FlexResponseMetadata?

    /**
     * True when the response carries no data, no metadata and no error.
     */
    fun isEmpty() = data == null && metadata == null && error == null
}
