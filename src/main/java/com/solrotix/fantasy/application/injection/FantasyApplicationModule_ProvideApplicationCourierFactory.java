/*
 * Builds the application-wide Courier by collecting a root Courier and ten further services from
 * providers and passing them to FantasyApplicationModule.provideApplicationCourier. get() resolves
 * every provider eagerly except the SessionEntitlements one, which it hands over as a Lazy. The
 * static method then throws on a null result. The static method can also be called directly with
 * values that are already resolved.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.advertising.id.AdvertisingIdService;
import com.evtetec.braze.helper.BrazeHelper;
import com.evtetec.courier.Courier;
import com.evtetec.helper.app.NotificationHelper;
import com.evtetec.mediaplayer.data.CohortsRepository;
import com.evtetec.mvi.viewmodel.BreadCrumber;
import com.evtetec.mydisney.OneIdService;
import com.solrotix.billing.UserEntitlementManager;
import com.solrotix.entitlements.SessionEntitlements;
import com.solrotix.fantasy.application.telemetry.CincoTelxBuilder;
import com.solrotix.fantasy.application.telemetry.SessionTelxBuilder;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyApplicationModule_ProvideApplicationCourierFactory implements Factory<Courier> {
    private final Provider<AdvertisingIdService> advertisingIdServiceProvider;
    private final Provider<BrazeHelper> brazeHelperProvider;
    private final Provider<BreadCrumber> breadCrumberProvider;
    private final Provider<CincoTelxBuilder> cincoTelxBuilderProvider;
    private final Provider<CohortsRepository> cohortsRepositoryProvider;
    /**
     * Held as a plain provider and wrapped with DoubleCheck.lazy only in get(), so
     * SessionEntitlements is not built when the courier is.
     */
    private final Provider<SessionEntitlements> entitlementsRepositoryLazyProvider;
    private final Provider<UserEntitlementManager> baseUserEntitlementManagerProvider;
    private final FantasyApplicationModule module;
    private final Provider<NotificationHelper> notificationHelperProvider;
    private final Provider<OneIdService> oneIdServiceProvider;
    /**
     * The root Courier, which the module's provide method receives as its first service argument.
     */
    private final Provider<Courier> rootCourierProvider;
    private final Provider<SessionTelxBuilder> sessionTelxBuilderProvider;

    /**
     * Arguments are stored by position: provider is the root Courier, and provider2 through
     * provider11 follow the provide method's parameter order, with provider9 the
     * UserEntitlementManager and provider10 the SessionEntitlements.
     */
    private FantasyApplicationModule_ProvideApplicationCourierFactory(FantasyApplicationModule fantasyApplicationModule, Provider<Courier> provider, Provider<CincoTelxBuilder> provider2, Provider<SessionTelxBuilder> provider3, Provider<OneIdService> provider4, Provider<NotificationHelper> provider5, Provider<BrazeHelper> provider6, Provider<AdvertisingIdService> provider7, Provider<BreadCrumber> provider8, Provider<UserEntitlementManager> provider9, Provider<SessionEntitlements> provider10, Provider<CohortsRepository> provider11) {
        this.module = fantasyApplicationModule;
        this.rootCourierProvider = provider;
        this.cincoTelxBuilderProvider = provider2;
        this.sessionTelxBuilderProvider = provider3;
        this.oneIdServiceProvider = provider4;
        this.notificationHelperProvider = provider5;
        this.brazeHelperProvider = provider6;
        this.advertisingIdServiceProvider = provider7;
        this.breadCrumberProvider = provider8;
        this.baseUserEntitlementManagerProvider = provider9;
        this.entitlementsRepositoryLazyProvider = provider10;
        this.cohortsRepositoryProvider = provider11;
    }

    /**
     * The only way to get an instance; it forwards all twelve arguments, in the same order, to the
     * private constructor.
     */
    public static FantasyApplicationModule_ProvideApplicationCourierFactory create(FantasyApplicationModule fantasyApplicationModule, Provider<Courier> provider, Provider<CincoTelxBuilder> provider2, Provider<SessionTelxBuilder> provider3, Provider<OneIdService> provider4, Provider<NotificationHelper> provider5, Provider<BrazeHelper> provider6, Provider<AdvertisingIdService> provider7, Provider<BreadCrumber> provider8, Provider<UserEntitlementManager> provider9, Provider<SessionEntitlements> provider10, Provider<CohortsRepository> provider11) {
        return new FantasyApplicationModule_ProvideApplicationCourierFactory(fantasyApplicationModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Takes resolved values rather than providers, except the entitlements, which arrive as a
     * Lazy. The module decides how they are combined, and a null result makes
     * checkNotNullFromProvides throw.
     */
    public static Courier provideApplicationCourier(FantasyApplicationModule fantasyApplicationModule, Courier courier, CincoTelxBuilder cincoTelxBuilder, SessionTelxBuilder sessionTelxBuilder, OneIdService oneIdService, NotificationHelper notificationHelper, BrazeHelper brazeHelper, AdvertisingIdService advertisingIdService, BreadCrumber breadCrumber, UserEntitlementManager userEntitlementManager, Lazy<SessionEntitlements> lazy, CohortsRepository cohortsRepository) {
        Courier applicationCourier = fantasyApplicationModule.provideApplicationCourier(courier, cincoTelxBuilder, sessionTelxBuilder, oneIdService, notificationHelper, brazeHelper, advertisingIdService, breadCrumber, userEntitlementManager, lazy, cohortsRepository);
        // The built courier goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        Preconditions.checkNotNullFromProvides(applicationCourier);
        return applicationCourier;
    }

    @Override
    public Courier get() {
        // Each call resolves ten providers in parameter order and wraps the entitlements provider
        // in a new DoubleCheck.lazy. That Lazy calls the provider at most once, on its first
        // get(), and caches the value. A fresh Lazy is made on each call, so two couriers built
        // here never share one.
        return provideApplicationCourier(this.module, this.rootCourierProvider.get(), this.cincoTelxBuilderProvider.get(), this.sessionTelxBuilderProvider.get(), this.oneIdServiceProvider.get(), this.notificationHelperProvider.get(), this.brazeHelperProvider.get(), this.advertisingIdServiceProvider.get(), this.breadCrumberProvider.get(), this.baseUserEntitlementManagerProvider.get(), DoubleCheck.lazy(this.entitlementsRepositoryLazyProvider), this.cohortsRepositoryProvider.get());
    }
}
