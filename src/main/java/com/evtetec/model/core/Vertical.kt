/*
 * Pairs a non-null display text with a non-null value string.
 */
package com.evtetec.model.core

data class Vertical(
    val text: String,
    val value: String
)
