/*
 * Dagger module that builds the edge SDK and the providers it depends on. Each provider lambda
 * gets a ServiceTransaction from its Provider at call time, not at injection time. It then
 * performs blocking configuration or token lookups. The header and endpoint providers are given
 * the coroutine dispatcher alongside their blocking block.
 */
package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.EdgeSdkFactory
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.common.DefaultTokenProvider
import com.jalnovo.sdk.edge.request.common.IUuidGenerator
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient

@Module
class EdgeSdkModule {
    @Provides
    fun provideEdgeSdkFactory(okHttpClient: OkHttpClient): EdgeSdkFactory {
        return EdgeSdkFactory(okHttpClient)
    }

    @Provides
    fun provideCommonHeadersProvider(
        configurationProvider: ConfigurationProvider,
        transactionProvider: Provider<ServiceTransaction>,
        dispatcher: CoroutineDispatcher
    ): ICommonHeadersProvider = DefaultCommonHeadersProvider(dispatcher) {
        // Headers are recomputed on every call; the configuration is loaded first because the
        // header lookup needs it, and each step gets its own transactionProvider.get().
        val configuration = configurationProvider.getConfigurationBlocking(
            transactionProvider.get()
        )
        configurationProvider.getCommonPlusInternalHeaders(
            transactionProvider.get(),
            configuration
        )
    }

    @Provides
    fun provideEdgeSdk(
        instanceId: String,
        tokenProvider: DefaultTokenProvider,
        endpointProvider: EndpointProvider,
        commonHeadersProvider: ICommonHeadersProvider,
        edgeSdkFactory: EdgeSdkFactory,
    ): EdgeSdk {
        return edgeSdkFactory.createEdgeSdk(
            commonHeadersProvider = commonHeadersProvider,
            endpointProvider = endpointProvider,
            uuidGenerator = object : IUuidGenerator {
                // Every id the SDK generates is the injected instanceId, so all generated ids are
                // identical.
                override fun generate() = instanceId
            },
            tokenProvider = tokenProvider
        )
    }

    /**
     * The first lambda supplies the access token and the second refreshes the access context; both
     * report failures on the transaction under distinct error names.
     */
    @Provides
    fun provideTokenProvider(
        accessContextUpdater: AccessContextUpdater,
        accessTokenProvider: AccessTokenProvider,
        transactionProvider: Provider<ServiceTransaction>
    ) = DefaultTokenProvider(
        {
            val serviceTransaction = transactionProvider.get()
            try {
                return@DefaultTokenProvider accessTokenProvider.getAccessTokenBlocking(serviceTransaction)
            } catch (throwable: Throwable) {
                var thrown: Throwable = throwable
                serviceTransaction.reportError(
                    this@EdgeSdkModule,
                    "unableToGetAccessToken",
                    false
                )
                // Rethrow the underlying cause instead of the wrapping RuntimeException.
                if (thrown is RuntimeException && thrown.cause != null) {
                    thrown = thrown.cause!!
                }
                throw thrown
            }
        },
        {
            val serviceTransaction = transactionProvider.get()
            try {
                // Blocks until the update finishes; a failure is reported but swallowed, so the
                // caller continues as if the update succeeded.
                accessContextUpdater.getOrUpdate(serviceTransaction, true).blockingGet()
            } catch (throwable: Throwable) {
                serviceTransaction.reportError(
                    this@EdgeSdkModule,
                    "unableToUpdateContext",
                    false
                )
            }
        }
    )

    @Provides
    fun provideEndpointProvider(
        configurationProvider: ConfigurationProvider,
        transactionProvider: Provider<ServiceTransaction>,
        dispatcher: CoroutineDispatcher
    ): EndpointProvider {
        // Returns null when the category's client has no endpoint with this name.
        return DefaultEndpointProvider(dispatcher) { serviceCategory, endpointName ->
            val serviceTransaction = transactionProvider.get()
            val configuration = configurationProvider.getConfigurationBlocking(serviceTransaction)
            val serviceEndpoint =
                configuration.services.getServiceConfiguration(serviceCategory).client.endpoints.get(endpointName)

            return@DefaultEndpointProvider serviceEndpoint?.let {
                val headers = DefaultEdgeHeaders()
                for (header in it.headers) {
                    headers.add(header.key, header.value)
                }
                // HttpMethod.valueOf throws IllegalArgumentException unless the configured method
                // string exactly matches an enum constant name, and the timeout is narrowed to
                // Int.
                Endpoint(
                    it.href,
                    HttpMethod.valueOf(it.method),
                    headers,
                    it.timeout.toInt(),
                    null
                )
            }
        }
    }
}
