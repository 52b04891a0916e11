package com.solrotix.model.common

/**
 * Wraps a [StringValue]; read from a plain JSON string like the value it holds.
 */
data class ValueWrapper(
    val value: StringValue
)
