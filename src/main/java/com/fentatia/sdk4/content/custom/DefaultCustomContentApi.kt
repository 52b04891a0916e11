/*
 * Implements CustomContentApi by funnelling every overload into one of four methods that do real
 * work. Each of those takes a transaction from the provider and calls the matching
 * ContentExtension.query. It then wraps the Single with withDust, passing that transaction, the
 * CONTENT_API_QUERY event and the request's context. Overloads without overrides delegate with
 * null overrides. The parameterized overload first turns its raw type and type arguments into one
 * full Type. Default values for contentTransactionId come from the interface declarations, since
 * overrides inherit them.
 */
package com.fentatia.sdk4.content.custom

import com.fentatia.sdk4.content.CONTENT_API_QUERY
import com.fentatia.sdk4.content.ContentExtension
import com.fentatia.sdk4.content.GraphQlResponse
import com.fentatia.sdk4.content.SearchOverrides
import com.fentatia.sdk4.internal.annotations.PluginScope
import com.fentatia.sdk4.internal.service.ServiceTransaction
import com.fentatia.sdk4.internal.telemetry.dust.Dust
import com.fentatia.sdk4.internal.telemetry.dust.withDust
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Provider

@PluginScope
internal class DefaultCustomContentApi @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val extension: ContentExtension
) : CustomContentApi {
    /**
     * Delegates to the raw-string overload with no overrides, keeping the caller's transaction id.
     */
    override fun query(request: GraphQlRequest, contentTransactionId: String?) = query(request, null, contentTransactionId)

    override fun query(
        request: GraphQlRequest,
        overrides: SearchOverrides?,
        contentTransactionId: String?
    ): Single<String> {
        // A transaction is requested per call, and the same one is handed both to the query and to
        // the withDust wrapper.
        val transaction = transactionProvider.get()
        return extension.query(transaction, request, overrides, contentTransactionId).withDust(
            transaction,
            Dust.Events.CONTENT_API_QUERY,
            mapOf("context" to request.context)
        )
    }

    /**
     * The cast makes the null bind to the SearchOverrides? parameter, so this reaches the
     * Class-based overload with overrides.
     */
    override fun <T> query(
        type: Class<T>,
        request: GraphQlRequest,
        contentTransactionId: String?
    ) = query<T>(type, request, null as SearchOverrides?, contentTransactionId)

    override fun <T> query(
        type: Class<T>,
        request: GraphQlRequest,
        overrides: SearchOverrides?,
        contentTransactionId: String?
    ): Single<GraphQlResponse<T>> {
        val transaction = transactionProvider.get()
        // A Class<T> is passed straight through as the target type, so it suits non-generic
        // response models.
        return extension.query<T>(transaction, type, request, overrides, contentTransactionId).withDust(
            transaction,
            Dust.Events.CONTENT_API_QUERY,
            mapOf("context" to request.context)
        )
    }

    /**
     * Same delegation as the Class form, but it keeps the full Type so generic models survive.
     */
    override fun <T> query(
        type: Type,
        request: GraphQlRequest,
        contentTransactionId: String?
    ) = query<T>(type, request, null as SearchOverrides?, contentTransactionId)

    override fun <T> query(
        type: Type,
        request: GraphQlRequest,
        overrides: SearchOverrides?,
        contentTransactionId: String?
    ): Single<GraphQlResponse<T>> {
        val transaction = transactionProvider.get()
        return extension.query<T>(transaction, type, request, overrides, contentTransactionId).withDust(
            transaction,
            Dust.Events.CONTENT_API_QUERY,
            mapOf("context" to request.context)
        )
    }

    override fun <T> query(
        type: Type,
        request: GraphQlRequest,
        parameters: Array<Type>,
        contentTransactionId: String?
    ) = query<T>(type, request, null as SearchOverrides?, parameters, contentTransactionId)

    override fun <T> query(
        type: Type,
        request: GraphQlRequest,
        overrides: SearchOverrides?,
        parameters: Array<Type>,
        contentTransactionId: String?
    ): Single<GraphQlResponse<T>> {
        val transaction = transactionProvider.get()
        // Gson's TypeToken.getParameterized combines the raw type with the type arguments. With
        // Map::class.java and [String::class.java, Movie::class.java], it yields Map<String,
        // Movie> before the query runs.
        return extension.query<T>(transaction, TypeToken.getParameterized(type, *parameters).type, request, overrides, contentTransactionId).withDust(
            transaction,
            Dust.Events.CONTENT_API_QUERY,
            mapOf("context" to request.context)
        )
    }
}
