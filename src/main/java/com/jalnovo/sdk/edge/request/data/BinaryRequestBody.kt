package com.jalnovo.sdk.edge.request.data

/**
 * A binary body (for example a DRM license challenge); a null content means the request is sent
 * without a body.
 */
class BinaryRequestBody(
    override val contentType: String?,
    val binaryContent: ByteArray?
) : IHttpRequestBody {

    /**
     * Two bodies are equal when their content types match and their bytes are the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BinaryRequestBody) return false
        if (contentType != other.contentType) return false
        return binaryContent.contentEquals(other.binaryContent)
    }

    override fun hashCode(): Int = 31 * (contentType?.hashCode() ?: 0) + binaryContent.contentHashCode()
}
