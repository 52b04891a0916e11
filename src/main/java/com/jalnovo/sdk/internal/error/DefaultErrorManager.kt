package com.jalnovo.sdk.internal.error

import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.error.ServiceExceptionCaseMatch
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.service.ServiceException
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider

/**
 * Error codes that are grouped here as meaning a price order is unavailable.
 */
internal val PRICE_ORDER_UNAVAILABLE_CODES = listOf(
    "price.order.106",
    "price.order.107",
    "price.order.108",
    "price.order.109",
    "price.order.114",
    "price.order.115"
)

/**
 * Matches exceptions against the error cases of the configuration: those of the configuration held
 * when it is made, then each list that the configuration manager publishes when it loads a new
 * one. Nothing is fetched here, so the cases are the cached ones.
 */
class DefaultErrorManager @Inject constructor(
    configurationProvider: ConfigurationProvider,
    @Suppress("UNUSED_PARAMETER") transactionProvider: Provider<ServiceTransaction>,
    exceptionsUpdateNotifier: PublishSubject<List<ServiceExceptionCaseMatch>>
) : ErrorManager {

    @Volatile
    private var cases: List<ServiceExceptionCaseMatch> =
        configurationProvider.cachedConfiguration?.errorCases ?: emptyList()

    init {
        exceptionsUpdateNotifier.subscribe { cases = it }
    }

    override fun getCachedMatchingCases(exception: ServiceException): Sequence<String> =
        getCachedMatchingCases(exception, emptySequence())

    /**
     * The names of the [override] cases that match, then those of the cached cases, each name once.
     */
    override fun getCachedMatchingCases(
        exception: ServiceException,
        override: Sequence<ServiceExceptionCaseMatch>
    ): Sequence<String> =
        (override + cases.asSequence())
            .filter { it.isInstance(exception) }
            .map { it.name }
            .distinct()
}
