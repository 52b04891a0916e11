/*
 * Pairs an optional tag action with an optional category and title.
 */
package com.evtetec.model.core

data class MetadataTag(val tagAction: TagAction?, val category: String?, val title: String?)
