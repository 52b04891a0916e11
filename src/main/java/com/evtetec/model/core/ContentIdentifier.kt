package com.evtetec.model.core

/**
 * Captures the ID of a piece of content and, optionally, the id of the parent content.
 */
data class ContentIdentifier(val id: String, val parentId: String? = null)
