/*
 * Pairs a query name with a value, both non-null strings.
 */
package com.evtetec.model.core

data class ViewOptionQueryParameter(val queryName: String, val value: String)
