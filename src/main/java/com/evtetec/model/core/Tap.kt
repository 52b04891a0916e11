/*
 * Pairs a nullable action string with a nullable title string.
 */
package com.evtetec.model.core

data class Tap(
    val action: String?,
    val title: String?
)
