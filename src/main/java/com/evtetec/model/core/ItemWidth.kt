/*
 * Pairs an optional integer width value with an optional unt string.
 */
package com.evtetec.model.core

data class ItemWidth(
    val value: Int?,
    val unt: String?
)
