/*
 * Fetches a customer service support code over HTTP for a service transaction. The support-code
 * link is resolved from configuration and filled with the caller's tokens. It is then turned into
 * a request whose transformer reads successful bodies as a string and sends other responses to the
 * transaction's exception handler. The call runs on the IO scheduler and is cancelled on dispose.
 * It is logged as started or failed, and its result is mapped by ResponseTransactionMapper.
 */
package com.fentatia.sdk4.internal.customerservice

import com.fentatia.core.networking.Link
import com.fentatia.core.networking.Response
import com.fentatia.core.networking.asRequest
import com.fentatia.core.networking.call
import com.fentatia.core.networking.prepareCall
import com.fentatia.core.networking.handlers.DefaultResponseTransformer
import com.fentatia.core.networking.handlers.ResponseHandler
import com.fentatia.sdk4.internal.configuration.ConfigurationProvider
import com.fentatia.sdk4.internal.configuration.CUSTOMER_SERVICE_SUPPORT_CODE
import com.fentatia.sdk4.internal.networking.ConverterProvider
import com.fentatia.sdk4.internal.service.ServiceTransaction
import com.fentatia.sdk4.internal.service.exceptionHandler
import com.fentatia.sdk4.internal.telemetry.dust.Dust
import com.fentatia.sdk4.service.NetworkException
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import service.transaction.response.mapping.ResponseTransactionMapper
import unnamed.ServiceTransactionLogger

internal class DefaultCustomerServiceClient @Inject constructor(private val configurationProvider: ConfigurationProvider,
                                              private val converters: ConverterProvider
) : CustomerServiceClient {

    // Without tokens the Authorization header is dropped before filling in the templates
    private fun Link.updateLink(tokenMap: Map<String, String>): Link {
        return if (tokenMap.isEmpty()) clearHeader("Authorization").updateTemplates(tokenMap) else updateTemplates(tokenMap)
    }

    override fun createSupportCode(transaction: ServiceTransaction, tokenMap: Map<String, String>): Single<String> {
        // The link lookup is itself a Single, and the request is built only after it emits, so a
        // failed lookup ends the result before any HTTP call is made.
        return configurationProvider.getServiceLink(transaction) { customerService.getSupportCodeLink }.flatMap { link ->
            val stringConverter = converters.getString()
            // Only successful responses are read as the support code
            val responseHandlers = arrayOf<ResponseHandler<String>>(object : ResponseHandler<String> {
                override fun canHandle(response: okhttp3.Response) = response.isSuccessful

                // The use block closes the body after reading, and a null body reaches the
                // converter as a null source.
                override fun handle(response: okhttp3.Response) =
                    response.body().use { body -> stringConverter.deserialize(body?.source(), String::class.java) }
            })
            // Tokens are applied before the request is built. Transport failures from the second
            // transformer lambda are rethrown as NetworkException carrying the transaction id.
            val request = link.updateLink(tokenMap)
                .asRequest(transaction.client,
                    DefaultResponseTransformer(
                        { response: okhttp3.Response ->
                            val handler = responseHandlers.firstOrNull { it.canHandle(response) }
                                ?: exceptionHandler(transaction).handle(response)
                            // If no handler accepts the response, the value returned by the
                            // transaction's exception handler is used as the handler instead. The
                            // chosen handler's output is wrapped together with the raw response.
                            Response(response, handler.handle(response))
                        },
                        { throw NetworkException(transaction.id, cause = it) }
                    )
                )
            // The same event tags the start log, the failure log and the final mapping below.
            val event = Dust.Events.CUSTOMER_SERVICE_SUPPORT_CODE
            // The prepared call is kept so that disposing the Single can cancel the in-flight
            // request.
            val call = request.prepareCall()
            // The start log runs on subscription and the failure log on any error. The mapper only
            // sees a successful emission, and its output becomes the support code string.
            call(request, call)
                .doOnDispose { call.cancel() }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { ServiceTransactionLogger.onTransactionStarted(transaction, event) }
                .doOnError { ServiceTransactionLogger.onTransactionFailed(transaction, event, it) }
                .map { ResponseTransactionMapper.transactionMapper(it, transaction, event) }
        }
    }

}
