/*
 * Produces a NotificationTracker by resolving a ConfigurationClient, a StringHelper and a Courier
 * and handing them to FantasyCommonModule.provideNotificationService. get() reads the three
 * providers and forwards the values to the static provideNotificationService. A caller that
 * already holds those values can call the static method directly and skip the providers. The
 * factory keeps no instance, so each get() calls the module method again.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.courier.Courier;
import com.evtetec.helper.app.StringHelper;
import com.melrolio.fantasyservice.configuration.ConfigurationClient;
import com.melrolio.fantasyservice.notification.NotificationTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideNotificationServiceFactory implements Factory<NotificationTracker> {
    private final FantasyCommonModule module;
    /**
     * The field name is kept as it stands; the provider supplies the ConfigurationClient argument.
     */
    private final Provider<ConfigurationClient> retrofitServiceProvider;
    private final Provider<StringHelper> stringHelperProvider;
    private final Provider<Courier> courierProvider;

    /**
     * Only stores the references, so no dependency is resolved until get() runs.
     */
    private FantasyCommonModule_ProvideNotificationServiceFactory(FantasyCommonModule fantasyCommonModule, Provider<ConfigurationClient> provider, Provider<StringHelper> provider2, Provider<Courier> provider3) {
        this.module = fantasyCommonModule;
        this.retrofitServiceProvider = provider;
        this.stringHelperProvider = provider2;
        this.courierProvider = provider3;
    }

    public static FantasyCommonModule_ProvideNotificationServiceFactory create(FantasyCommonModule fantasyCommonModule, Provider<ConfigurationClient> provider, Provider<StringHelper> provider2, Provider<Courier> provider3) {
        return new FantasyCommonModule_ProvideNotificationServiceFactory(fantasyCommonModule, provider, provider2, provider3);
    }

    public static NotificationTracker provideNotificationService(FantasyCommonModule fantasyCommonModule, ConfigurationClient configurationClient, StringHelper stringHelper, Courier courier) {
        NotificationTracker provideNotificationService = fantasyCommonModule.provideNotificationService(configurationClient, stringHelper, courier);
        // If the module method returns null, this check throws instead of letting the null reach
        // the code that receives the injected value.
        Preconditions.checkNotNullFromProvides(provideNotificationService);
        return provideNotificationService;
    }

    @Override
    public NotificationTracker get() {
        // The ConfigurationClient is taken first, then the StringHelper, then the Courier, which
        // matches the order of the module method's parameters.
        return provideNotificationService(this.module, this.retrofitServiceProvider.get(), this.stringHelperProvider.get(), this.courierProvider.get());
    }
}
