/*
 * Fetches bookmarks by building a BookmarkQuery and running it through ContentExtension with a
 * transaction taken from the provider. The resulting Single is then wrapped with withDust. The
 * same transaction and the request's context are reported under CONTENT_API_QUERY.
 */
package com.fentatia.sdk4.content.bookmark

import com.fentatia.sdk4.content.CONTENT_API_QUERY
import com.fentatia.sdk4.content.ContentExtension
import com.fentatia.sdk4.content.GraphQlResponse
import com.fentatia.sdk4.content.custom.GraphQlRequest
import com.fentatia.sdk4.internal.service.ServiceTransaction
import com.fentatia.sdk4.internal.telemetry.dust.Dust
import com.fentatia.sdk4.internal.telemetry.dust.withDust
import io.reactivex.Single
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Provider

internal class DefaultBookmarkApi @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val extension: ContentExtension
) : BookmarkApi {
    override fun <T> getBookmarks(type: Type): Single<GraphQlResponse<T>> {
        val transaction = transactionProvider.get()
        // Built with all defaults, so the context is BOOKMARK_PERSISTED_CONTEXT and the query id
        // is "getBookmarks" with no variables.
        val request: GraphQlRequest = BookmarkQuery()
        return extension.query<T>(transaction, type, request).withDust(
            transaction,
            Dust.Events.CONTENT_API_QUERY,
            mapOf("context" to request.context)
        )
    }
}
