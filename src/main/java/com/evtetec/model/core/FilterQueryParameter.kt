package com.evtetec.model.core

/**
 * A selected filter: its query parameter name paired with its value.
 */
data class FilterQueryParameter(val queryName: String, val value: String)
