/*
 * Pairs a required string id with an optional, nullable type string.
 */
package com.evtetec.model.core

data class Container(
    val id: String,
    val type: String?
)
