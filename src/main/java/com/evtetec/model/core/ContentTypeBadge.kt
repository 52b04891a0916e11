/*
 * Wraps a single nullable icon string in a value-compared data class.
 */
package com.evtetec.model.core

data class ContentTypeBadge(
    val icon: String?
)
