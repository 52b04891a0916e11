/*
 * Pairs a nullable action string with a nullable icon string.
 */
package com.evtetec.model.core

data class TagAction(
    val action: String?,
    val icon: String?
)
