/*
 * Holds optional formatting details for a tag; every field may be null.
 */
package com.evtetec.model.core

data class DetailTag(
        val format: String?,
        val quantity: Int?,
        val title: String?,
        val type: String?,
        val dateFormat: String?
)
