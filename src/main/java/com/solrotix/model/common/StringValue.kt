package com.solrotix.model.common

/**
 * A value that the server sends as one plain JSON string.
 */
data class StringValue(
    val value: String
)
