/*
 * Adapts ConfigurationProvider to the RxJava 2 RxConfigurationProvider interface by passing each
 * member through to it. Asynchronous lookups are wrapped with rxSingle, so each one becomes a cold
 * Single that runs the provider call in a coroutine when subscribed, and any exception thrown is
 * delivered as the Single's error. The Blocking variants call the provider directly on the
 * caller's thread.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

class DefaultRxConfigurationProvider @Inject constructor(
    val provider: ConfigurationProvider
) : RxConfigurationProvider {
    /**
     * Read only once, when this adapter is built, so it does not see later changes to the
     * provider's value, unlike cachedConfiguration.
     */
    override val bootstrapConfiguration: BootstrapConfiguration = provider.bootstrapConfiguration
    override val tokenMap: Map<String, String> = provider.tokenMap
    /**
     * Forwarded on every read, so it reflects whatever the provider holds at that moment,
     * including null.
     */
    override val cachedConfiguration: Configuration?
        get() = provider.cachedConfiguration

    override fun getConfiguration(transaction: ServiceTransaction): Single<Configuration> = rxSingle {
        provider.getConfiguration(transaction)
    }

    override fun getDynamicServiceLink(
        transaction: ServiceTransaction,
        defaultClientKey: String,
        region: String?,
        getService: (Services) -> ServiceConfiguration,
        getRegionMap: (Services) -> Map<String, String>
    ): Single<Link> = rxSingle {
        provider.getDynamicServiceLink(transaction, defaultClientKey, region, getService, getRegionMap)
    }

    override fun getLocationConfiguration(transaction: ServiceTransaction): Single<LocationConfiguration> = rxSingle {
        provider.getLocationConfiguration((transaction))
    }

    /**
     * The block selects one service's configuration from Services, and the returned Single is
     * covariant in T.
     */
    override fun <T : ServiceConfiguration> getServiceConfiguration(
        transaction: ServiceTransaction,
        block: (Services) -> T
    ): Single<out T> = rxSingle {
        provider.getServiceConfiguration(transaction, block)
    }

    override fun <T : ServiceExtras> getServiceConfigurationExtras(
        transaction: ServiceTransaction,
        block: (Services) -> T
    ): Single<out T> = rxSingle {
        provider.getServiceConfigurationExtras(transaction, block)
    }

    /**
     * Not wrapped, so it runs synchronously and returns or throws the provider's result directly.
     */
    override fun <T : ServiceExtras> getServiceConfigurationExtrasBlocking(
        transaction: ServiceTransaction,
        block: (Services) -> T
    ): T {
        return provider.getServiceConfigurationExtrasBlocking(transaction, block)
    }

    override fun <T : ServiceExtras> getServiceConfigurationExtrasNoDust(
        transaction: ServiceTransaction,
        block: (Services) -> T
    ): Single<out T> = rxSingle {
        provider.getServiceConfigurationExtrasNoDust(transaction, block)
    }

    override fun getServiceLink(transaction: ServiceTransaction, block: (Services) -> Link): Single<Link> =
        rxSingle {
            provider.getServiceLink(transaction, block)
        }

    override fun getServiceLinkBlocking(transaction: ServiceTransaction, block: (Services) -> Link): Link {
        return provider.getServiceLinkBlocking(transaction, block)
    }
}
