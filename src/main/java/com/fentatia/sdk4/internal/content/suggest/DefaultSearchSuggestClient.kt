/*
 * Fetches search suggestions over HTTP. getSearchSuggestions waits for the suggestion link
 * configured for the transaction and fills its templates. It adds the optional limit and filter
 * parameters and sends the request on the io scheduler with no Authorization header. A successful
 * response becomes a list of strings, and any other response goes to the transaction's exception
 * handler. Start and errors are logged under one Dust event, and disposing the Single cancels the
 * call.
 */
package com.fentatia.sdk4.internal.content.suggest

import com.fentatia.core.networking.Response
import com.fentatia.core.networking.asRequest
import com.fentatia.core.networking.call
import com.fentatia.core.networking.prepareCall
import com.fentatia.core.networking.handlers.DefaultResponseTransformer
import com.fentatia.core.networking.handlers.ResponseHandler
import com.fentatia.sdk4.internal.configuration.ConfigurationProvider
import com.fentatia.sdk4.internal.configuration.SEARCH_SUGGESTION
import com.fentatia.sdk4.internal.networking.ConverterProvider
import com.fentatia.sdk4.internal.service.ServiceTransaction
import com.fentatia.sdk4.internal.service.exceptionHandler
import com.fentatia.sdk4.internal.telemetry.dust.Dust
import com.fentatia.sdk4.service.NetworkException
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import sdk.service.response.mapping.ResponseTransactionMapper
import unnamed.ServiceTransactionLogger

internal class DefaultSearchSuggestClient @Inject constructor(
    val configurationProvider: ConfigurationProvider,
    val converters: ConverterProvider
) : SearchSuggestClient {

    override fun getSearchSuggestions(
        transaction: ServiceTransaction,
        suggestionSet: String,
        query: String,
        limit: Int?,
        filter: String?
    ): Single<List<String>> {
        // These placeholder-to-value pairs are handed to updateTemplates once the link is built.
        val tokenMap = mapOf(
            "{dictionary}" to suggestionSet,
            "{query}" to query
        )

        // Only non-null options become parameters. With limit 10 and filter null, the map holds
        // just limit=10. With both null, it stays empty.
        val params = mutableMapOf<String, String>().apply {
            limit?.let { put("limit", it.toString()) }
            filter?.let { put("filter", it) }
        }

        // The request is built only after the configuration Single emits the link for this
        // transaction.
        return configurationProvider.getServiceLink(transaction) {
            it.content.getSearchSuggestLink
        }.flatMap { link ->
            val converter = converters.identity
            // Successful responses are deserialized from the body, which is always closed afterwards
            val handlers = arrayOf<ResponseHandler<List<String>>>(
                object : ResponseHandler<List<String>> {
                    // Only 2xx responses match here. Every other status falls through to the
                    // transaction's exceptionHandler.
                    override fun canHandle(response: okhttp3.Response): Boolean = response.isSuccessful

                    // A null body passes a null source to deserialize.
                    override fun handle(response: okhttp3.Response): List<String> =
                        response.body().use { converter.deserialize(it?.source(), List::class.java) }
                }
            )
            // The Authorization header is cleared from the link, so the suggestion request is sent
            // without it.
            val request = link.toLinkBuilder().clearHeader("Authorization").queryParams { it.add(params) }.build()
                .updateTemplates(tokenMap)
                .asRequest(
                    transaction.client,
                    DefaultResponseTransformer(
                        { response ->
                            val handler = handlers.firstOrNull { it.canHandle(response) }
                                ?: exceptionHandler(transaction).handle(response)
                            // The first handler that accepts the response produces the list that
                            // is paired with the raw response. A failure in the second lambda
                            // becomes a NetworkException carrying the transaction id.
                            Response(response, handler.handle(response))
                        },
                        { throw NetworkException(transaction.id, cause = it) }
                    )
                )
            val dustEvent = Dust.Events.SEARCH_SUGGESTION
            // The OkHttp call is prepared before subscription so that doOnDispose can cancel that
            // same call.
            val okHttpCall = request.prepareCall()
            // logStart runs on subscribe and logError on any error. extractBody then unwraps the
            // Response into the list.
            call(request, okHttpCall)
                .doOnDispose { okHttpCall.cancel() }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { ServiceTransactionLogger.logStart(transaction, dustEvent) }
                .doOnError { ServiceTransactionLogger.logError(transaction, dustEvent, it) }
                .map { ResponseTransactionMapper.extractBody(it, transaction, dustEvent) }
        }
    }
}
