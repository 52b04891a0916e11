/*
 * Holds a lazily built repository Single and, on each request, waits for the repository before
 * issuing the configuration GET to the given URL.
 */
package com.evtetec.paywall.configuration

import io.reactivex.Single

class DirectToConsumerConfigurationService (
    val directToConsumerConfigurationRepository: Single<DirectToConsumerConfigurationRepository>
) {
    fun libraryConfiguration(fullUrl:String): Single<String> {
        return directToConsumerConfigurationRepository.flatMap { it.directToConsumerConfiguration(fullUrl) }
    }
}
