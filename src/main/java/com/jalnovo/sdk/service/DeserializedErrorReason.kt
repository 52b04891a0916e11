package com.jalnovo.sdk.service

/**
 * A plain [ErrorReason] made from its parts: the code, the description and any extra data.
 */
data class DeserializedErrorReason(
    override val code: String,
    override val description: String?,
    override val data: Map<String, Any?>?
) : ErrorReason
