/*
 * Creates an ActivityMainResultFactory by resolving thirteen injected providers on every get() and
 * asking the FantasyServiceSubcomponent for three more services. Nothing is cached: each call
 * resolves every provider again and returns a new factory. Whether dependencies are shared between
 * calls therefore depends on how their providers are scoped. The play services helper arrives as a
 * generated factory and is held under a Provider type so that it is read like the others.
 */
package com.solrotix.fantasy.activity.main.injection

import com.melrolio.fantasyservice.notification.NotificationTracker
import com.evtetec.ConnectivityService
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.ActivityHelperModule_ProviderPlayServicesHelperFactory
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.PlayServicesHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.mydisney.OneIdService
import com.evtetec.webapp.core.WebAppGateway
import com.solrotix.fantasy.activity.main.viewmodel.ActivityMainResultFactory
import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent
import com.solrotix.fantasy.firebase.FirebaseService
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.subjects.PublishSubject
import kotlin.Unit

class MainViewModelArgsFactory(
    val module: ActivityModule,
    val oneIdServiceProvider: Provider<OneIdService>,
    val connectivityServiceProvider: Provider<ConnectivityService>,
    val stringHelperProvider: Provider<StringHelper>,
    val courierProvider: Provider<Courier>,
    playServicesHelperFactory: ActivityHelperModule_ProviderPlayServicesHelperFactory,
    val webAppGatewayProvider: Provider<WebAppGateway>,
    val serviceSubcomponentProvider: Provider<FantasyServiceSubcomponent>,
    val notificationServiceProvider: Provider<NotificationTracker>,
    val firebaseServiceProvider: Provider<FirebaseService>,
    val espnDomainsProvider: Provider<List<String>>,
    val activityHelperProvider: Provider<ActivityHelper>,
    val accountLinkUpdateProvider: Provider<PublishSubject<Unit>>,
    val marketingPrivacyServiceProvider: Provider<MarketingPrivacyService>
) : Factory<ActivityMainResultFactory> {
    /**
     * The assignment compiles because the generated factory is itself a Provider of
     * PlayServicesHelper. get() resolves the helper through this field, not through the
     * constructor parameter.
     */
    val playServicesHelperProvider: Provider<PlayServicesHelper> = playServicesHelperFactory

    override fun get(): ActivityMainResultFactory {
        val oneIdService = oneIdServiceProvider.get()
        val connectivityService = connectivityServiceProvider.get()
        val stringHelper = stringHelperProvider.get()
        val courier = courierProvider.get()
        val playServicesHelper = playServicesHelperProvider.get()
        val webAppGateway = webAppGatewayProvider.get()
        val serviceSubcomponent = serviceSubcomponentProvider.get()
        val notificationService = notificationServiceProvider.get()
        val firebaseService = firebaseServiceProvider.get()
        val espnDomain = espnDomainsProvider.get()
        val activityHelper = activityHelperProvider.get()
        val accountLinkUpdate = accountLinkUpdateProvider.get()
        val marketingPrivacyService = marketingPrivacyServiceProvider.get()

        // These three services come from the subcomponent resolved above rather than from their
        // own providers, so they are requested from it again on every get().
        val espnBetService = serviceSubcomponent.getEspnBetService()
        val cuentoBootstrapService = serviceSubcomponent.getCuentoBootstrapService()
        val ageSignalsService = serviceSubcomponent.getAgeSignalsService()

        // The arguments are positional, so their order must match ActivityMainResultFactory's
        // constructor rather than the order they were fetched in. espnBetService sits between
        // firebaseService and the domain list. The age signals service comes after the
        // account-link subject.
        return ActivityMainResultFactory(
            oneIdService,
            connectivityService,
            stringHelper,
            courier,
            playServicesHelper,
            webAppGateway,
            notificationService,
            firebaseService,
            espnBetService,
            espnDomain,
            activityHelper,
            cuentoBootstrapService,
            accountLinkUpdate,
            ageSignalsService,
            marketingPrivacyService
        )
    }
}
