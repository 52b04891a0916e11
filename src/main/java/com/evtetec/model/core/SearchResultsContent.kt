/*
 * Gives a deprecated Content search result an id through Identifiable.
 */
package com.evtetec.model.core

data class SearchResultsContent(
    override val id: String,
    val content: com.evtetec.model.core.deprecated.Content,
) : Identifiable
