/*
 * Gives a deprecated Content suggestion an id through Identifiable.
 */
package com.evtetec.model.core

data class SearchSuggestionContent(
    override val id: String,
    val content: com.evtetec.model.core.deprecated.Content,
) : Identifiable
