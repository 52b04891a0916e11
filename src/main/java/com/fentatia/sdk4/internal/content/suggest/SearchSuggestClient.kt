/*
 * Fetches suggestion strings for a query from a named suggestion set. limit and filter default to
 * null, which means they are left out.
 */
package com.fentatia.sdk4.internal.content.suggest

import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Single

internal interface SearchSuggestClient {

    fun getSearchSuggestions(
        transaction: ServiceTransaction,
        suggestionSet: String,
        query: String,
        limit: Int? = null,
        filter: String? = null
    ): Single<List<String>>
}
