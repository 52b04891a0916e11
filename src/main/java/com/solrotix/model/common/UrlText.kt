/*
 * Single-string wrapper holding raw URL text, parsed by ImageResource.
 */
package com.solrotix.model.common

data class UrlText(
    val value: String
)
