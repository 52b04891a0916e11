/*
 * Dagger module that wires the paywall stack. A cached, Retrofit-backed configuration repository
 * feeds the configuration service. That service joins the file manager, paywall manager, client
 * contract and configuration provider inside PaywallServiceDataHelper. The helper, together with
 * OneIdService and the paywall courier, builds the application-scoped PaywallService. Providers
 * without a scope annotation return a new instance on each injection.
 */
package com.evtetec.paywall.module

import android.app.Application
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.ApplicationScope
import com.evtetec.paywall.PaywallService
import com.evtetec.paywall.PaywallServiceDataHelper
import com.evtetec.paywall.configuration.DirectToConsumerConfigurationRepository
import com.evtetec.paywall.configuration.DirectToConsumerConfigurationService
import com.evtetec.paywall.implementation.PaywallClientContract
import com.evtetec.paywall.implementation.PaywallConfigurationManagerProvider
import com.evtetec.telx.dependencyinjection.CourierNode
import com.solrotix.billing.utils.PaywallManager
import com.solrotix.onboarding.OneIdService
import dagger.Module
import dagger.Provides
import io.reactivex.Single
import unnamed.PaywallFileManager
import unnamed.RetrofitService

@Module
class PaywallServiceModule {

    @Provides
    fun provideDirectToConsumerClientConfigService(repository: Single<DirectToConsumerConfigurationRepository>): DirectToConsumerConfigurationService {
        return DirectToConsumerConfigurationService(repository)
    }

    @Provides
    @ApplicationScope
    fun provideDirectToConsumerConfigRepository(retrofitService: RetrofitService): Single<DirectToConsumerConfigurationRepository> {
        // map calls create() once the Retrofit instance is emitted, and cache() replays that same
        // proxy to later subscribers, so with @ApplicationScope the interface is created only once
        // per scope.
        return retrofitService.retrofit.map { it.create(DirectToConsumerConfigurationRepository::class.java) }.cache()
    }

    @Provides
    fun providePaywallClientContract(clientApplication: Application): PaywallClientContract {
        // applicationInfo.name may be null, in which case the preference name becomes an empty
        // string.
        return PaywallClientContract(
            clientApplication = clientApplication,
            applicationPreferenceName = clientApplication.applicationInfo.name ?: ""
        )
    }

    @Provides
    fun providePaywallConfigurationManagerProvider(clientApplication: Application, paywallFileManager: PaywallFileManager): PaywallConfigurationManagerProvider {
        return PaywallConfigurationManagerProvider(clientApplication, paywallFileManager)
    }

    @Provides
    fun providePaywallFileManager(clientApplication: Application): PaywallFileManager {
        // A new file manager is created per injection, so the data helper and the configuration
        // provider can receive separate instances.
        return PaywallFileManager.create(clientApplication)
    }

    @Provides
    fun providePaywallManager(clientApplication: Application, paywallFileManager: PaywallFileManager): PaywallManager {
        // Builds a throwaway provider only to read paywallManager, which constructs a new
        // PaywallManager; no translation service is created because that getter is never read.
        return PaywallConfigurationManagerProvider(clientApplication, paywallFileManager).paywallManager
    }

    @ApplicationScope
    @Provides
    fun providePaywallService(
        application: Application,
        paywallServiceDataHelper: PaywallServiceDataHelper,
        oneIdService: OneIdService,
        @CourierNode("PARENT_COURIER_PAYWALL")
        courier: Courier
    ): PaywallService {
        // The courier is the one bound under the PARENT_COURIER_PAYWALL qualifier.
        return PaywallService(
            application,
            paywallServiceDataHelper,
            oneIdService,
            courier
        )
    }

    @Provides
    fun providePaywallServiceDataHelper(
        paywallManager: PaywallManager,
        paywallFileManager: PaywallFileManager,
        paywallClientContract: PaywallClientContract,
        paywallConfigurationManagerProvider: PaywallConfigurationManagerProvider,
        directToConsumerConfigurationService: DirectToConsumerConfigurationService
    ): PaywallServiceDataHelper {
        return PaywallServiceDataHelper(
            paywallManager,
            paywallFileManager,
            paywallClientContract,
            paywallConfigurationManagerProvider,
            directToConsumerConfigurationService
        )
    }
}
