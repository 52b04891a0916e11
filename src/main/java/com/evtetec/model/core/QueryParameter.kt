/*
 * A query key and value, plus a flag requesting encoding.
 */
package com.evtetec.model.core

data class QueryParameter(val key: String, val value: String, val applyEncoding: Boolean = false)
