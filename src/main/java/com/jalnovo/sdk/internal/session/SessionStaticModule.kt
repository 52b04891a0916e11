package com.jalnovo.sdk.internal.session

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.internal.service.ServiceTransaction
import javax.inject.Provider

/**
 * The session bindings that need no instance of a module.
 */
internal object SessionStaticModule {

    /**
     * The one [InternalSessionStateProvider] of the SDK, keeping its state in [storage].
     */
    @JvmStatic
    @JvmName("sessionStateProvider\$sdk_core_api_release")
    fun sessionStateProvider(
        transactionProvider: Provider<ServiceTransaction>,
        storage: Storage,
        bootstrapConfiguration: BootstrapConfiguration,
        sessionInfoUpdater: SessionInfoUpdater,
        converter: Converter
    ): InternalSessionStateProvider = DefaultInternalSessionStateProvider(
        transactionProvider, storage, bootstrapConfiguration, sessionInfoUpdater, converter
    )
}
