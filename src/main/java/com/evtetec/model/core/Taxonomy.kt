/*
 * Holds identifier, type and title strings, each nullable and defaulting to null.
 */
package com.evtetec.model.core

data class Taxonomy(
    val identifier: String? = null,
    val type: String? = null,
    val title: String? = null
)
