/*
 * Caller-facing suggestion lookup with three overloads: query only, query with a limit, and query
 * with a limit and a filter.
 */
package com.fentatia.sdk4.internal.content.suggest

import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Single

internal interface SearchSuggestManager {

    fun getSearchSuggestions(
        transaction: ServiceTransaction,
        suggestionSet: String,
        query: String
    ): Single<List<String>>

    fun getSearchSuggestions(
        transaction: ServiceTransaction,
        suggestionSet: String,
        query: String,
        limit: Int
    ): Single<List<String>>

    /**
     * Only filter is nullable here. A filter can therefore never be sent without a limit.
     */
    fun getSearchSuggestions(
        transaction: ServiceTransaction,
        suggestionSet: String,
        query: String,
        limit: Int,
        filter: String?
    ): Single<List<String>>
}
