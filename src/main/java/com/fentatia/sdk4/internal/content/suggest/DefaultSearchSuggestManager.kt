/*
 * Forwards suggestion requests unchanged to the injected SearchSuggestClient. Three overloads pass
 * null for whichever of limit and filter the caller leaves out.
 */
package com.fentatia.sdk4.internal.content.suggest

import com.fentatia.sdk4.internal.annotations.PluginScope
import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Single
import javax.inject.Inject

@PluginScope
internal class DefaultSearchSuggestManager @Inject constructor(private val client: SearchSuggestClient) :
    SearchSuggestManager {

    /**
     * Every overload ends here and returns the client's Single as it is.
     */
    private fun searchSuggest(
        transaction: ServiceTransaction,
        suggestionSet: String,
        query: String,
        limit: Int?,
        filter: String?
    ) = client.getSearchSuggestions(transaction, suggestionSet, query, limit, filter)

    override fun getSearchSuggestions(
        transaction: ServiceTransaction,
        suggestionSet: String,
        query: String
    ) = searchSuggest(transaction, suggestionSet, query, null, null)

    /**
     * A limit with no filter sends only the limit parameter.
     */
    override fun getSearchSuggestions(
        transaction: ServiceTransaction,
        suggestionSet: String,
        query: String,
        limit: Int
    ) = searchSuggest(transaction, suggestionSet, query, limit, null)

    /**
     * filter may still be null, and the client then leaves it out of the query.
     */
    override fun getSearchSuggestions(
        transaction: ServiceTransaction,
        suggestionSet: String,
        query: String,
        limit: Int,
        filter: String?
    ) = searchSuggest(transaction, suggestionSet, query, limit, filter)
}
