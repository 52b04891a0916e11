/*
 * Holds a required identifier string and a nullable name, compared by value.
 */
package com.evtetec.model.core

data class ContentPackage(
    val identifier: String,
    val name: String?
)
