package com.solrotix.fantasy.application.injection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.advertising.id.AdvertisingIdService;
import com.evtetec.advertising.id.injection.AdvertisingIdServiceModule;
import com.evtetec.advertising.id.injection.AdvertisingIdServiceModule_ProvidesAdvertisingIdServiceFactory;
import com.evtetec.braze.BrazeDelegate;
import com.evtetec.braze.BrazeTrackingGate;
import com.evtetec.braze.helper.BrazeHelper;
import com.evtetec.braze.injection.BrazeModule;
import com.evtetec.braze.injection.BrazeModule_ProvideBrazeHelperFactory;
import com.evtetec.braze.injection.BrazeModule_ProvidesBrazeDelegateFactory;
import com.evtetec.ConnectivityService;
import com.evtetec.CookieService;
import com.evtetec.DarkModeService;
import com.evtetec.PowerService;
import com.evtetec.common.DeviceInfo;
import com.evtetec.courier.Courier;
import com.evtetec.dependencyinjection.ApplicationHelperModule;
import com.evtetec.dependencyinjection.ApplicationHelperModule_ProviderAssetHelperFactory;
import com.evtetec.dependencyinjection.ApplicationHelperModule_ProviderNotificationHelperFactory;
import com.evtetec.dependencyinjection.ApplicationHelperModule_ProviderStringHelperFactory;
import com.evtetec.helper.app.NotificationHelper;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.evtetec.marketingprivacy.injection.MarketingPrivacyDependencies;
import com.evtetec.marketingprivacy.injection.MarketingPrivacyModule;
import com.evtetec.marketingprivacy.injection.MarketingPrivacyModule_ProvideComplianceServiceConfigurationFactory;
import com.evtetec.marketingprivacy.injection.MarketingPrivacyModule_ProvideDataPrivacyConfigApiFactory;
import com.evtetec.marketingprivacy.injection.MarketingPrivacyModule_ProvideDataPrivacyConfigPreferenceHandlerFactory;
import com.evtetec.marketingprivacy.injection.MarketingPrivacyModule_ProvideDataPrivacyConfigRepositoryFactory;
import com.evtetec.marketingprivacy.injection.MarketingPrivacyModule_ProvideDataPrivacyConfigServiceFactory;
import com.evtetec.marketingprivacy.injection.MarketingPrivacyModule_ProvideDataPrivacyConfigurationFactory;
import com.evtetec.marketingprivacy.injection.MarketingPrivacyModule_ProvideDataPrivacyManagerFactory;
import com.evtetec.marketingprivacy.injection.MarketingPrivacyModule_ProvideMarketingPrivacyServiceFactory;
import com.evtetec.marketingprivacy.injection.MarketingPrivacyModule_ProvideOptOutFallbackValuesFactory;
import com.evtetec.marketingprivacy.injection.MarketingPrivacyModule_ProvideProfileSyncConfigurationProviderFactory;
import com.evtetec.model.core.NestedInt;
import com.evtetec.mvi.relay.ApplicationLifecycleEventRelay;
import com.evtetec.mvi.viewmodel.BreadCrumber;
import com.evtetec.mydisney.OneIdService;
import com.evtetec.telx.AdapterManager;
import com.evtetec.telx.ReceiverManager;
import com.evtetec.telx.Telx;
import com.evtetec.telx.TelxReceiver;
import com.evtetec.telx.application.injection.TelxKillSwitchModule;
import com.evtetec.telx.application.injection.TelxKillSwitchModule_ProvidePreferenceRepositoryFactory;
import com.evtetec.telx.application.injection.TelxKillSwitchModule_ProvideTelxKillSwitchFactory;
import com.evtetec.telx.insights.InsightsDelegate;
import com.evtetec.telx.insights.injection.InsightsModule;
import com.evtetec.telx.insights.injection.InsightsModule_ProvidePipelineConfigurationFactory;
import com.evtetec.telx.insights.injection.InsightsModule_ProvidesInsightsDelegateFactory;
import com.evtetec.telx.insights.injection.InsightsModule_ProvidesInsightsPipelineFactory;
import com.evtetec.telx.insights.injection.InsightsModule_ProvidesNewRelicRecorderFactory;
import com.evtetec.webapp.service.config.WebAppConfigService;
import com.evtetec.webapp.service.injection.WebAppServiceModule;
import com.evtetec.webapp.service.injection.WebAppServiceModule_ProvideWebAppApiFactory;
import com.evtetec.webapp.service.injection.WebAppServiceModule_ProvideWebAppConfigPreferenceHandlerFactory;
import com.evtetec.webapp.service.injection.WebAppServiceModule_ProvideWebAppConfigServiceFactory;
import com.evtetec.webapp.service.injection.WebAppServiceModule_ProvidesWebAppConfigRepositoryFactory;
import com.evtetec.mediaplayer.data.CohortsRepository;
import com.evtetec.insights.core.recorder.Recorder;
import com.melrolio.fantasyservice.configuration.ConfigurationClient;
import com.melrolio.fantasyservice.StandardQueryParameters;
import com.melrolio.fantasyservice.location.LocationRepository;
import com.solrotix.billing.UserEntitlementManager;
import com.solrotix.billing.configuration.HostNameConfiguration;
import com.solrotix.dss.core.session.EspnSessionApi;
import com.solrotix.entitlements.SessionEntitlements;
import com.solrotix.fantasy.activity.main.MainActivity;
import com.solrotix.fantasy.activity.main.injection.MainActivitySubcomponent;
import com.solrotix.fantasy.application.ApplicationViewModelStoreOwner;
import com.solrotix.fantasy.application.FantasyApplication;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;
import com.solrotix.fantasy.application.FantasyApplication_MembersInjector;
import com.solrotix.fantasy.application.injection.player.CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory;
import com.solrotix.fantasy.application.injection.player.CoroutinesScopesModule_ProvidesCoroutineScopeFactory;
import com.solrotix.fantasy.application.privacy.FantasyCountryCodeProvider_Factory;
import com.solrotix.fantasy.application.privacy.FantasyMinorConsentOverride;
import com.solrotix.fantasy.application.telemetry.CincoTelxBuilder;
import com.solrotix.fantasy.application.telemetry.SessionTelxBuilder;
import com.solrotix.fantasy.dss.DssSessionChangedObserver;
import com.solrotix.fantasy.dss.DssSessionStateObserver;
import com.solrotix.fantasy.dss.OneIdAuthFlowObserver;
import com.solrotix.fantasy.injection.DebugSettingsStoreFactory;
import com.solrotix.fantasy.injection.FantasyGamesModule;
import com.solrotix.fantasy.injection.MarketingPrivacyDependenciesProvider;
import com.solrotix.fantasy.injection.SharedPreferencesModule;
import com.solrotix.fantasy.injection.entitlements.DssServiceFactory;
import com.solrotix.fantasy.injection.entitlements.DssSessionFactory;
import com.solrotix.fantasy.injection.entitlements.EntitlementsModule;
import com.solrotix.fantasy.injection.entitlements.ErrorApiFactory;
import com.solrotix.fantasy.injection.entitlements.FantasyDssFactory;
import com.solrotix.fantasy.injection.entitlements.OneIdServiceFactory;
import com.solrotix.fantasy.injection.glue.BrazeTrackingGateImpl;
import com.solrotix.fantasy.injection.glue.MarketingPrivacyAdapter;
import com.solrotix.fantasy.injection.webapp.WebAppServiceDependenciesFactory;
import com.solrotix.fantasy.minorloginemail.MinorLoginEmailCoordinator;
import com.solrotix.fantasy.sharedPreferences.PreferencesHolder;
import com.solrotix.fantasy.sharedPreferences.PreferencesWrapper;
import com.solrotix.fantasy.videos.CohortSubjectHolder;
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository;
import com.solrotix.fantasygames.debugsettings.injection.FantasyGamesDebugSettingsRepositoryFactory;
import com.solrotix.fantasygames.debugsettings.injection.FantasyGamesDebugSettingsRepositoryModule;
import com.solrotix.fantasygames.debugsettings.injection.FantasyGamesDebugSettingsStoreFactory;
import com.solrotix.framework.insights.signpostmanager.SignpostManager;
import com.solrotix.widget.matchup.inject.WidgetComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import io.reactivex.Single;

/**
 * The application graph, written in the form Dagger generates for {@link FantasyApplicationComponent}
 * from its modules and the factories in the tree. FantasyApplication.inject() builds it with a
 * {@link FantasyApplicationModule}; every other module has a no-argument constructor and is made by
 * {@link Builder#build()} when it is not given.
 */
@DaggerGenerated
public final class DaggerFantasyApplicationComponent {
  private DaggerFantasyApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private FantasyApplicationModule fantasyApplicationModule;

    private FantasyCommonModule fantasyCommonModule;

    private TelxModule telxModule;

    private ApplicationHelperModule applicationHelperModule;

    private BrazeModule brazeModule;

    private AdvertisingIdServiceModule advertisingIdServiceModule;

    private EntitlementsModule entitlementsModule;

    private WebAppServiceModule webAppServiceModule;

    private MarketingPrivacyModule marketingPrivacyModule;

    private InsightsModule insightsModule;

    private TelxKillSwitchModule telxKillSwitchModule;

    private FantasyGamesDebugSettingsRepositoryModule fantasyGamesDebugSettingsRepositoryModule;

    private FantasyGamesModule fantasyGamesModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private com.solrotix.fantasy.application.injection.player.FantasyPlayerModule fantasyPlayerModule;

    private Builder() {
    }

    public Builder fantasyApplicationModule(FantasyApplicationModule fantasyApplicationModule) {
      this.fantasyApplicationModule = Preconditions.checkNotNull(fantasyApplicationModule);
      return this;
    }

    public Builder fantasyCommonModule(FantasyCommonModule fantasyCommonModule) {
      this.fantasyCommonModule = Preconditions.checkNotNull(fantasyCommonModule);
      return this;
    }

    public Builder telxModule(TelxModule telxModule) {
      this.telxModule = Preconditions.checkNotNull(telxModule);
      return this;
    }

    public Builder entitlementsModule(EntitlementsModule entitlementsModule) {
      this.entitlementsModule = Preconditions.checkNotNull(entitlementsModule);
      return this;
    }

    public FantasyApplicationComponent build() {
      Preconditions.checkBuilderRequirement(fantasyApplicationModule, FantasyApplicationModule.class);
      if (fantasyCommonModule == null) {
        this.fantasyCommonModule = new FantasyCommonModule();
      }
      if (telxModule == null) {
        this.telxModule = new TelxModule();
      }
      if (applicationHelperModule == null) {
        this.applicationHelperModule = new ApplicationHelperModule();
      }
      if (brazeModule == null) {
        this.brazeModule = new BrazeModule();
      }
      if (advertisingIdServiceModule == null) {
        this.advertisingIdServiceModule = new AdvertisingIdServiceModule();
      }
      if (entitlementsModule == null) {
        this.entitlementsModule = new EntitlementsModule();
      }
      if (webAppServiceModule == null) {
        this.webAppServiceModule = new WebAppServiceModule();
      }
      if (marketingPrivacyModule == null) {
        this.marketingPrivacyModule = new MarketingPrivacyModule();
      }
      if (insightsModule == null) {
        this.insightsModule = new InsightsModule();
      }
      if (telxKillSwitchModule == null) {
        this.telxKillSwitchModule = new TelxKillSwitchModule();
      }
      if (fantasyGamesDebugSettingsRepositoryModule == null) {
        this.fantasyGamesDebugSettingsRepositoryModule = new FantasyGamesDebugSettingsRepositoryModule();
      }
      if (fantasyGamesModule == null) {
        this.fantasyGamesModule = new FantasyGamesModule();
      }
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      if (fantasyPlayerModule == null) {
        this.fantasyPlayerModule = new com.solrotix.fantasy.application.injection.player.FantasyPlayerModule();
      }
      return new FantasyApplicationComponentImpl(fantasyApplicationModule, fantasyCommonModule,
          telxModule, applicationHelperModule, brazeModule, advertisingIdServiceModule,
          entitlementsModule, webAppServiceModule, marketingPrivacyModule, insightsModule,
          telxKillSwitchModule, fantasyGamesDebugSettingsRepositoryModule, fantasyGamesModule,
          sharedPreferencesModule, fantasyPlayerModule);
    }
  }

  private static final class TelemetrySubcomponentBuilder implements TelemetrySubcomponent.Builder {
    private final FantasyApplicationComponentImpl fantasyApplicationComponentImpl;

    private TelemetrySubcomponentBuilder(
        FantasyApplicationComponentImpl fantasyApplicationComponentImpl) {
      this.fantasyApplicationComponentImpl = fantasyApplicationComponentImpl;
    }

    @Override
    public TelemetrySubcomponent build() {
      return new TelemetrySubcomponentImpl(fantasyApplicationComponentImpl, new TelemetryModule());
    }
  }

  private static final class FantasyServiceSubcomponentBuilder implements FantasyServiceSubcomponent.Builder {
    private final FantasyApplicationComponentImpl fantasyApplicationComponentImpl;

    private FantasyServiceSubcomponentBuilder(
        FantasyApplicationComponentImpl fantasyApplicationComponentImpl) {
      this.fantasyApplicationComponentImpl = fantasyApplicationComponentImpl;
    }

    @Override
    public FantasyServiceSubcomponent build() {
      return new FantasyServiceSubcomponentImpl(fantasyApplicationComponentImpl,
          new FantasyServiceModule(), new com.solrotix.fantasy.injection.FantasyCommerceModule());
    }
  }

  private static final class WidgetComponentBuilder implements WidgetComponent.Builder {
    private final FantasyApplicationComponentImpl fantasyApplicationComponentImpl;

    private WidgetComponentBuilder(FantasyApplicationComponentImpl fantasyApplicationComponentImpl) {
      this.fantasyApplicationComponentImpl = fantasyApplicationComponentImpl;
    }

    @Override
    public WidgetComponent build() {
      return new WidgetComponentImpl(fantasyApplicationComponentImpl,
          new com.solrotix.widget.matchup.inject.WidgetInjectorModule(),
          new com.solrotix.fantasy.injection.widgets.WidgetsModule());
    }
  }

  private static final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Builder {
    private final FantasyApplicationComponentImpl fantasyApplicationComponentImpl;

    private MainActivitySubcomponentFactory(
        FantasyApplicationComponentImpl fantasyApplicationComponentImpl) {
      this.fantasyApplicationComponentImpl = fantasyApplicationComponentImpl;
    }

    @Override
    public MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(fantasyApplicationComponentImpl, arg0);
    }
  }

  /**
   * The bindings FantasyServiceSubcomponent exposes: the service module and the purchases module
   * (FantasyCommerceModule), with the rest taken from the application graph.
   */
  private static final class FantasyServiceSubcomponentImpl implements FantasyServiceSubcomponent {
    private final FantasyApplicationComponentImpl app;

    private final FantasyServiceModule fantasyServiceModule;

    private final com.solrotix.fantasy.injection.FantasyCommerceModule purchasesModule;

    private final FantasyServiceSubcomponentImpl fantasyServiceSubcomponentImpl = this;

    private FantasyServiceSubcomponentImpl(FantasyApplicationComponentImpl app,
        FantasyServiceModule fantasyServiceModule,
        com.solrotix.fantasy.injection.FantasyCommerceModule purchasesModule) {
      this.app = app;
      this.fantasyServiceModule = fantasyServiceModule;
      this.purchasesModule = purchasesModule;
    }

    private com.evtetec.libconfigservice.preference.ConfigPreferenceHandler<com.melrolio.fantasyservice.cuentoconfig.model.CuentoConfigResponse> cuentoConfigPreferenceHandler() {
      return fantasyServiceModule.provideCuentoConfigPreferenceHandler(app.application(),
          app.assetHelper(), app.appVersionNestedIntProvider.get());
    }

    private com.evtetec.libconfigservice.repository.ConfigRepository<com.melrolio.fantasyservice.cuentoconfig.model.CuentoConfigResponse> cuentoConfigRepository() {
      return FantasyServiceModule_ProvidesCuentoConfigRepositoryFactory.providesCuentoConfigRepository(
          fantasyServiceModule, cuentoConfigPreferenceHandler(),
          fantasyServiceModule.provideConfigApi(app.stringHelper()), app.stringHelper());
    }

    @Override
    public com.melrolio.fantasyservice.cuentoconfig.CuentoConfigRepository getCuentoBootstrapService(
        ) {
      return fantasyServiceModule.provideCuentoBootstrapService(cuentoConfigRepository(),
          app.stringHelper());
    }

    @Override
    public com.melrolio.fantasyservice.configuration.ConfigurationService getConfigurationService(
        ) {
      return fantasyServiceModule.provideConfigurationService(
          fantasyServiceModule.provideConfigurationRepository(getCuentoBootstrapService(),
              app.stringHelper()));
    }

    @Override
    public com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService getAgeSignalsService(
        ) {
      return fantasyServiceModule.provideAgeSignalsService(app.application(),
          app.fantasyGamesDebugSettingsRepositoryProvider.get(), getCuentoBootstrapService(),
          app.provideApplicationCourierProvider.get());
    }

    @Override
    public com.evtetec.fantasygames.minorlogin.MinorLoginEmailService getMinorLoginEmailService() {
      return fantasyServiceModule.provideMinorLoginEmailService(
          fantasyServiceModule.provideMinorLoginFanClient(app.stringHelper(),
              fantasyServiceModule.provideMinorLoginFanClientDependencies(app.stringHelper()),
              app.okHttpClient()));
    }

    @Override
    public com.evtetec.mydisney.repository.OnboardingRepository getOnboardingRepository() {
      return fantasyServiceModule.provideOnboardingRepository(app.application());
    }

    @Override
    public com.evtetec.mydisney.repository.OneIdGuestRepository getOneIdGuestRepository() {
      return fantasyServiceModule.provideOneIdGuestRepository(app.provideCourierRootProvider.get());
    }

    @Override
    public com.evtetec.mydisney.OneIdSessionRepository getOneIdSessionRepository() {
      return fantasyServiceModule.provideOneIdSessionRepository(app.application(),
          app.provideCourierRootProvider.get(), app.provideOneIdInitializationDataProvider.get());
    }

    private com.melrolio.fantasyservice.espnbet.BetConfigApi betConfigApi() {
      return fantasyServiceModule.provideBetConfigApi(app.espnBetDependenciesProvider.get());
    }

    @Override
    public com.melrolio.fantasyservice.espnbet.BetConfigStore getEspnBetService() {
      return fantasyServiceModule.provideEspnBetService(
          FantasyServiceModule_ProvidesEspnBetConfigRepositoryFactory.providesEspnBetConfigRepository(
              fantasyServiceModule, betConfigApi(), app.espnBetDependenciesProvider.get()));
    }

    @Override
    public com.solrotix.fantasy.application.privacy.FantasySwidUseCase getFantasySwidUseCase() {
      return fantasyServiceModule.provideFantasySwidUseCase(app.provideCourierRootProvider.get(),
          app.provideOneIdServiceProvider.get());
    }

    @Override
    public SharedPreferences getSharedPreferences() {
      return purchasesModule.provideSharedPreferences(app.application());
    }

    @Override
    public com.evtetec.identity.token.TokenRepository getTokenRepository() {
      return purchasesModule.provideTokenRepository();
    }

    @Override
    public com.evtetec.purchase.FentaTiaPurchaseRepository getPurchaseRepository() {
      return purchasesModule.provideFentaTiaPurchaseRepository();
    }

    @Override
    public com.evtetec.purchase.FentatiaPurchaseProvider getPurchaseProvider() {
      return purchasesModule.provideFentatiaPurchaseProvider(app.provideDssSessionProvider.get(),
          purchasesModule.supportedCurrencies(), getPurchaseRepository());
    }

    @Override
    public com.evtetec.identity.core.IdentityProvider<?> getOneIdProvider() {
      return purchasesModule.provideIdentityProvider(app.provideOneIdServiceProvider.get());
    }

    @Override
    public com.evtetec.entitlement.EntitlementRepository<com.evtetec.entitlement.Entitlement> getEntitlementRepository(
        ) {
      return purchasesModule.provideEntitlementRepository(
          app.provideBaseUserEntitlementProvider.get());
    }

    @Override
    public com.evtetec.entitlement.AccountHoldRepository getAccountHoldRepository() {
      return purchasesModule.provideAccountHoldRepository(
          app.provideBaseUserEntitlementProvider.get());
    }

    private final com.solrotix.fantasy.injection.ServiceModule serviceModule =
        new com.solrotix.fantasy.injection.ServiceModule();

    private String paywallClientBaseUrl() {
      return (String) new com.solrotix.fantasy.activity.main.injection.ReactionsUrlProvider(
          serviceModule, app.providerStringHelperProvider, 1).get();
    }

    private com.evtetec.net.RetrofitClient retrofitClient() {
      return new com.solrotix.fantasy.injection.RetrofitClientFactory(serviceModule,
          new Provider<String>() {
            @Override
            public String get() {
              return paywallClientBaseUrl();
            }
          }).get();
    }

    @Override
    public com.evtetec.model.core.repository.ProductRepository getProductRepository() {
      return purchasesModule.provideProductRepository(
          purchasesModule.createProductApi(paywallClientBaseUrl(), retrofitClient(),
              app.provideStandardQueryParametersProvider.get(),
              fantasyServiceModule.providePaywallApiVersion()),
          purchasesModule.provideProductAllUrlProvider());
    }

    @Override
    public com.evtetec.commerce.PaywallRepository getPaywallRepository() {
      return purchasesModule.providePaywallRepository(
          purchasesModule.createPaywallApi(paywallClientBaseUrl(), retrofitClient(),
              app.provideStandardQueryParametersProvider.get(),
              fantasyServiceModule.providePaywallApiVersion()),
          purchasesModule.providePaywallDataMapper(app.application()), getProductRepository(),
          getAccountHoldRepository(), purchasesModule.providePaywallUrlProvider(),
          getOneIdProvider());
    }
  }

  /**
   * The telemetry graph: the Telx instance, its adapter and receiver managers and the root courier.
   */
  private static final class TelemetrySubcomponentImpl implements TelemetrySubcomponent {
    private final FantasyApplicationComponentImpl app;

    private final TelemetryModule telemetryModule;

    private final TelemetrySubcomponentImpl telemetrySubcomponentImpl = this;

    private Provider<Single<Boolean>> provideTelxKillSwitchProvider;

    private Provider<Telx> provideTelxProvider;

    private TelemetrySubcomponentImpl(FantasyApplicationComponentImpl app,
        TelemetryModule telemetryModule) {
      this.app = app;
      this.telemetryModule = telemetryModule;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideTelxKillSwitchProvider = TelxKillSwitchModule_ProvideTelxKillSwitchFactory.create(
          app.telxKillSwitchModule,
          TelxKillSwitchModule_ProvidePreferenceRepositoryFactory.create(app.telxKillSwitchModule,
              app.provideApplicationProvider));
      this.provideTelxProvider = DoubleCheck.provider(
          TelemetryModule_ProvideTelxFactory.create(telemetryModule, provideTelxKillSwitchProvider));
    }

    @Override
    public Courier rootCourier() {
      return TelemetryModule_ProvideCourierRootFactory.provideCourierRoot(telemetryModule,
          provideTelxProvider.get(), app.application(), app.provideDeviceInfoProvider.get(),
          app.provideConnectivityServiceProvider.get(), app.providePowerServiceProvider.get(),
          app.provideBaseUserEntitlementProvider.get(), app.provideDarkModeServiceProvider.get(),
          DoubleCheck.lazy(app.sessionEntitlementsProvider));
    }

    @Override
    public AdapterManager adapterManager() {
      return telemetryModule.provideAdapterManager(provideTelxProvider.get());
    }

    @Override
    public ReceiverManager receiverManager() {
      return telemetryModule.provideReceiverManager(provideTelxProvider.get());
    }

    @Override
    public BreadCrumber breadCrumber() {
      return TelemetryModule_ProvideBreadcrumberFactory.provideBreadcrumber(telemetryModule,
          app.provideViewModelBreadCrumbsProvider.get());
    }
  }

  /**
   * The widget graph, a child of the application graph: the matchup repository and view model over
   * the data provider that the fantasy widgets module makes. The view model is held once, so the
   * widget and its refresh callback act on the same store.
   */
  private static final class WidgetComponentImpl implements WidgetComponent {
    private final FantasyApplicationComponentImpl app;

    private final com.solrotix.widget.matchup.inject.WidgetInjectorModule widgetInjectorModule;

    private final com.solrotix.fantasy.injection.widgets.WidgetsModule widgetsModule;

    private final WidgetComponentImpl widgetComponentImpl = this;

    private Provider<com.solrotix.widget.matchup.inject.WidgetMatchupDependencies> matchupWidgetInjectionProvider;

    private Provider<com.solrotix.widget.matchup.ui.MatchupWidgetViewModel> provideMatchupWidgetViewModelProvider;

    private WidgetComponentImpl(FantasyApplicationComponentImpl app,
        com.solrotix.widget.matchup.inject.WidgetInjectorModule widgetInjectorModule,
        com.solrotix.fantasy.injection.widgets.WidgetsModule widgetsModule) {
      this.app = app;
      this.widgetInjectorModule = widgetInjectorModule;
      this.widgetsModule = widgetsModule;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.matchupWidgetInjectionProvider = (Provider) new com.solrotix.fantasy.injection.widgets.MatchupWidgetInjectionFactory(
          widgetsModule,
          new com.solrotix.fantasy.injection.widgets.FantasyMatchupWidgetDataProviderFactory(
              widgetsModule, app.provideOneIdServiceProvider,
              new com.solrotix.fantasy.injection.widgets.WidgetApiFactory(widgetsModule,
                  app.provideRetrofitServiceProvider)));
      this.provideMatchupWidgetViewModelProvider = DoubleCheck.provider(
          new Provider<com.solrotix.widget.matchup.ui.MatchupWidgetViewModel>() {
            @Override
            public com.solrotix.widget.matchup.ui.MatchupWidgetViewModel get() {
              return widgetInjectorModule.provideMatchupWidgetViewModel(matchupRepository());
            }
          });
    }

    private com.solrotix.widget.matchup.data.MatchupRepository matchupRepository() {
      return widgetInjectorModule.provideMatchupRepository(
          widgetInjectorModule.provideMatchupDataSource(matchupWidgetInjectionProvider.get()));
    }

    @Override
    public com.solrotix.widget.matchup.ui.MatchupWidgetViewModel matchupWidgetViewModel() {
      return provideMatchupWidgetViewModelProvider.get();
    }
  }

  /**
   * Injects MainActivity: the dispatching injector that DaggerAppCompatActivity hands to its
   * fragments, and the MainActivityComponent that drives its MVI cycle. Holds the bindings of one
   * activity (ActivityScope).
   */
  private static final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private final FantasyApplicationComponentImpl app;

    private final MainActivity activity;

    private final com.evtetec.dependencyinjection.ActivityExtensionModule activityExtensionModule =
        new com.evtetec.dependencyinjection.ActivityExtensionModule();

    private final com.evtetec.dependencyinjection.ActivityHelperModule activityHelperModule =
        new com.evtetec.dependencyinjection.ActivityHelperModule();

    private final com.evtetec.dependencyinjection.AppCompatActivityExtensionModule appCompatActivityExtensionModule =
        new com.evtetec.dependencyinjection.AppCompatActivityExtensionModule();

    private final com.evtetec.dependencyinjection.ShareHelperModule shareHelperModule =
        new com.evtetec.dependencyinjection.ShareHelperModule();

    private final com.evtetec.dependencyinjection.FileHelperModule fileHelperModule =
        new com.evtetec.dependencyinjection.FileHelperModule();

    private final com.solrotix.fantasy.activity.main.injection.MainActivityModule mainActivityModule =
        new com.solrotix.fantasy.activity.main.injection.MainActivityModule();

    private final com.solrotix.fantasy.activity.main.injection.ActivityModule activityModule =
        new com.solrotix.fantasy.activity.main.injection.ActivityModule();

    private final com.solrotix.fantasy.activity.main.injection.ActivityHelperModule2 activityHelperModule2 =
        new com.solrotix.fantasy.activity.main.injection.ActivityHelperModule2();

    private final com.solrotix.fantasy.activity.main.injection.PresenterModule presenterModule =
        new com.solrotix.fantasy.activity.main.injection.PresenterModule();

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private Provider<MainActivity> arg0Provider;

    private Provider<Activity> activityProvider;

    private Provider<androidx.fragment.app.FragmentActivity> fragmentActivityProvider;

    private Provider<androidx.appcompat.app.AppCompatActivity> appCompatActivityProvider;

    private Provider<androidx.fragment.app.FragmentManager> provideSupportFragmentManagerProvider;

    private Provider<androidx.lifecycle.ViewModelStoreOwner> provideViewModelStoreOwnerProvider;

    private Provider<com.evtetec.helper.activity.ActivityHelper> activityHelperProvider;

    private Provider<com.evtetec.helper.activity.PermissionsHelper> permissionsHelperProvider;

    private Provider<com.evtetec.helper.activity.DialogHelper> provideDialogHelperProvider;

    private Provider<com.evtetec.helper.app.ThemedColorHelper> providerThemedColorHelperProvider;

    private Provider<com.evtetec.helper.activity.ShareHelper> providerShareHelperProvider;

    private Provider<Object> provideAccountLinkSubjectProvider;

    private Provider<com.solrotix.fantasy.activity.main.injection.MainActivityComponent> mainActivityComponentProvider;

    private Provider<com.evtetec.brand.errorview.injection.ErrorInjectorModule_ProvideFragment.ErrorFragmentSubcomponent.Factory> errorFragmentSubcomponentFactoryProvider;

    private Provider<com.evtetec.brand.errorview.ErrorDependencies> errorDependenciesProvider;

    private Provider<com.evtetec.mydisney.injection.OnboardingInjectorModule_ProvideFragment.OnboardingFragmentSubcomponent.Factory> onboardingFragmentSubcomponentFactoryProvider;

    private Provider<com.evtetec.mydisney.OneIdRequestData> provideOneIdRequestDataProvider;

    private Provider<com.solrotix.fantasy.activity.browser.injection.BrowserActivityInjector.Builder> browserActivityInjectorFactoryProvider;

    private Provider<Object> onboardingRouterHandlerProvider;

    private Provider<com.solrotix.fantasy.injection.EspnBetBottomSheetDialogSubcomponent.Builder> espnBetBottomSheetDialogSubcomponentFactoryProvider;

    private Provider<com.solrotix.fantasy.injection.ReactionBottomSheetDialogSubcomponent.Builder> reactionBottomSheetDialogSubcomponentFactoryProvider;

    private Provider<com.evtetec.bet.accountlink.injection.BetAccountLinkInjector_ProvideFragment.BetAccountLinkFragmentSubcomponent.Factory> betAccountLinkFragmentSubcomponentFactoryProvider;

    private Provider<com.solrotix.fantasy.injection.webapp.WebAppFragmentSubcomponent2.Builder> webAppFragmentSubcomponent2FactoryProvider;

    private Provider<com.solrotix.fantasy.injection.EspnWebViewSubcomponent.Builder> espnWebViewSubcomponentFactoryProvider;

    private Provider<com.solrotix.fantasy.injection.ArticleViewerSubcomponent.Builder> articleViewerSubcomponentFactoryProvider;

    private Provider<com.solrotix.image.selector.injection.ImageSelectorInjector.Builder> imageSelectorInjectorFactoryProvider;

    private MainActivitySubcomponentImpl(FantasyApplicationComponentImpl app,
        MainActivity activity) {
      this.app = app;
      this.activity = activity;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.arg0Provider = InstanceFactory.create(activity);
      this.activityProvider = (Provider) arg0Provider;
      this.fragmentActivityProvider = (Provider) arg0Provider;
      this.appCompatActivityProvider = (Provider) arg0Provider;
      this.provideSupportFragmentManagerProvider =
          com.evtetec.dependencyinjection.AppCompatActivityExtensionModule_ProvideSupportFragmentManagerFactory.create(
              appCompatActivityExtensionModule, fragmentActivityProvider);
      this.provideViewModelStoreOwnerProvider =
          com.evtetec.dependencyinjection.AppCompatActivityExtensionModule_ProvideViewModelStoreOwnerFactory.create(
              appCompatActivityExtensionModule, appCompatActivityProvider);
      this.activityHelperProvider = DoubleCheck.provider(
          com.evtetec.helper.activity.ActivityHelper_Factory.create(activityProvider));
      this.provideDialogHelperProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.ActivityHelperModule_ProvideDialogHelperFactory.create(
              activityHelperModule, activityProvider, activityHelperProvider,
              app.providerStringHelperProvider));
      this.permissionsHelperProvider = DoubleCheck.provider(
          com.evtetec.helper.activity.PermissionsHelper_Factory.create((Provider) appCompatActivityProvider,
              activityHelperProvider, app.providerStringHelperProvider, provideDialogHelperProvider));
      this.providerThemedColorHelperProvider =
          com.evtetec.dependencyinjection.ActivityHelperModule_ProviderThemedColorHelperFactory.create(
              activityHelperModule, activityProvider);
      this.providerShareHelperProvider =
          com.evtetec.dependencyinjection.ShareHelperModule_ProviderShareHelperFactory.create(
              shareHelperModule, activityHelperProvider, app.providerStringHelperProvider,
              app.provideApplicationCourierProvider);
      this.provideAccountLinkSubjectProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.activity.main.injection.PublishSubjectFactory(presenterModule));
      this.errorFragmentSubcomponentFactoryProvider =
          new Provider<com.evtetec.brand.errorview.injection.ErrorInjectorModule_ProvideFragment.ErrorFragmentSubcomponent.Factory>() {
            @Override
            public com.evtetec.brand.errorview.injection.ErrorInjectorModule_ProvideFragment.ErrorFragmentSubcomponent.Factory get(
                ) {
              return new ErrorFragmentSubcomponentFactory(app, mainActivitySubcomponentImpl);
            }
          };
      this.onboardingFragmentSubcomponentFactoryProvider =
          new Provider<com.evtetec.mydisney.injection.OnboardingInjectorModule_ProvideFragment.OnboardingFragmentSubcomponent.Factory>() {
            @Override
            public com.evtetec.mydisney.injection.OnboardingInjectorModule_ProvideFragment.OnboardingFragmentSubcomponent.Factory get(
                ) {
              return new OnboardingFragmentSubcomponentFactory(app, mainActivitySubcomponentImpl);
            }
          };
      this.browserActivityInjectorFactoryProvider =
          new Provider<com.solrotix.fantasy.activity.browser.injection.BrowserActivityInjector.Builder>() {
            @Override
            public com.solrotix.fantasy.activity.browser.injection.BrowserActivityInjector.Builder get(
                ) {
              return new BrowserActivityInjectorFactory(app, mainActivitySubcomponentImpl);
            }
          };
      this.espnBetBottomSheetDialogSubcomponentFactoryProvider =
          new Provider<com.solrotix.fantasy.injection.EspnBetBottomSheetDialogSubcomponent.Builder>() {
            @Override
            public com.solrotix.fantasy.injection.EspnBetBottomSheetDialogSubcomponent.Builder get() {
              return new EspnBetBottomSheetDialogSubcomponentFactory(app, mainActivitySubcomponentImpl);
            }
          };
      this.reactionBottomSheetDialogSubcomponentFactoryProvider =
          new Provider<com.solrotix.fantasy.injection.ReactionBottomSheetDialogSubcomponent.Builder>() {
            @Override
            public com.solrotix.fantasy.injection.ReactionBottomSheetDialogSubcomponent.Builder get() {
              return new ReactionBottomSheetDialogSubcomponentFactory(app, mainActivitySubcomponentImpl);
            }
          };
      this.betAccountLinkFragmentSubcomponentFactoryProvider =
          new Provider<com.evtetec.bet.accountlink.injection.BetAccountLinkInjector_ProvideFragment.BetAccountLinkFragmentSubcomponent.Factory>() {
            @Override
            public com.evtetec.bet.accountlink.injection.BetAccountLinkInjector_ProvideFragment.BetAccountLinkFragmentSubcomponent.Factory get() {
              return new BetAccountLinkFragmentSubcomponentFactory(app, mainActivitySubcomponentImpl);
            }
          };
      this.espnWebViewSubcomponentFactoryProvider =
          new Provider<com.solrotix.fantasy.injection.EspnWebViewSubcomponent.Builder>() {
            @Override
            public com.solrotix.fantasy.injection.EspnWebViewSubcomponent.Builder get() {
              return new EspnWebViewSubcomponentFactory(app, mainActivitySubcomponentImpl);
            }
          };
      this.articleViewerSubcomponentFactoryProvider =
          new Provider<com.solrotix.fantasy.injection.ArticleViewerSubcomponent.Builder>() {
            @Override
            public com.solrotix.fantasy.injection.ArticleViewerSubcomponent.Builder get() {
              return new ArticleViewerSubcomponentFactory(app, mainActivitySubcomponentImpl);
            }
          };
      this.imageSelectorInjectorFactoryProvider =
          new Provider<com.solrotix.image.selector.injection.ImageSelectorInjector.Builder>() {
            @Override
            public com.solrotix.image.selector.injection.ImageSelectorInjector.Builder get() {
              return new ImageSelectorInjectorFactory(app, mainActivitySubcomponentImpl);
            }
          };
      this.webAppFragmentSubcomponent2FactoryProvider =
          new Provider<com.solrotix.fantasy.injection.webapp.WebAppFragmentSubcomponent2.Builder>() {
            @Override
            public com.solrotix.fantasy.injection.webapp.WebAppFragmentSubcomponent2.Builder get() {
              return new WebAppFragmentSubcomponent2Factory(app, mainActivitySubcomponentImpl);
            }
          };
      this.provideOneIdRequestDataProvider =
          com.evtetec.mydisney.OneIdRequesterModule_ProvideOneIdRequestDataFactory.create(
              new com.evtetec.mydisney.OneIdRequesterModule(), activityProvider);
      this.mainActivityComponentProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.activity.main.injection.ComponentBuildFactory(presenterModule,
              new Provider<com.solrotix.fantasy.activity.main.injection.MainActivityComponent.Builder>() {
                @Override
                public com.solrotix.fantasy.activity.main.injection.MainActivityComponent.Builder get(
                    ) {
                  return new MainActivityComponentBuilder(app, mainActivitySubcomponentImpl);
                }
              }));
      com.solrotix.fantasy.injection.MainActivityInjectionModule mainActivityInjectionModule =
          new com.solrotix.fantasy.injection.MainActivityInjectionModule();
      this.errorDependenciesProvider = new com.solrotix.fantasy.injection.MainActivityErrorDependenciesProvider(
          mainActivityInjectionModule, arg0Provider, app.provideApplicationCourierProvider,
          app.provideConnectivityServiceProvider,
          new com.solrotix.fantasy.injection.MviRouterProvider(mainActivityInjectionModule,
              mainActivityComponentProvider));
      this.onboardingRouterHandlerProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.activity.main.injection.MviRouterFactory(presenterModule,
              mainActivityComponentProvider));
    }

    /**
     * The application's injector factories plus the fragments contributed for MainActivity, which
     * need the activity's bindings.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return dagger.internal.MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(26)
          .put(MainActivity.class, (javax.inject.Provider) app.mainActivitySubcomponentFactoryProvider)
          .put(com.evtetec.helper.activity.ShareReceiver.class,
              (javax.inject.Provider) app.shareReceiverSubcomponentFactoryProvider)
          .put(com.evtetec.paywall.paywall.nudge.AccountLinkActivity.class,
              (javax.inject.Provider) app.accountLinkActivitySubcomponentFactoryProvider)
          .put(com.solrotix.webview.WebViewActivity.class,
              (javax.inject.Provider) app.webViewActivitySubcomponentFactoryProvider)
          .put(com.evtetec.paywall.accounthold.AccountHoldActivity.class,
              (javax.inject.Provider) app.accountHoldActivitySubcomponentFactoryProvider)
          .put(com.evtetec.mediaplayer.gateway.MediaGatewayActivity.class,
              (javax.inject.Provider) app.mediaGatewayActivitySubcomponentFactoryProvider)
          .put(com.evtetec.mediaplayer.fullscreen.dmp.FullscreenDmpActivity.class,
              (javax.inject.Provider) app.fullscreenDmpActivitySubcomponentFactoryProvider)
          .put(com.solrotix.debugsettings.DebugSettingsActivity.class,
              (javax.inject.Provider) app.debugSettingsActivitySubcomponentFactoryProvider)
          .put(com.evtetec.paywall.paywall.subscriptions.support.SupportCodeDialog.class,
              (javax.inject.Provider) new Provider<AndroidInjector.Factory<?>>() {
                @Override
                public AndroidInjector.Factory<?> get() {
                  return new SupportCodeDialogSubcomponentFactory(app, mainActivitySubcomponentImpl);
                }
              })
          .put(com.solrotix.fantasygames.notifications.service.MessagingService.class,
              (javax.inject.Provider) app.messagingServiceSubcomponentFactoryProvider)
          .put(com.evtetec.mediaplayer.gateway.mvpd.TveLoginActivity.class,
              (javax.inject.Provider) app.tveLoginActivitySubcomponentFactoryProvider)
          .put(com.evtetec.mediaplayer.gateway.mvpd.MultichannelVideoProviderDistributorActivity.class,
              (javax.inject.Provider) app.multichannelVideoProviderDistributorActivitySubcomponentFactoryProvider)
          .put(com.solrotix.watchsdk.TveAccountInfoActivity.class,
              (javax.inject.Provider) app.tveAccountInfoActivitySubcomponentFactoryProvider)
          .put(com.evtetec.commerce.container.CommerceContainerActivity.class,
              (javax.inject.Provider) app.commerceContainerActivitySubcomponentFactoryProvider)
          .put(com.evtetec.paywall.paywall.subscriptions.SubscriptionsActivity.class,
              (javax.inject.Provider) app.subscriptionsActivitySubcomponentFactoryProvider)
          .put(com.solrotix.webview.WebViewFragment.class,
              (javax.inject.Provider) app.webViewFragmentSubcomponentFactoryProvider)
          .put(com.evtetec.brand.errorview.ErrorFragment.class,
              (javax.inject.Provider) errorFragmentSubcomponentFactoryProvider)
          .put(com.evtetec.mydisney.fragment.OnboardingFragment.class,
              (javax.inject.Provider) onboardingFragmentSubcomponentFactoryProvider)
          .put(com.solrotix.fantasy.activity.browser.WebBrowserFragment.class,
              (javax.inject.Provider) browserActivityInjectorFactoryProvider)
          .put(com.evtetec.espnbetsheet.EspnBetBottomSheetDialog.class,
              (javax.inject.Provider) espnBetBottomSheetDialogSubcomponentFactoryProvider)
          .put(com.evtetec.reactions.ReactionBottomSheetDialog.class,
              (javax.inject.Provider) reactionBottomSheetDialogSubcomponentFactoryProvider)
          .put(com.evtetec.bet.accountlink.BetAccountLinkFragment.class,
              (javax.inject.Provider) betAccountLinkFragmentSubcomponentFactoryProvider)
          .put(com.evtetec.webapp.core.WebAppFragment.class,
              (javax.inject.Provider) webAppFragmentSubcomponent2FactoryProvider)
          .put(com.solrotix.espnwebview.EspnWebViewFragment.class,
              (javax.inject.Provider) espnWebViewSubcomponentFactoryProvider)
          .put(com.solrotix.articleviewer.ArticleViewerFragment.class,
              (javax.inject.Provider) articleViewerSubcomponentFactoryProvider)
          .put(com.solrotix.image.selector.ImageSelectorFragment.class,
              (javax.inject.Provider) imageSelectorInjectorFactoryProvider)
          .build();
    }

    DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviActivity_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, mainActivityComponentProvider.get());
      return instance;
    }
  }

  private static final class ShareReceiverSubcomponentFactory implements com.evtetec.injection.ShareModule_ContributeShareReceiver.ShareReceiverSubcomponent.Factory {
    private final FantasyApplicationComponentImpl app;

    private ShareReceiverSubcomponentFactory(FantasyApplicationComponentImpl app) {
      this.app = app;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShareReceiverSubcomponentImpl(app, (com.evtetec.helper.activity.ShareReceiver) arg0);
    }
  }

  /**
   * Injects one ShareReceiver (ShareModule contributes it) with the application courier.
   */
  private static final class ShareReceiverSubcomponentImpl implements com.evtetec.injection.ShareModule_ContributeShareReceiver.ShareReceiverSubcomponent {
    private final FantasyApplicationComponentImpl app;

    private ShareReceiverSubcomponentImpl(FantasyApplicationComponentImpl app,
        com.evtetec.helper.activity.ShareReceiver arg0) {
      this.app = app;
    }

    @Override
    public void inject(Object arg0) {
      injectShareReceiver((com.evtetec.helper.activity.ShareReceiver) arg0);
    }

    private com.evtetec.helper.activity.ShareReceiver injectShareReceiver(
        com.evtetec.helper.activity.ShareReceiver instance) {
      com.evtetec.helper.activity.ShareReceiver_MembersInjector.injectCourier(instance,
          app.provideApplicationCourierProvider.get());
      return instance;
    }
  }

  private static final class AccountLinkActivitySubcomponentFactory implements com.solrotix.fantasy.injection.AccountLinkActivitySubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private AccountLinkActivitySubcomponentFactory(FantasyApplicationComponentImpl app) {
      this.app = app;
    }

    @Override
    public com.solrotix.fantasy.injection.AccountLinkActivitySubcomponent create(
        com.evtetec.paywall.paywall.nudge.AccountLinkActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountLinkActivitySubcomponentImpl(app,
          new com.evtetec.paywall.paywall.subscriptions.injection.AccountLinkActivityModule(), arg0);
    }
  }

  /**
   * Injects one AccountLinkActivity (ActivityScope): the presenter that AccountLinkActivityModule
   * provides and the string helper. The account-link courier node has no provider in the tree; it is
   * taken as the ApplicationCourier, as the onboarding parent courier is.
   */
  private static final class AccountLinkActivitySubcomponentImpl implements com.solrotix.fantasy.injection.AccountLinkActivitySubcomponent {
    private final FantasyApplicationComponentImpl app;

    private final com.evtetec.paywall.paywall.subscriptions.injection.AccountLinkActivityModule accountLinkActivityModule;

    private final com.evtetec.paywall.paywall.nudge.AccountLinkActivity arg0;

    private final com.solrotix.fantasy.injection.AccountLinkModule accountLinkModule =
        new com.solrotix.fantasy.injection.AccountLinkModule();

    private AccountLinkActivitySubcomponentImpl(FantasyApplicationComponentImpl app,
        com.evtetec.paywall.paywall.subscriptions.injection.AccountLinkActivityModule accountLinkActivityModuleParam,
        com.evtetec.paywall.paywall.nudge.AccountLinkActivity arg0Param) {
      this.app = app;
      this.accountLinkActivityModule = accountLinkActivityModuleParam;
      this.arg0 = arg0Param;
    }

    private com.evtetec.paywall.paywall.nudge.AccountLinkPresenter accountLinkPresenter() {
      return com.evtetec.paywall.paywall.subscriptions.injection.AccountLinkActivityModule_ProvideAccountLinkPresenterFactory.provideAccountLinkPresenter(
          accountLinkActivityModule,
          com.evtetec.paywall.paywall.subscriptions.injection.AccountLinkActivityModule_ProvideMediaUrlProviderFactory.provideMediaUrlProvider(
              accountLinkActivityModule, arg0),
          app.provideOneIdServiceProvider.get(), app.provideBaseUserEntitlementProvider.get(),
          app.provideApplicationCourierProvider.get(), app.stringHelper(),
          new com.solrotix.fantasy.injection.AccountLinkContextBuilderFactory(accountLinkModule).get());
    }

    @Override
    public void inject(com.evtetec.paywall.paywall.nudge.AccountLinkActivity arg0) {
      injectAccountLinkActivity(arg0);
    }

    private com.evtetec.paywall.paywall.nudge.AccountLinkActivity injectAccountLinkActivity(
        com.evtetec.paywall.paywall.nudge.AccountLinkActivity instance) {
      com.evtetec.paywall.paywall.nudge.AccountLinkActivity_MembersInjector.injectAccountLinkPresenter(
          instance, accountLinkPresenter());
      com.evtetec.paywall.paywall.nudge.AccountLinkActivity_MembersInjector.injectStringHelper(instance,
          app.stringHelper());
      return instance;
    }
  }

  private static final class WebViewActivitySubcomponentFactory implements com.solrotix.fantasy.injection.WebViewActivitySubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private WebViewActivitySubcomponentFactory(FantasyApplicationComponentImpl app) {
      this.app = app;
    }

    @Override
    public com.solrotix.fantasy.injection.WebViewActivitySubcomponent create(
        com.solrotix.webview.WebViewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebViewActivitySubcomponentImpl(app, arg0);
    }
  }

  /**
   * Injects one WebViewActivity (no scope): the application's injector, which DaggerAppCompatActivity
   * hands on, and the token repository that the service subcomponent exposes.
   */
  private static final class WebViewActivitySubcomponentImpl implements com.solrotix.fantasy.injection.WebViewActivitySubcomponent {
    private final FantasyApplicationComponentImpl app;

    private WebViewActivitySubcomponentImpl(FantasyApplicationComponentImpl app,
        com.solrotix.webview.WebViewActivity arg0) {
      this.app = app;
    }

    @Override
    public void inject(com.solrotix.webview.WebViewActivity arg0) {
      injectWebViewActivity(arg0);
    }

    private com.solrotix.webview.WebViewActivity injectWebViewActivity(
        com.solrotix.webview.WebViewActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          app.dispatchingAndroidInjectorOfObject());
      instance.setTokenRepository(app.provideServiceSubcomponentProvider.get().getTokenRepository());
      return instance;
    }
  }

  private static final class MessagingServiceSubcomponentFactory implements AndroidInjector.Factory<com.solrotix.fantasygames.notifications.service.MessagingService> {
    private final FantasyApplicationComponentImpl app;

    private MessagingServiceSubcomponentFactory(FantasyApplicationComponentImpl app) {
      this.app = app;
    }

    @Override
    public AndroidInjector<com.solrotix.fantasygames.notifications.service.MessagingService> create(
        com.solrotix.fantasygames.notifications.service.MessagingService arg0) {
      Preconditions.checkNotNull(arg0);
      return new MessagingServiceSubcomponentImpl(app, arg0);
    }
  }

  /**
   * Injects one MessagingService with the application's messaging service handler.
   */
  private static final class MessagingServiceSubcomponentImpl implements AndroidInjector<com.solrotix.fantasygames.notifications.service.MessagingService> {
    private final FantasyApplicationComponentImpl app;

    private MessagingServiceSubcomponentImpl(FantasyApplicationComponentImpl app,
        com.solrotix.fantasygames.notifications.service.MessagingService arg0) {
      this.app = app;
    }

    @Override
    public void inject(com.solrotix.fantasygames.notifications.service.MessagingService arg0) {
      injectMessagingService(arg0);
    }

    private com.solrotix.fantasygames.notifications.service.MessagingService injectMessagingService(
        com.solrotix.fantasygames.notifications.service.MessagingService instance) {
      instance.setMessagingServiceHandler(app.provideFantasyMessagingServiceHandlerProvider.get());
      return instance;
    }
  }

  private static final class AccountHoldActivitySubcomponentFactory implements com.solrotix.fantasy.injection.AccountHoldActivitySubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private AccountHoldActivitySubcomponentFactory(FantasyApplicationComponentImpl app) {
      this.app = app;
    }

    @Override
    public com.solrotix.fantasy.injection.AccountHoldActivitySubcomponent create(
        com.evtetec.paywall.accounthold.AccountHoldActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountHoldActivitySubcomponentImpl(app, arg0);
    }
  }

  /**
   * Injects one AccountHoldActivity (ActivityScope): the AccountHoldSubcomponent that drives its MVI
   * cycle, with the AccountHoldDependencies that AccountHoldHelperModule's factories join from the
   * application graph (telemetry, entitlements, OneID, the home navigator).
   */
  private static final class AccountHoldActivitySubcomponentImpl implements com.solrotix.fantasy.injection.AccountHoldActivitySubcomponent {
    private final FantasyApplicationComponentImpl app;

    private final com.evtetec.paywall.accounthold.AccountHoldActivity activity;

    private final com.evtetec.dependencyinjection.ActivityExtensionModule activityExtensionModule =
        new com.evtetec.dependencyinjection.ActivityExtensionModule();

    private final com.evtetec.dependencyinjection.ActivityHelperModule activityHelperModule =
        new com.evtetec.dependencyinjection.ActivityHelperModule();

    private final com.evtetec.dependencyinjection.AppCompatActivityExtensionModule appCompatActivityExtensionModule =
        new com.evtetec.dependencyinjection.AppCompatActivityExtensionModule();

    private final com.solrotix.fantasy.injection.AccountHoldHelperModule accountHoldHelperModule =
        new com.solrotix.fantasy.injection.AccountHoldHelperModule();

    private final AccountHoldActivitySubcomponentImpl accountHoldActivitySubcomponentImpl = this;

    private Provider<com.evtetec.paywall.accounthold.AccountHoldActivity> arg0Provider;

    private Provider<Activity> activityProvider;

    private Provider<androidx.appcompat.app.AppCompatActivity> appCompatActivityProvider;

    private Provider<com.evtetec.helper.activity.ActivityHelper> activityHelperProvider;

    private Provider<com.evtetec.helper.activity.DialogHelper> provideDialogHelperProvider;

    private Provider<com.evtetec.paywall.accounthold.injection.AccountHoldSubcomponent> accountHoldSubcomponentProvider;

    private Provider<com.evtetec.paywall.accounthold.injection.AccountHoldDependencies> accountHoldDependenciesProvider;

    private AccountHoldActivitySubcomponentImpl(FantasyApplicationComponentImpl app,
        com.evtetec.paywall.accounthold.AccountHoldActivity activity) {
      this.app = app;
      this.activity = activity;
      initialize();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      this.arg0Provider = InstanceFactory.create(activity);
      this.activityProvider = (Provider) arg0Provider;
      this.appCompatActivityProvider = (Provider) arg0Provider;
      this.activityHelperProvider = DoubleCheck.provider(
          com.evtetec.helper.activity.ActivityHelper_Factory.create(activityProvider));
      this.provideDialogHelperProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.ActivityHelperModule_ProvideDialogHelperFactory.create(
              activityHelperModule, activityProvider, activityHelperProvider,
              app.providerStringHelperProvider));
      this.accountHoldSubcomponentProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.injection.AccountHoldSubcomponentFactory(accountHoldHelperModule,
              new Provider<com.evtetec.paywall.accounthold.injection.AccountHoldSubcomponent.Builder>() {
                @Override
                public com.evtetec.paywall.accounthold.injection.AccountHoldSubcomponent.Builder get() {
                  return new AccountHoldSubcomponentBuilder(app, accountHoldActivitySubcomponentImpl);
                }
              }));
      this.accountHoldDependenciesProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.injection.AccountHoldDependenciesFactory(accountHoldHelperModule,
              app.provideTelemetrySubcomponentProvider, app.provideBaseUserEntitlementProvider,
              app.provideOneIdServiceProvider, accountHoldSubcomponentProvider,
              (Provider) new com.solrotix.fantasy.injection.HomeNavigatorFactory(accountHoldHelperModule,
                  (InstanceFactory<Activity>) InstanceFactory.<Activity>create(activity))));
    }

    @Override
    public void inject(com.evtetec.paywall.accounthold.AccountHoldActivity arg0) {
      injectAccountHoldActivity(arg0);
    }

    private com.evtetec.paywall.accounthold.AccountHoldActivity injectAccountHoldActivity(com.evtetec.paywall.accounthold.AccountHoldActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          app.dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviActivity_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, accountHoldSubcomponentProvider.get());
      return instance;
    }
  }

  private static final class AccountHoldSubcomponentBuilder implements com.evtetec.paywall.accounthold.injection.AccountHoldSubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final AccountHoldActivitySubcomponentImpl activity;

    private AccountHoldSubcomponentBuilder(FantasyApplicationComponentImpl app,
        AccountHoldActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public com.evtetec.paywall.accounthold.injection.AccountHoldSubcomponent build() {
      return new AccountHoldSubcomponentImpl(app, activity,
          new com.evtetec.paywall.accounthold.injection.AccountHoldMviModule(),
          new com.evtetec.paywall.accounthold.injection.AccountHoldViewModelModule(), new com.evtetec.paywall.accounthold.injection.AccountHoldViewModule(),
          new com.evtetec.dependencyinjection.MviCycleCustomizationModule());
    }
  }

  /**
   * One MVI cycle of AccountHoldActivity (MviScope): AccountHoldView, AccountHoldViewModel and
   * AccountHoldRouter joined by the cycle that AccountHoldMviModule builds; the cycle starts with the
   * initial intent of the launching intent's item and hears the activity results.
   */
  private static final class AccountHoldSubcomponentImpl extends com.evtetec.paywall.accounthold.injection.AccountHoldSubcomponent {
    private final FantasyApplicationComponentImpl app;

    private final AccountHoldActivitySubcomponentImpl activity;

    private Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    private AccountHoldSubcomponentImpl(FantasyApplicationComponentImpl app,
        AccountHoldActivitySubcomponentImpl activity,
        com.evtetec.paywall.accounthold.injection.AccountHoldMviModule module,
        com.evtetec.paywall.accounthold.injection.AccountHoldViewModelModule accountHoldViewModelModule,
        com.evtetec.paywall.accounthold.injection.AccountHoldViewModule accountHoldViewModule,
        com.evtetec.dependencyinjection.MviCycleCustomizationModule mviCycleCustomizationModule) {
      this.app = app;
      this.activity = activity;
      initialize(module, accountHoldViewModelModule, accountHoldViewModule,
          mviCycleCustomizationModule);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(com.evtetec.paywall.accounthold.injection.AccountHoldMviModule module,
        com.evtetec.paywall.accounthold.injection.AccountHoldViewModelModule accountHoldViewModelModule,
        com.evtetec.paywall.accounthold.injection.AccountHoldViewModule accountHoldViewModule,
        com.evtetec.dependencyinjection.MviCycleCustomizationModule mviCycleCustomizationModule) {
      Provider<com.evtetec.paywall.accounthold.injection.AccountHoldDependencies> dependenciesProvider =
          activity.accountHoldDependenciesProvider;
      Provider<com.evtetec.courier.Courier> provideParentCourierProvider =
          com.evtetec.paywall.accounthold.injection.AccountHoldMviModule_ProvideParentCourierFactory.create(module,
              dependenciesProvider);
      Provider<com.evtetec.mvi.viewmodel.BreadCrumber> provideBreadCrumberProvider =
          com.evtetec.paywall.accounthold.injection.AccountHoldMviModule_ProvideBreadCrumberFactory.create(module,
              dependenciesProvider);
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider =
          DoubleCheck.provider(
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
                  module));
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> provideViewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, provideParentCourierProvider);
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> provideViewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, provideParentCourierProvider);
      Provider<kotlin.jvm.functions.Function0<Unit>> provideShowUnhandledExceptionAlertDialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, provideParentCourierProvider);
      Provider<com.evtetec.paywall.accounthold.view.AccountHoldView> provideViewProvider = DoubleCheck.provider(
          com.evtetec.paywall.accounthold.injection.AccountHoldViewModule_ProvideViewFactory.create(accountHoldViewModule,
              com.evtetec.dependencyinjection.AppCompatActivityExtensionModule_ProvideSavedStateRegistryFactory.create(
                  activity.appCompatActivityExtensionModule, activity.appCompatActivityProvider),
              app.providerStringHelperProvider, provideViewErrorHandlerProvider));
      Provider<com.evtetec.paywall.accounthold.viewModel.AccountHoldViewModel> provideViewModelProvider = DoubleCheck.provider(
          com.evtetec.paywall.accounthold.injection.AccountHoldViewModelModule_ProvideViewModelFactory.create(
              accountHoldViewModelModule, activity.arg0Provider,
              com.evtetec.paywall.accounthold.injection.AccountHoldViewModelModule_ProvideResultFactoryFactory.create(
                  accountHoldViewModelModule, dependenciesProvider,
                  com.evtetec.paywall.accounthold.injection.AccountHoldViewModelModule_ProvideAccountHoldAnalyticsServiceFactory.create(
                      accountHoldViewModelModule, dependenciesProvider)),
              com.evtetec.paywall.accounthold.injection.AccountHoldViewModelModule_ProvideViewStateFactoryFactory.create(
                  accountHoldViewModelModule),
              com.evtetec.paywall.accounthold.injection.AccountHoldViewModelModule_ProvideSideEffectFactoryFactory.create(
                  accountHoldViewModelModule),
              provideViewModelErrorHandlerProvider, provideBreadCrumberProvider));
      Provider<com.evtetec.mvi.MviRouter> provideRouterProvider =
          com.evtetec.paywall.accounthold.injection.AccountHoldMviModule_ProvideRouterFactory.create(module, dependenciesProvider,
              activity.arg0Provider, activity.provideDialogHelperProvider);
      Provider<com.evtetec.mvi.MviCycle> provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) provideViewProvider, (Provider) provideViewModelProvider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  mviCycleCustomizationModule),
              provideRouterProvider, provideBreadCrumberProvider));
      Provider<com.solrotix.billing.accounthold.AccountHoldItem> provideAccountHoldItemProvider =
          com.evtetec.paywall.accounthold.injection.AccountHoldMviModule_ProvideAccountHoldItemFactory.create(module,
              com.evtetec.dependencyinjection.ActivityExtensionModule_ProvideIntentExtrasFactory.create(
                  activity.activityExtensionModule,
                  com.evtetec.dependencyinjection.ActivityExtensionModule_ProvideIntentFactory.create(
                      activity.activityExtensionModule, activity.activityProvider)));
      Provider<Set<io.reactivex.Observable<com.evtetec.paywall.accounthold.view.AccountHoldIntent>>> setOfObservableOfAccountHoldIntentProvider =
          SetFactory.<io.reactivex.Observable<com.evtetec.paywall.accounthold.view.AccountHoldIntent>>builder(2, 0)
              .addProvider(DoubleCheck.provider(
                  com.evtetec.paywall.accounthold.injection.AccountHoldMviModule_ProvideInitialIntentSourceFactory.create(module,
                      com.evtetec.dependencyinjection.AppCompatActivityExtensionModule_ProvideViewModelStoreOwnerFactory.create(
                          activity.appCompatActivityExtensionModule, activity.appCompatActivityProvider),
                      com.evtetec.paywall.accounthold.injection.AccountHoldMviModule_ProvideInitialIntentFactory.create(module,
                          provideAccountHoldItemProvider))))
              .addProvider(
                  com.evtetec.paywall.accounthold.injection.AccountHoldMviModule_ProvideActivityResultObservableFactory.create(
                      module, provideAccountHoldItemProvider, provideSystemEventRelayProvider))
              .build();
      Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) provideViewModelProvider, provideParentCourierProvider,
                  provideShowUnhandledExceptionAlertDialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) provideViewProvider, provideParentCourierProvider,
                  provideShowUnhandledExceptionAlertDialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) setOfObservableOfAccountHoldIntentProvider,
                  (Provider) provideViewProvider, provideViewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) provideViewProvider,
              provideLifecycleEventRelayProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.evtetec.mvi.AndroidMviCycleFacade<com.evtetec.paywall.accounthold.view.AccountHoldIntent, com.evtetec.paywall.accounthold.viewModel.AccountHoldViewState> getMviCycleFacade(
        ) {
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
      return provideSystemEventRelayProvider.get();
    }
  }

  private static final class DebugSettingsActivitySubcomponentFactory implements com.solrotix.fantasy.injection.DebugSettingsActivitySubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private DebugSettingsActivitySubcomponentFactory(FantasyApplicationComponentImpl app) {
      this.app = app;
    }

    @Override
    public com.solrotix.fantasy.injection.DebugSettingsActivitySubcomponent create(
        com.solrotix.debugsettings.DebugSettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DebugSettingsActivitySubcomponentImpl(app, arg0);
    }
  }

  /**
   * Injects one DebugSettingsActivity (ActivityScope): the DebugSettingsComponent that drives its MVI
   * cycle, with the DebugSettingsDependencies that the fantasy DebugSettingsModule's factory takes from
   * the telemetry subcomponent, and the fantasy games debug settings presenter (FantasyGameScope) over
   * the application's debug settings repository.
   */
  private static final class DebugSettingsActivitySubcomponentImpl implements com.solrotix.fantasy.injection.DebugSettingsActivitySubcomponent {
    private final FantasyApplicationComponentImpl app;

    private final com.solrotix.debugsettings.DebugSettingsActivity activity;

    private final com.evtetec.dependencyinjection.ActivityHelperModule activityHelperModule =
        new com.evtetec.dependencyinjection.ActivityHelperModule();

    private final com.solrotix.fantasy.injection.DebugSettingsModule debugSettingsModule =
        new com.solrotix.fantasy.injection.DebugSettingsModule();

    private final com.solrotix.fantasygames.debugsettings.injection.FantasyGamesDebugSettingsModule fantasyGamesDebugSettingsModule =
        new com.solrotix.fantasygames.debugsettings.injection.FantasyGamesDebugSettingsModule();

    private final DebugSettingsActivitySubcomponentImpl debugSettingsActivitySubcomponentImpl = this;

    private Provider<com.solrotix.debugsettings.DebugSettingsActivity> arg0Provider;

    private Provider<Activity> activityProvider;

    private Provider<androidx.appcompat.app.AppCompatActivity> appCompatActivityProvider;

    private Provider<com.evtetec.helper.activity.ActivityHelper> activityHelperProvider;

    private Provider<com.evtetec.helper.activity.DialogHelper> provideDialogHelperProvider;

    private Provider<com.evtetec.helper.activity.PermissionsHelper> permissionsHelperProvider;

    private Provider<com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsEvents> provideFantasyGamesDebugSettingsEventsProvider;

    private Provider<com.solrotix.debugsettings.injection.DebugSettingsHandler> provideDebugSettingsPresenterProvider;

    private Provider<com.solrotix.debugsettings.injection.DebugSettingsDependencies> debugSettingsDependenciesProvider;

    private Provider<com.solrotix.debugsettings.injection.DebugSettingsComponent> debugSettingsComponentProvider;

    private DebugSettingsActivitySubcomponentImpl(FantasyApplicationComponentImpl app,
        com.solrotix.debugsettings.DebugSettingsActivity activity) {
      this.app = app;
      this.activity = activity;
      initialize();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      this.arg0Provider = InstanceFactory.create(activity);
      this.activityProvider = (Provider) arg0Provider;
      this.appCompatActivityProvider = (Provider) arg0Provider;
      this.activityHelperProvider = DoubleCheck.provider(
          com.evtetec.helper.activity.ActivityHelper_Factory.create(activityProvider));
      this.provideDialogHelperProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.ActivityHelperModule_ProvideDialogHelperFactory.create(
              activityHelperModule, activityProvider, activityHelperProvider,
              app.providerStringHelperProvider));
      this.permissionsHelperProvider = DoubleCheck.provider(
          com.evtetec.helper.activity.PermissionsHelper_Factory.create(appCompatActivityProvider,
              activityHelperProvider, app.providerStringHelperProvider, provideDialogHelperProvider));
      this.provideFantasyGamesDebugSettingsEventsProvider = DoubleCheck.provider(
          new Provider<com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsEvents>() {
            @Override
            public com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsEvents get() {
              return Preconditions.checkNotNullFromProvides(
                  fantasyGamesDebugSettingsModule.provideFantasyGamesDebugSettingsEvents());
            }
          });
      this.provideDebugSettingsPresenterProvider = DoubleCheck.provider(
          com.solrotix.fantasygames.debugsettings.injection.FantasyGamesDebugSettingsPresenterFactory.create(
              fantasyGamesDebugSettingsModule, app.providerStringHelperProvider,
              permissionsHelperProvider, provideFantasyGamesDebugSettingsEventsProvider,
              app.fantasyGamesDebugSettingsRepositoryProvider,
              app.fantasyGamesDebugSettingsDependenciesProvider));
      this.debugSettingsDependenciesProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.injection.DebugSettingsDependenciesFactory(debugSettingsModule,
              app.provideTelemetrySubcomponentProvider));
      this.debugSettingsComponentProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.injection.DebugSettingsProviderFactory(debugSettingsModule,
              new Provider<com.solrotix.debugsettings.injection.DebugSettingsComponent.Builder>() {
                @Override
                public com.solrotix.debugsettings.injection.DebugSettingsComponent.Builder get() {
                  return new DebugSettingsComponentBuilder(app, debugSettingsActivitySubcomponentImpl);
                }
              }));
    }

    @Override
    public void inject(com.solrotix.debugsettings.DebugSettingsActivity arg0) {
      injectDebugSettingsActivity(arg0);
    }

    private com.solrotix.debugsettings.DebugSettingsActivity injectDebugSettingsActivity(
        com.solrotix.debugsettings.DebugSettingsActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          app.dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviActivity_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, debugSettingsComponentProvider.get());
      return instance;
    }
  }

  private static final class DebugSettingsComponentBuilder implements com.solrotix.debugsettings.injection.DebugSettingsComponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final DebugSettingsActivitySubcomponentImpl activity;

    private DebugSettingsComponentBuilder(FantasyApplicationComponentImpl app,
        DebugSettingsActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public com.solrotix.debugsettings.injection.DebugSettingsComponent build() {
      return new DebugSettingsComponentImpl(app, activity,
          new com.solrotix.debugsettings.injection.DebugSettingsModule(),
          new com.solrotix.debugsettings.injection.ViewModelModule(),
          new com.evtetec.dependencyinjection.MviCycleCustomizationModule());
    }
  }

  /**
   * One MVI cycle of DebugSettingsActivity (MviScope): DebugSettingsView, DebugSettingsViewModel and
   * DebugSettingsRouter joined by the cycle that DebugSettingsModule builds; the permission results
   * that the activity relays come in as an additional intent source.
   */
  private static final class DebugSettingsComponentImpl extends com.solrotix.debugsettings.injection.DebugSettingsComponent {
    private final FantasyApplicationComponentImpl app;

    private final DebugSettingsActivitySubcomponentImpl activity;

    private final com.solrotix.debugsettings.injection.DebugSettingsModule module;

    private final com.solrotix.debugsettings.injection.ViewModelModule viewModelModule;

    private Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    private DebugSettingsComponentImpl(FantasyApplicationComponentImpl app,
        DebugSettingsActivitySubcomponentImpl activity,
        com.solrotix.debugsettings.injection.DebugSettingsModule module,
        com.solrotix.debugsettings.injection.ViewModelModule viewModelModule,
        com.evtetec.dependencyinjection.MviCycleCustomizationModule mviCycleCustomizationModule) {
      this.app = app;
      this.activity = activity;
      this.module = module;
      this.viewModelModule = viewModelModule;
      initialize(mviCycleCustomizationModule);
    }

    private com.evtetec.courier.Courier courier() {
      return Preconditions.checkNotNullFromProvides(
          module.courier(activity.debugSettingsDependenciesProvider.get()));
    }

    private com.evtetec.mvi.viewmodel.BreadCrumber breadCrumber() {
      return Preconditions.checkNotNullFromProvides(
          module.breadCrumber(activity.debugSettingsDependenciesProvider.get()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(
        com.evtetec.dependencyinjection.MviCycleCustomizationModule mviCycleCustomizationModule) {
      Provider<com.evtetec.courier.Courier> provideParentCourierProvider =
          new Provider<com.evtetec.courier.Courier>() {
            @Override
            public com.evtetec.courier.Courier get() {
              return courier();
            }
          };
      Provider<com.evtetec.mvi.viewmodel.BreadCrumber> provideBreadCrumberProvider =
          new Provider<com.evtetec.mvi.viewmodel.BreadCrumber>() {
            @Override
            public com.evtetec.mvi.viewmodel.BreadCrumber get() {
              return breadCrumber();
            }
          };
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider =
          DoubleCheck.provider(
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
                  module));
      final Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> provideViewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, provideParentCourierProvider);
      final Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> provideViewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, provideParentCourierProvider);
      Provider<kotlin.jvm.functions.Function0<Unit>> provideShowUnhandledExceptionAlertDialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, provideParentCourierProvider);
      Provider<com.solrotix.debugsettings.view.DebugSettingsView> provideViewProvider = DoubleCheck.provider(
          new Provider<com.solrotix.debugsettings.view.DebugSettingsView>() {
            @Override
            public com.solrotix.debugsettings.view.DebugSettingsView get() {
              return Preconditions.checkNotNullFromProvides(module.debugSettingsView(
                  app.providerStringHelperProvider.get(), activity.activityHelperProvider.get(),
                  activity.provideDebugSettingsPresenterProvider.get(),
                  app.debugSettingsRepositoryProvider.get(), provideViewErrorHandlerProvider.get()));
            }
          });
      Provider<com.solrotix.debugsettings.viewmodel.DebugSettingsViewModel> provideViewModelProvider = DoubleCheck.provider(
          new Provider<com.solrotix.debugsettings.viewmodel.DebugSettingsViewModel>() {
            @Override
            public com.solrotix.debugsettings.viewmodel.DebugSettingsViewModel get() {
              return Preconditions.checkNotNullFromProvides(viewModelModule.viewModel(
                  activity.activity,
                  viewModelModule.resultFactory(app.debugSettingsRepositoryProvider.get()),
                  (com.solrotix.debugsettings.viewmodel.DebugSettingsViewStateFactory) new com.solrotix.debugsettings.injection.DebugSettingsStateProvider(viewModelModule).get(),
                  (com.solrotix.debugsettings.viewmodel.DebugSettingsSideEffectFactory) new com.solrotix.debugsettings.injection.DebugSettingsRepositoryProvider(viewModelModule).get(),
                  provideViewModelErrorHandlerProvider.get(), breadCrumber()));
            }
          });
      Provider<com.evtetec.mvi.MviRouter> provideRouterProvider =
          new Provider<com.evtetec.mvi.MviRouter>() {
            @Override
            public com.evtetec.mvi.MviRouter get() {
              return Preconditions.checkNotNullFromProvides(module.router(
                  activity.activityHelperProvider.get(),
                  activity.provideDebugSettingsPresenterProvider.get(),
                  com.evtetec.dependencyinjection.ApplicationHelperModule_ProviderToastHelperFactory.create(
                      app.applicationHelperModule, app.provideApplicationProvider).get()));
            }
          };
      Provider<com.evtetec.mvi.MviCycle> provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) provideViewProvider, (Provider) provideViewModelProvider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  mviCycleCustomizationModule),
              provideRouterProvider, provideBreadCrumberProvider));
      Provider<Set<io.reactivex.Observable<com.solrotix.debugsettings.view.DebugSettingsIntent>>> setOfObservableOfDebugSettingsIntentProvider =
          SetFactory.<io.reactivex.Observable<com.solrotix.debugsettings.view.DebugSettingsIntent>>builder(1, 0)
              .addProvider(new Provider<io.reactivex.Observable<com.solrotix.debugsettings.view.DebugSettingsIntent>>() {
                @Override
                public io.reactivex.Observable<com.solrotix.debugsettings.view.DebugSettingsIntent> get() {
                  return (io.reactivex.Observable) Preconditions.checkNotNullFromProvides(
                      module.permissionRequest(provideSystemEventRelayProvider.get()));
                }
              })
              .build();
      Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) provideViewModelProvider, provideParentCourierProvider,
                  provideShowUnhandledExceptionAlertDialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) provideViewProvider, provideParentCourierProvider,
                  provideShowUnhandledExceptionAlertDialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) setOfObservableOfDebugSettingsIntentProvider,
                  (Provider) provideViewProvider, provideViewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) provideViewProvider,
              provideLifecycleEventRelayProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.evtetec.mvi.AndroidMviCycleFacade<com.solrotix.debugsettings.view.DebugSettingsIntent, com.solrotix.debugsettings.viewmodel.DebugSettingsViewState> getMviCycleFacade(
        ) {
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
      return provideSystemEventRelayProvider.get();
    }
  }

  private static final class MediaGatewayActivitySubcomponentFactory implements com.evtetec.mediaplayer.gateway.MediaGatewayActivityInjectorModule_ProvideMediaGatewayActivity.MediaGatewayActivitySubcomponent.Factory {
    private final FantasyApplicationComponentImpl app;

    private MediaGatewayActivitySubcomponentFactory(FantasyApplicationComponentImpl app) {
      this.app = app;
    }

    @Override
    public unnamed.AndroidInjector create(Object arg0) {
      Preconditions.checkNotNull(arg0);
      return new MediaGatewayActivitySubcomponentImpl(app, (com.evtetec.mediaplayer.gateway.MediaGatewayActivity) arg0);
    }
  }

  /**
   * Injects one MediaGatewayActivity (ActivityScope): the application's injector, the video
   * repository that VideoServiceModule builds over the configuration client's Retrofit, the dialog
   * helper, the media features, the watch graph API, the device info and the media gateway courier
   * node (no provider in the tree; taken as the ApplicationCourier, as the other courier nodes are).
   */
  private static final class MediaGatewayActivitySubcomponentImpl implements com.evtetec.mediaplayer.gateway.MediaGatewayActivityInjectorModule_ProvideMediaGatewayActivity.MediaGatewayActivitySubcomponent {
    private final FantasyApplicationComponentImpl app;

    private final com.evtetec.mediaplayer.inject.VideoServiceModule videoServiceModule =
        new com.evtetec.mediaplayer.inject.VideoServiceModule();

    private final com.evtetec.dependencyinjection.ActivityHelperModule activityHelperModule =
        new com.evtetec.dependencyinjection.ActivityHelperModule();

    private Provider<Activity> activityProvider;

    private Provider<com.evtetec.helper.activity.ActivityHelper> activityHelperProvider;

    private Provider<com.evtetec.helper.activity.DialogHelper> provideDialogHelperProvider;

    private MediaGatewayActivitySubcomponentImpl(FantasyApplicationComponentImpl app,
        com.evtetec.mediaplayer.gateway.MediaGatewayActivity activity) {
      this.app = app;
      initialize(activity);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(com.evtetec.mediaplayer.gateway.MediaGatewayActivity activity) {
      this.activityProvider = (Provider) InstanceFactory.create(activity);
      this.activityHelperProvider = DoubleCheck.provider(
          com.evtetec.helper.activity.ActivityHelper_Factory.create(activityProvider));
      this.provideDialogHelperProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.ActivityHelperModule_ProvideDialogHelperFactory.create(
              activityHelperModule, activityProvider, activityHelperProvider,
              app.providerStringHelperProvider));
    }

    @Override
    public void inject(Object arg0) {
      injectMediaGatewayActivity((com.evtetec.mediaplayer.gateway.MediaGatewayActivity) arg0);
    }

    private com.evtetec.mediaplayer.gateway.MediaGatewayActivity injectMediaGatewayActivity(com.evtetec.mediaplayer.gateway.MediaGatewayActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          app.dispatchingAndroidInjectorOfObject());
      com.evtetec.mediaplayer.gateway.MediaGatewayActivity_MembersInjector.injectVideoService(instance,
          com.evtetec.mediaplayer.inject.VideoServiceModule_ProvideVideoServiceFactory.provideVideoService(
              videoServiceModule,
              com.evtetec.mediaplayer.inject.VideoServiceModule_ProvideVideoRepositoryFactory.provideVideoRepository(
                  videoServiceModule, app.provideRetrofitServiceProvider.get())));
      com.evtetec.mediaplayer.gateway.MediaGatewayActivity_MembersInjector.injectDialogHelper(instance,
          provideDialogHelperProvider.get());
      com.evtetec.mediaplayer.gateway.MediaGatewayActivity_MembersInjector.injectCourier(instance,
          app.provideApplicationCourierProvider.get());
      com.evtetec.mediaplayer.gateway.MediaGatewayActivity_MembersInjector.injectMediaFeatures(instance,
          app.provideMediaFeaturesProvider.get());
      com.evtetec.mediaplayer.gateway.MediaGatewayActivity_MembersInjector.injectWatchGraphApi(instance, app.watchGraphAPIProvider.get());
      com.evtetec.mediaplayer.gateway.MediaGatewayActivity_MembersInjector.injectDeviceInfo(instance,
          app.provideDeviceInfoProvider.get());
      return instance;
    }
  }

  private static final class SupportCodeDialogSubcomponentFactory implements com.solrotix.fantasy.injection.SupportCodeDialogSubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SupportCodeDialogSubcomponentFactory(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.app = app;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public com.solrotix.fantasy.injection.SupportCodeDialogSubcomponent create(
        com.evtetec.paywall.paywall.subscriptions.support.SupportCodeDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new SupportCodeDialogSubcomponentImpl(app, mainActivitySubcomponentImpl, arg0);
    }
  }

  /**
   * Injects one SupportCodeDialog (SupportCodeDialogScope), shown by the web browser's router over
   * MainActivity: the activity's helpers, and the courier and entitlement manager of its container
   * dependencies (no provider in the tree; taken as the application courier, which the router
   * itself sends through, and the application's entitlement manager).
   */
  private static final class SupportCodeDialogSubcomponentImpl implements com.solrotix.fantasy.injection.SupportCodeDialogSubcomponent {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SupportCodeDialogSubcomponentImpl(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        com.evtetec.paywall.paywall.subscriptions.support.SupportCodeDialog arg0) {
      this.app = app;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    private com.evtetec.paywall.paywall.subscriptions.injection.SupportCodeDialogContainerDependencies supportCodeDialogContainerDependencies(
        ) {
      return new com.evtetec.paywall.paywall.subscriptions.injection.SupportCodeDialogContainerDependencies(
          app.provideApplicationCourierProvider.get(), app.provideBaseUserEntitlementProvider.get());
    }

    @Override
    public void inject(com.evtetec.paywall.paywall.subscriptions.support.SupportCodeDialog arg0) {
      injectSupportCodeDialog(arg0);
    }

    private com.evtetec.paywall.paywall.subscriptions.support.SupportCodeDialog injectSupportCodeDialog(
        com.evtetec.paywall.paywall.subscriptions.support.SupportCodeDialog instance) {
      com.evtetec.paywall.paywall.subscriptions.injection.SupportCodeDialogContainerDependencies dependencies =
          supportCodeDialogContainerDependencies();
      com.evtetec.paywall.paywall.subscriptions.support.SupportCodeDialog_MembersInjector.injectThemedColorHelper(
          instance, mainActivitySubcomponentImpl.providerThemedColorHelperProvider.get());
      com.evtetec.paywall.paywall.subscriptions.support.SupportCodeDialog_MembersInjector.injectActivityHelper(
          instance, mainActivitySubcomponentImpl.activityHelperProvider.get());
      com.evtetec.paywall.paywall.subscriptions.support.SupportCodeDialog_MembersInjector.injectCourier(
          instance,
          com.evtetec.paywall.paywall.subscriptions.injection.SupportCodeDialogContainerDependencies_GetCourierFactory.getCourier(
              dependencies));
      com.evtetec.paywall.paywall.subscriptions.support.SupportCodeDialog_MembersInjector.injectBaseUserEntitlementManager(
          instance,
          com.evtetec.paywall.paywall.subscriptions.injection.SupportCodeDialogContainerDependencies_GetBaseUserEntitlementManagerFactory.getBaseUserEntitlementManager(
              dependencies));
      return instance;
    }
  }

  private static final class FullscreenDmpActivitySubcomponentFactory implements com.solrotix.fantasy.injection.FullscreenDmpActivitySubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private FullscreenDmpActivitySubcomponentFactory(FantasyApplicationComponentImpl app) {
      this.app = app;
    }

    @Override
    public com.solrotix.fantasy.injection.FullscreenDmpActivitySubcomponent create(
        com.evtetec.mediaplayer.fullscreen.dmp.FullscreenDmpActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FullscreenDmpActivitySubcomponentImpl(app, arg0);
    }
  }

  /**
   * Injects one FullscreenDmpActivity (ActivityScope): the FullscreenDmpDependencies that drive its
   * MVI cycle, built by FullscreenModule over the container dependencies (the application courier
   * and bread crumber).
   */
  private static final class FullscreenDmpActivitySubcomponentImpl implements com.solrotix.fantasy.injection.FullscreenDmpActivitySubcomponent {
    private final FantasyApplicationComponentImpl app;

    private final com.evtetec.mediaplayer.fullscreen.dmp.FullscreenDmpActivity activity;

    private final com.evtetec.dependencyinjection.ActivityExtensionModule activityExtensionModule =
        new com.evtetec.dependencyinjection.ActivityExtensionModule();

    private final com.evtetec.dependencyinjection.ActivityHelperModule activityHelperModule =
        new com.evtetec.dependencyinjection.ActivityHelperModule();

    private final com.evtetec.dependencyinjection.AppCompatActivityExtensionModule appCompatActivityExtensionModule =
        new com.evtetec.dependencyinjection.AppCompatActivityExtensionModule();

    private final com.solrotix.fantasy.injection.FullscreenModule fullscreenModule =
        new com.solrotix.fantasy.injection.FullscreenModule();

    private final FullscreenDmpActivitySubcomponentImpl fullscreenDmpActivitySubcomponentImpl = this;

    private Provider<com.evtetec.mediaplayer.fullscreen.dmp.FullscreenDmpActivity> arg0Provider;

    private Provider<Activity> activityProvider;

    private Provider<androidx.appcompat.app.AppCompatActivity> appCompatActivityProvider;

    private Provider<androidx.fragment.app.FragmentActivity> fragmentActivityProvider;

    private Provider<com.evtetec.helper.activity.ActivityHelper> activityHelperProvider;

    private Provider<com.evtetec.helper.activity.DialogHelper> provideDialogHelperProvider;

    private Provider<com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpContainerDependencies> fullscreenDmpContainerDependenciesProvider;

    private Provider<com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpDependencies> fullscreenDmpDependenciesProvider;

    private FullscreenDmpActivitySubcomponentImpl(FantasyApplicationComponentImpl app,
        com.evtetec.mediaplayer.fullscreen.dmp.FullscreenDmpActivity activity) {
      this.app = app;
      this.activity = activity;
      initialize();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      this.arg0Provider = InstanceFactory.create(activity);
      this.activityProvider = (Provider) arg0Provider;
      this.appCompatActivityProvider = (Provider) arg0Provider;
      this.fragmentActivityProvider = (Provider) arg0Provider;
      this.activityHelperProvider = DoubleCheck.provider(
          com.evtetec.helper.activity.ActivityHelper_Factory.create(activityProvider));
      this.provideDialogHelperProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.ActivityHelperModule_ProvideDialogHelperFactory.create(
              activityHelperModule, activityProvider, activityHelperProvider,
              app.providerStringHelperProvider));
      this.fullscreenDmpContainerDependenciesProvider =
          new com.solrotix.fantasy.injection.FullscreenDmpContainerDependenciesFactory(
              fullscreenModule, app.provideApplicationCourierProvider,
              app.provideViewModelBreadCrumbsProvider);
      this.fullscreenDmpDependenciesProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.injection.FullscreenDmpDependenciesFactory(fullscreenModule,
              new Provider<com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpDependencies.Builder>() {
                @Override
                public com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpDependencies.Builder get() {
                  return new FullscreenDmpDependenciesBuilder(app, fullscreenDmpActivitySubcomponentImpl);
                }
              },
              (com.solrotix.fantasy.injection.FullscreenDmpContainerDependenciesFactory) fullscreenDmpContainerDependenciesProvider));
    }

    /**
     * The application's injector factories plus the two fragments that the activity shows, the
     * player (DmpFragment, top) and the playlist (bottom), which need the activity's dependencies.
     */
    @SuppressWarnings("unchecked")
    DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> map =
          new java.util.LinkedHashMap<>(app.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf());
      map.put(com.evtetec.mediaplayer.playlist.MediaPlaylistFragment.class,
          (javax.inject.Provider) new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new MediaPlaylistFragmentSubcomponentFactory(app, fullscreenDmpActivitySubcomponentImpl);
            }
          });
      map.put(com.evtetec.mediaplayer.player.dmp.DmpFragment.class,
          (javax.inject.Provider) new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new DmpFragmentSubcomponentFactory(app, fullscreenDmpActivitySubcomponentImpl);
            }
          });
      return DispatchingAndroidInjector_Factory.newInstance(map,
          Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public void inject(com.evtetec.mediaplayer.fullscreen.dmp.FullscreenDmpActivity arg0) {
      injectFullscreenDmpActivity(arg0);
    }

    private com.evtetec.mediaplayer.fullscreen.dmp.FullscreenDmpActivity injectFullscreenDmpActivity(
        com.evtetec.mediaplayer.fullscreen.dmp.FullscreenDmpActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviActivity_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, fullscreenDmpDependenciesProvider.get());
      return instance;
    }
  }

  private static final class MediaPlaylistFragmentSubcomponentFactory implements com.evtetec.mediaplayer.playlist.injection.MediaPlaylistInjectorModule_ProvideFragment.MediaPlaylistFragmentSubcomponent.Factory {
    private final FantasyApplicationComponentImpl app;

    private final FullscreenDmpActivitySubcomponentImpl activity;

    private MediaPlaylistFragmentSubcomponentFactory(FantasyApplicationComponentImpl app,
        FullscreenDmpActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      Preconditions.checkNotNull(arg0);
      return new MediaPlaylistFragmentSubcomponentImpl(app, activity,
          (com.evtetec.mediaplayer.playlist.MediaPlaylistFragment) arg0);
    }
  }

  /**
   * Injects one MediaPlaylistFragment (MediaPlaylistScope): the activity's injector and the
   * MediaPlaylistDependencies that MediaPlaylistModule builds for this fragment.
   */
  private static final class MediaPlaylistFragmentSubcomponentImpl implements com.evtetec.mediaplayer.playlist.injection.MediaPlaylistInjectorModule_ProvideFragment.MediaPlaylistFragmentSubcomponent {
    private final FantasyApplicationComponentImpl app;

    private final FullscreenDmpActivitySubcomponentImpl activity;

    private final com.evtetec.mediaplayer.playlist.injection.MediaPlaylistModule mediaPlaylistModule =
        new com.evtetec.mediaplayer.playlist.injection.MediaPlaylistModule();

    private Provider<com.evtetec.mediaplayer.playlist.injection.MediaPlaylistDependencies> subComponentProvider;

    private MediaPlaylistFragmentSubcomponentImpl(FantasyApplicationComponentImpl app,
        final FullscreenDmpActivitySubcomponentImpl activity,
        com.evtetec.mediaplayer.playlist.MediaPlaylistFragment arg0) {
      this.app = app;
      this.activity = activity;
      this.subComponentProvider = DoubleCheck.provider(
          com.evtetec.mediaplayer.playlist.injection.MediaPlaylistModule_SubComponentFactory.create(
              mediaPlaylistModule,
              new Provider<com.evtetec.mediaplayer.playlist.injection.MediaPlaylistDependencies.Builder>() {
                @Override
                public com.evtetec.mediaplayer.playlist.injection.MediaPlaylistDependencies.Builder get() {
                  return new MediaPlaylistDependenciesBuilder(app, activity);
                }
              },
              InstanceFactory.create(arg0)));
    }

    @Override
    public void inject(Object arg0) {
      injectMediaPlaylistFragment((com.evtetec.mediaplayer.playlist.MediaPlaylistFragment) arg0);
    }

    private com.evtetec.mediaplayer.playlist.MediaPlaylistFragment injectMediaPlaylistFragment(
        com.evtetec.mediaplayer.playlist.MediaPlaylistFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance,
          activity.dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviFragment_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, subComponentProvider.get());
      return instance;
    }
  }

  private static final class DmpFragmentSubcomponentFactory implements com.evtetec.mediaplayer.player.dmp.injection.DmpInjectorModule_ProvideDmpFragment.DmpFragmentSubcomponent.Factory {
    private final FantasyApplicationComponentImpl app;

    private final FullscreenDmpActivitySubcomponentImpl activity;

    private DmpFragmentSubcomponentFactory(FantasyApplicationComponentImpl app,
        FullscreenDmpActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      Preconditions.checkNotNull(arg0);
      return new DmpFragmentSubcomponentImpl(app, activity,
          (com.evtetec.mediaplayer.player.dmp.DmpFragment) arg0);
    }
  }

  /**
   * Injects one DmpFragment (DmpScope), the player that FullscreenDmpView puts in the activity's
   * top container: the activity's injector and the DmpSubcomponent that DmpSubcomponentModule
   * builds for this fragment.
   */
  private static final class DmpFragmentSubcomponentImpl implements com.evtetec.mediaplayer.player.dmp.injection.DmpInjectorModule_ProvideDmpFragment.DmpFragmentSubcomponent {
    private final FantasyApplicationComponentImpl app;

    private final FullscreenDmpActivitySubcomponentImpl activity;

    private final com.evtetec.mediaplayer.player.dmp.injection.DmpSubcomponentModule dmpSubcomponentModule =
        new com.evtetec.mediaplayer.player.dmp.injection.DmpSubcomponentModule();

    private Provider<com.evtetec.mediaplayer.player.dmp.injection.DmpSubcomponent> subcomponentProvider;

    private DmpFragmentSubcomponentImpl(final FantasyApplicationComponentImpl app,
        final FullscreenDmpActivitySubcomponentImpl activity,
        com.evtetec.mediaplayer.player.dmp.DmpFragment arg0) {
      this.app = app;
      this.activity = activity;
      this.subcomponentProvider = DoubleCheck.provider(
          com.evtetec.mediaplayer.player.dmp.injection.DmpSubcomponentModule_SubcomponentFactory.create(
              dmpSubcomponentModule,
              new Provider<com.evtetec.mediaplayer.player.dmp.injection.DmpSubcomponent.Builder>() {
                @Override
                public com.evtetec.mediaplayer.player.dmp.injection.DmpSubcomponent.Builder get() {
                  return new DmpSubcomponentBuilder(app, activity);
                }
              },
              InstanceFactory.create(arg0)));
    }

    @Override
    public void inject(Object arg0) {
      injectDmpFragment((com.evtetec.mediaplayer.player.dmp.DmpFragment) arg0);
    }

    private com.evtetec.mediaplayer.player.dmp.DmpFragment injectDmpFragment(
        com.evtetec.mediaplayer.player.dmp.DmpFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance,
          activity.dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviFragment_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, subcomponentProvider.get());
      return instance;
    }
  }

  private static final class DmpSubcomponentBuilder implements com.evtetec.mediaplayer.player.dmp.injection.DmpSubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final FullscreenDmpActivitySubcomponentImpl activity;

    private com.evtetec.mediaplayer.player.dmp.injection.DmpFragmentModule dmpFragmentModule;

    private DmpSubcomponentBuilder(FantasyApplicationComponentImpl app,
        FullscreenDmpActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public DmpSubcomponentBuilder fragmentModule(
        com.evtetec.mediaplayer.player.dmp.injection.DmpFragmentModule fragmentModule) {
      this.dmpFragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    @Override
    public com.evtetec.mediaplayer.player.dmp.injection.DmpSubcomponent build() {
      Preconditions.checkBuilderRequirement(dmpFragmentModule,
          com.evtetec.mediaplayer.player.dmp.injection.DmpFragmentModule.class);
      return new DmpSubcomponentImpl(app, activity, dmpFragmentModule,
          new com.evtetec.mediaplayer.player.dmp.injection.DmpMviModule(),
          new com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule(),
          new com.evtetec.mediaplayer.player.dmp.injection.DmpViewModelModule(),
          new com.evtetec.mediaplayer.player.dmp.injection.DmpSessionModule(),
          new com.evtetec.mediaplayer.player.dmp.injection.analytics.DmpAnalyticsModule(),
          new com.evtetec.mediaplayer.inject.WatchHistoryRepositoryModule(),
          new com.evtetec.dependencyinjection.MviCycleCustomizationModule());
    }
  }

  /**
   * One MVI cycle of DmpFragment (MviScope): DmpView with the player's feature view models (each
   * kept by the fragment's ViewModelStore), DmpViewModel and the activity's DmpRouter joined by the
   * cycle that DmpMviModule builds; the cycle starts with the fragment arguments' media and ad
   * unit, and hears the fragment's lifecycle. The player's courier (COURIER_MEDIA_PLAYER_DMP) hangs
   * off the activity's courier, and the parent courier and bread crumber are the activity's
   * (FullscreenDmpTelxModule). Playback analytics (PlaybackAnalyticsManager) is built anew for
   * each player view model, over the application's analytics callback.
   */
  private static final class DmpSubcomponentImpl extends com.evtetec.mediaplayer.player.dmp.injection.DmpSubcomponent {
    private final FantasyApplicationComponentImpl app;

    private final FullscreenDmpActivitySubcomponentImpl activity;

    private Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    private DmpSubcomponentImpl(FantasyApplicationComponentImpl app,
        FullscreenDmpActivitySubcomponentImpl activity,
        com.evtetec.mediaplayer.player.dmp.injection.DmpFragmentModule dmpFragmentModule,
        com.evtetec.mediaplayer.player.dmp.injection.DmpMviModule module,
        com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule dmpViewModule,
        com.evtetec.mediaplayer.player.dmp.injection.DmpViewModelModule dmpViewModelModule,
        com.evtetec.mediaplayer.player.dmp.injection.DmpSessionModule dmpSessionModule,
        com.evtetec.mediaplayer.player.dmp.injection.analytics.DmpAnalyticsModule dmpAnalyticsModule,
        com.evtetec.mediaplayer.inject.WatchHistoryRepositoryModule watchHistoryRepositoryModule,
        com.evtetec.dependencyinjection.MviCycleCustomizationModule mviCycleCustomizationModule) {
      this.app = app;
      this.activity = activity;
      initialize(dmpFragmentModule, module, dmpViewModule, dmpViewModelModule, dmpSessionModule,
          dmpAnalyticsModule, watchHistoryRepositoryModule, mviCycleCustomizationModule);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(
        com.evtetec.mediaplayer.player.dmp.injection.DmpFragmentModule dmpFragmentModule,
        com.evtetec.mediaplayer.player.dmp.injection.DmpMviModule module,
        final com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule dmpViewModule,
        com.evtetec.mediaplayer.player.dmp.injection.DmpViewModelModule dmpViewModelModule,
        com.evtetec.mediaplayer.player.dmp.injection.DmpSessionModule dmpSessionModule,
        final com.evtetec.mediaplayer.player.dmp.injection.analytics.DmpAnalyticsModule dmpAnalyticsModule,
        com.evtetec.mediaplayer.inject.WatchHistoryRepositoryModule watchHistoryRepositoryModule,
        com.evtetec.dependencyinjection.MviCycleCustomizationModule mviCycleCustomizationModule) {
      final FantasyApplicationComponentImpl app = this.app;
      com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpTelxModule fullscreenDmpTelxModule =
          new com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpTelxModule();
      Provider<com.evtetec.courier.Courier> provideParentCourierProvider =
          com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpTelxModule_ProvideParentCourierFactory.create(
              fullscreenDmpTelxModule, activity.fullscreenDmpContainerDependenciesProvider);
      Provider<com.evtetec.mvi.viewmodel.BreadCrumber> provideBreadCrumberProvider =
          com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpTelxModule_ProvideBreadCrumberFactory.create(
              fullscreenDmpTelxModule, activity.fullscreenDmpContainerDependenciesProvider);
      // COURIER_MEDIA_PLAYER_DMP: the player's courier over the activity's
      // (COURIER_FULLSCREEN_PLAYER_ACTIVITY), one per cycle.
      final Provider<com.evtetec.courier.Courier> provideMediaPlayerCourierProvider = DoubleCheck.provider(
          com.evtetec.mediaplayer.player.dmp.injection.DmpSessionModule_ProvideMediaPlayerCourierFactory.create(
              dmpSessionModule,
              com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpTelxModule_ProvideMediaCourierFactory.create(
                  fullscreenDmpTelxModule, activity.fullscreenDmpContainerDependenciesProvider)));
      Provider<android.os.Bundle> argumentsProvider =
          com.evtetec.dependencyinjection.FragmentModule_ArgumentsFactory.create(dmpFragmentModule);
      Provider<androidx.fragment.app.Fragment> fragmentProvider =
          (Provider) com.evtetec.dependencyinjection.FragmentModule_FragmentFactory.create(dmpFragmentModule);
      Provider<String> provideAdUnitProvider =
          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModelModule_ProvideAdUnitFactory.create(
              dmpViewModelModule, argumentsProvider);
      Provider<com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewState> provideDefaultViewStateProvider =
          com.evtetec.mediaplayer.player.dmp.injection.DmpMviModule_ProvideDefaultViewStateFactory.create(module);
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider =
          DoubleCheck.provider(
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
                  module));
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> provideViewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, provideParentCourierProvider);
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> provideViewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, provideParentCourierProvider);
      Provider<kotlin.jvm.functions.Function0<Unit>> provideShowUnhandledExceptionAlertDialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, provideParentCourierProvider);
      Provider<com.evtetec.mediaplayer.playlist.toggle.MediaFeatures> provideMediaFeaturesProvider =
          app.provideMediaFeaturesProvider;
      Provider<com.solrotix.api.watch.graph.WatchGraphSwidProvider> watchGraphSwidProvider =
          new FantasyApplicationComponentImpl.SwitchingProvider<com.solrotix.api.watch.graph.WatchGraphSwidProvider>(
              app, 4);
      final Provider<com.solrotix.auth.adobe.injection.AdobeAuthInjector> adobeAuthInjectorProvider =
          new FantasyApplicationComponentImpl.SwitchingProvider<com.solrotix.auth.adobe.injection.AdobeAuthInjector>(
              app, 3);
      final Provider<com.solrotix.disney.media.player.analytics.AnalyticsConfig> analyticsConfigProvider =
          com.evtetec.mediaplayer.player.dmp.injection.DmpModule_ProvideAnalyticsAppDataCallbackFactory.create(
              app.dmpModule, app.provideDmpAnalyticsAppDataCallbackProvider);
      Provider<com.evtetec.mediaplayer.player.watchHistory.WatchHistoryRepository> provideWatchHistoryRepositoryProvider =
          com.evtetec.mediaplayer.inject.WatchHistoryRepositoryModule_ProvideWatchHistoryRepositoryFactory.create(
              watchHistoryRepositoryModule, app.provideApplicationProvider,
              FantasyApplicationModule_ProvideWatchHistoryConfigurationFactory.create(
                  app.fantasyApplicationModule));

      // Playback analytics: the broker over the application's coroutine scope and default
      // dispatcher, the publishers of the analytics callback's configuration, the consent provider
      // and the session manager that the player reads the session from.
      Provider<CoroutineDispatcher> defaultDispatcherProvider =
          com.solrotix.fantasy.application.injection.player.CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory.create();
      Provider<com.solrotix.disney.media.player.analytics.providers.AnalyticsBrokerProvider> analyticsBrokerProviderProvider =
          (Provider) new com.solrotix.disney.media.player.analytics.providers.ProviderSwitch(
              (dagger.internal.Factory) defaultDispatcherProvider, app.coroutineScopeProvider, 0);
      // Of the Adobe, Nielsen and comScore sinks that DefaultAnalyticsTrackerProvider builds, the
      // Adobe 3 and comScore ones (com/solrotix/analytics/tracker/adobe3 and comscore) are in the
      // build, so the broker is given those two, built as DefaultAnalyticsTrackerProvider builds them.
      Provider<com.solrotix.disney.media.player.analytics.providers.AnalyticsTrackerProvider> analyticsTrackerProviderProvider =
          new Provider<com.solrotix.disney.media.player.analytics.providers.AnalyticsTrackerProvider>() {
            @Override
            public com.solrotix.disney.media.player.analytics.providers.AnalyticsTrackerProvider get() {
              return new com.solrotix.disney.media.player.analytics.providers.AnalyticsTrackerProvider() {
                @Override
                public Set<com.solrotix.analytics.core.TrackingSink> getTrackers() {
                  Set<com.solrotix.analytics.core.TrackingSink> sinks =
                      new java.util.LinkedHashSet<com.solrotix.analytics.core.TrackingSink>();
                  sinks.add(new com.solrotix.analytics.tracker.adobe3.video.Adobe3TrackerFactory(
                      app.coroutineScopeProvider.get()).getSink());
                  sinks.add(new com.solrotix.analytics.tracker.comscore.video.ComScoreTrackerFactory(
                      app.provideApplicationProvider.get(), app.coroutineScopeProvider.get())
                      .getSink());
                  return sinks;
                }
              };
            }
          };
      Provider<com.solrotix.disney.media.player.analytics.providers.AnalyticsPublisherProvider> analyticsPublisherProviderProvider =
          new Provider<com.solrotix.disney.media.player.analytics.providers.AnalyticsPublisherProvider>() {
            @Override
            public com.solrotix.disney.media.player.analytics.providers.AnalyticsPublisherProvider get() {
              return new com.solrotix.disney.media.player.analytics.providers.AnalyticsPublisherProvider(
                  analyticsConfigProvider.get());
            }
          };
      final Provider<com.solrotix.disney.media.player.analytics.PlaybackAnalytics> playbackAnalyticsProvider =
          (Provider) new com.solrotix.disney.media.player.analytics.TrackingManagerFactory(
              analyticsBrokerProviderProvider, analyticsTrackerProviderProvider,
              analyticsPublisherProviderProvider,
              com.evtetec.mediaplayer.player.dmp.injection.analytics.DmpAnalyticsModule_ProvideTrackerConfigManagementFactory.create(
                  dmpAnalyticsModule, defaultDispatcherProvider, app.coroutineScopeProvider),
              FantasyCommonModule_ProvideAppConfigProviderFactory.create(app.fantasyCommonModule,
                  app.provideMarketingPrivacyServiceProvider),
              com.evtetec.mediaplayer.player.dmp.injection.DmpModule_ProvideAnalyticsDataCallbackFactory.create(
                  app.dmpModule,
                  (Provider) com.solrotix.disney.media.player.analytics.DefaultAnalyticsFactory.InstanceHolder.INSTANCE));
      Provider<com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModelFactory> disneyMediaPlayerViewModelFactoryProvider =
          new Provider<com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModelFactory>() {
            @Override
            public com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModelFactory get() {
              return new com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModelFactory(
                  DoubleCheck.lazy(app.providePlaybackServiceManagerProvider),
                  new com.solrotix.disney.media.player.data.VodContentRepository(
                      app.watchGraphAPIProvider.get(),
                      com.solrotix.fantasy.application.injection.player.FantasyPlayerModule_ProvideAiringFilterFactory.provideAiringFilter(
                          app.fantasyPlayerModule),
                      com.evtetec.mediaplayer.player.dmp.injection.DmpModule_ProvideVodUtilsFactory.provideVodUtils(
                          app.dmpModule, app.provideSignpostManagerProvider.get())),
                  com.evtetec.mediaplayer.player.dmp.injection.DmpModule_ProvideDmpAdParametersFactory.provideDmpAdParameters(
                      app.dmpModule, app.provideDmpAdParametersProviderProvider.get()),
                  adobeAuthInjectorProvider.get(),
                  playbackAnalyticsProvider,
                  analyticsConfigProvider.get(),
                  new com.solrotix.disney.media.player.analytics.actions.AnalyticsActionHandler(
                      com.evtetec.mediaplayer.player.dmp.injection.analytics.DmpAnalyticsModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(
                          dmpAnalyticsModule, provideMediaPlayerCourierProvider.get())),
                  com.evtetec.mediaplayer.player.dmp.injection.DmpModule_ProvidePlaybackFlowTrackerFactory.providePlaybackFlowTracker(
                      app.dmpModule, app.provideSignpostManagerProvider.get()));
            }
          };

      // The player's feature view models, each kept by the fragment's ViewModelStore.
      Provider<com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel> provideEventVideoViewModelProvider =
          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule_ProvideEventVideoViewModelFactory.create(
              dmpViewModule, fragmentProvider);
      Provider<com.solrotix.disney.media.player.features.debug.DebugAdobeViewModel> provideDebugEventVideoViewModelProvider =
          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule_ProvideDebugEventVideoViewModelFactory.create(
              dmpViewModule, fragmentProvider,
              new Provider<com.solrotix.disney.media.player.features.debug.AdobeAuthFlowHolder>() {
                @Override
                public com.solrotix.disney.media.player.features.debug.AdobeAuthFlowHolder get() {
                  return new com.solrotix.disney.media.player.features.debug.AdobeAuthFlowHolder(
                      adobeAuthInjectorProvider.get());
                }
              });
      Provider<com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel> provideDisneyMediaPlayerViewModelProvider =
          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule_ProvideDisneyMediaPlayerViewModelFactory.create(
              dmpViewModule, fragmentProvider, provideDebugEventVideoViewModelProvider,
              provideEventVideoViewModelProvider, disneyMediaPlayerViewModelFactoryProvider);
      Provider<com.solrotix.disney.media.player.features.playpause.PlayPauseButtonViewModel> providePlayPauseButtonViewModelProvider =
          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule_ProvidePlayPauseButtonViewModelFactory.create(
              dmpViewModule, fragmentProvider,
              InstanceFactory.create(new com.solrotix.disney.media.player.features.playpause.PlayPauseButtonViewModelFactory()),
              provideEventVideoViewModelProvider);
      Provider<com.solrotix.disney.media.player.features.timeline.TimelineViewModel> provideTimelineViewModelProvider =
          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule_ProvideTimelineViewModelFactory.create(
              dmpViewModule, fragmentProvider,
              InstanceFactory.create(new com.solrotix.disney.media.player.features.timeline.TimelineViewModelFactory()),
              provideDisneyMediaPlayerViewModelProvider, provideEventVideoViewModelProvider);
      Provider<com.solrotix.disney.media.player.features.seeking.SeekingViewModel> provideSeekingViewModelProvider =
          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule_ProvideSeekingViewModelFactory.create(
              dmpViewModule, fragmentProvider,
              InstanceFactory.create(new com.solrotix.disney.media.player.features.seeking.SeekingViewModelFactory()),
              provideEventVideoViewModelProvider);
      Provider<com.solrotix.disney.media.player.features.ads.AdBreakViewModel> provideAdBreakViewModelProvider =
          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule_ProvideAdBreakViewModelFactory.create(
              dmpViewModule, fragmentProvider,
              InstanceFactory.create(new com.solrotix.disney.media.player.features.ads.AdBreakViewModelFactory()),
              provideEventVideoViewModelProvider);
      Provider<com.solrotix.disney.media.player.features.jump.JumpButtonsViewModel> provideJumpButtonsViewModelProvider =
          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule_ProvideJumpButtonsViewModelFactory.create(
              dmpViewModule, fragmentProvider,
              InstanceFactory.create(new com.solrotix.disney.media.player.features.jump.JumpButtonsViewModelFactory()),
              provideDisneyMediaPlayerViewModelProvider, provideSeekingViewModelProvider,
              provideEventVideoViewModelProvider, provideTimelineViewModelProvider,
              provideAdBreakViewModelProvider);
      Provider<com.solrotix.disney.media.player.features.visibility.VisibilityViewModel> provideVisibilityViewModelProvider =
          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule_ProvideVisibilityViewModelFactory.create(
              dmpViewModule, fragmentProvider,
              InstanceFactory.create(new com.solrotix.disney.media.player.features.visibility.VisibilityViewModelFactory()),
              provideEventVideoViewModelProvider);
      Provider<com.solrotix.disney.media.player.features.exit.ExitViewModel> provideExitViewModelProvider =
          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule_ProvideExitViewModelFactory.create(
              dmpViewModule, fragmentProvider,
              InstanceFactory.create(new com.solrotix.disney.media.player.features.exit.ExitModule()),
              provideDisneyMediaPlayerViewModelProvider);
      Provider<com.solrotix.disney.media.player.features.authentication.AiringAuthViewModel> provideAuthenticationViewModelProvider =
          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule_ProvideAuthenticationViewModelFactory.create(
              dmpViewModule, fragmentProvider,
              InstanceFactory.create(new com.solrotix.disney.media.player.features.authentication.AuthenticationFactory()),
              provideEventVideoViewModelProvider);
      Provider<com.solrotix.disney.media.player.features.error.PlaybackErrorViewModel> providePlaybackErrorViewModelProvider =
          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule_ProvidePlaybackErrorViewModelFactory.create(
              dmpViewModule, fragmentProvider,
              new com.solrotix.disney.media.player.features.error.AdobePassErrorFactory(
                  com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule_ProvideAdobePassErrorActionsFactory.create(
                      dmpViewModule)),
              provideAuthenticationViewModelProvider, provideMediaFeaturesProvider,
              provideEventVideoViewModelProvider);
      Provider<com.solrotix.disney.media.player.features.debug.DebugOverlayViewModel> provideDebugOverlayViewModelProvider =
          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule_ProvideDebugOverlayViewModelFactory.create(
              dmpViewModule, fragmentProvider,
              InstanceFactory.create(new com.solrotix.disney.media.player.features.debug.DebugOverlayFactory()),
              provideEventVideoViewModelProvider);
      Provider<com.solrotix.disney.media.player.features.loading.LoadingViewModel> provideLoadingViewModelProvider =
          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule_ProvideLoadingViewModelFactory.create(
              dmpViewModule, fragmentProvider,
              InstanceFactory.create(new com.solrotix.disney.media.player.features.loading.LoadingFactory()),
              provideDisneyMediaPlayerViewModelProvider, provideEventVideoViewModelProvider);
      Provider<com.solrotix.disney.media.player.features.subtitles.SubtitleViewModel> provideSubtitlesViewModelProvider =
          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule_ProvideSubtitlesViewModelFactory.create(
              dmpViewModule, fragmentProvider,
              new Provider<com.solrotix.disney.media.player.features.subtitles.SubtitleSettings>() {
                @Override
                public com.solrotix.disney.media.player.features.subtitles.SubtitleSettings get() {
                  return new com.solrotix.disney.media.player.features.subtitles.SubtitleSettings(
                      app.application(),
                      new com.solrotix.media.init.CaptionPreferences(app.application()));
                }
              },
              provideDisneyMediaPlayerViewModelProvider, provideEventVideoViewModelProvider);

      Provider<com.evtetec.mediaplayer.player.dmp.view.DmpView> provideViewProvider = DoubleCheck.provider(
          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModule_ProvideViewFactory.create(
              dmpViewModule, provideDefaultViewStateProvider, provideViewErrorHandlerProvider,
              provideDisneyMediaPlayerViewModelProvider, providePlayPauseButtonViewModelProvider,
              provideJumpButtonsViewModelProvider, provideVisibilityViewModelProvider,
              provideExitViewModelProvider, provideTimelineViewModelProvider,
              providePlaybackErrorViewModelProvider, provideDebugOverlayViewModelProvider,
              provideAdBreakViewModelProvider, provideSeekingViewModelProvider,
              provideLoadingViewModelProvider, fragmentProvider, activity.activityHelperProvider,
              activity.provideDialogHelperProvider, provideMediaPlayerCourierProvider,
              com.evtetec.dependencyinjection.ShareHelperModule_ProviderShareHelperFactory.create(
                  new com.evtetec.dependencyinjection.ShareHelperModule(),
                  activity.activityHelperProvider, app.providerStringHelperProvider,
                  app.provideApplicationCourierProvider),
              provideMediaFeaturesProvider, provideSubtitlesViewModelProvider,
              app.provideLoadingIndicatorProviderProvider, provideEventVideoViewModelProvider,
              provideAuthenticationViewModelProvider, app.providerStringHelperProvider));
      Provider<com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewModel> provideViewModelProvider = DoubleCheck.provider(
          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModelModule_ProvideViewModelFactory.create(
              dmpViewModelModule, fragmentProvider,
              com.evtetec.mediaplayer.player.dmp.injection.DmpViewModelModule_ProvideResultFactoryFactory.create(
                  dmpViewModelModule,
                  AdvertisingIdServiceModule_ProvidesAdvertisingIdServiceFactory.create(
                      app.advertisingIdServiceModule, app.provideApplicationProvider),
                  app.provideDmpAdParametersProviderProvider, provideAdUnitProvider,
                  provideWatchHistoryRepositoryProvider),
              com.evtetec.mediaplayer.player.dmp.injection.DmpViewModelModule_ProvideViewStateFactoryFactory.create(
                  dmpViewModelModule, provideDisneyMediaPlayerViewModelProvider,
                  provideMediaPlayerCourierProvider, provideTimelineViewModelProvider,
                  watchGraphSwidProvider, app.providerStringHelperProvider),
              com.evtetec.mediaplayer.player.dmp.injection.DmpViewModelModule_ProvideSideEffectFactoryFactory.create(
                  dmpViewModelModule),
              provideDefaultViewStateProvider, provideViewModelErrorHandlerProvider,
              provideBreadCrumberProvider));
      Provider<com.evtetec.mvi.MviRouter> provideRouterProvider = DoubleCheck.provider(
          com.evtetec.mediaplayer.player.dmp.injection.DmpMviModule_ProvideRouterFactory.create(
              module,
              com.evtetec.mediaplayer.fullscreen.dmp.router.DmpRouter_Factory.create(
                  activity.fullscreenDmpDependenciesProvider)));
      Provider<com.evtetec.mvi.MviCycle> provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) provideViewProvider, (Provider) provideViewModelProvider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  mviCycleCustomizationModule),
              provideRouterProvider, provideBreadCrumberProvider));
      // The cycle's additional intent sources: the initial intent (the fragment arguments' media
      // and ad unit) and the fragment's lifecycle changes.
      Provider<Set<io.reactivex.Observable<com.evtetec.mediaplayer.player.dmp.view.DmpIntent>>> setOfObservableOfDmpIntentProvider =
          SetFactory.<io.reactivex.Observable<com.evtetec.mediaplayer.player.dmp.view.DmpIntent>>builder(2, 0)
              .addProvider(DoubleCheck.provider(
                  com.evtetec.mediaplayer.player.dmp.injection.DmpMviModule_ProvideInitialIntentSourceFactory.create(module,
                      com.evtetec.dependencyinjection.FragmentModule_ViewModelStoreOwnerFactory.create(
                          dmpFragmentModule),
                      com.evtetec.mediaplayer.player.dmp.injection.DmpMviModule_ProvideInitialIntentFactory.create(module,
                          com.evtetec.mediaplayer.player.dmp.injection.DmpViewModelModule_ProvidePlayableMediaContentFactory.create(
                              dmpViewModelModule, argumentsProvider),
                          provideAdUnitProvider))))
              .addProvider(
                  com.evtetec.mediaplayer.player.dmp.injection.DmpMviModule_ProvideLifecycleObservableFactory.create(
                      module, provideLifecycleEventRelayProvider))
              .build();
      Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) provideViewModelProvider, provideParentCourierProvider,
                  provideShowUnhandledExceptionAlertDialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) provideViewProvider, provideParentCourierProvider,
                  provideShowUnhandledExceptionAlertDialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) setOfObservableOfDmpIntentProvider,
                  (Provider) provideViewProvider, provideViewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) provideViewProvider,
              provideLifecycleEventRelayProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.evtetec.mvi.AndroidMviCycleFacade<com.evtetec.mediaplayer.player.dmp.view.DmpIntent, com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewState> getMviCycleFacade(
        ) {
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
      return provideSystemEventRelayProvider.get();
    }
  }

  private static final class MediaPlaylistDependenciesBuilder implements com.evtetec.mediaplayer.playlist.injection.MediaPlaylistDependencies.Builder {
    private final FantasyApplicationComponentImpl app;

    private final FullscreenDmpActivitySubcomponentImpl activity;

    private com.evtetec.mediaplayer.playlist.injection.MediaPlaylistFragmentModule mediaPlaylistFragmentModule;

    private MediaPlaylistDependenciesBuilder(FantasyApplicationComponentImpl app,
        FullscreenDmpActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public MediaPlaylistDependenciesBuilder module(
        com.evtetec.mediaplayer.playlist.injection.MediaPlaylistFragmentModule module) {
      this.mediaPlaylistFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public com.evtetec.mediaplayer.playlist.injection.MediaPlaylistDependencies build() {
      Preconditions.checkBuilderRequirement(mediaPlaylistFragmentModule,
          com.evtetec.mediaplayer.playlist.injection.MediaPlaylistFragmentModule.class);
      return new MediaPlaylistDependenciesImpl(app, activity, mediaPlaylistFragmentModule,
          new com.evtetec.mediaplayer.playlist.injection.MediaPlaylistMviModule(),
          new com.evtetec.mediaplayer.playlist.injection.MediaPlaylistViewModule(),
          new com.evtetec.mediaplayer.playlist.injection.MediaPlaylistViewModelModule(),
          new com.evtetec.mediaplayer.inject.VideoServiceModule(),
          new com.evtetec.mediaplayer.inject.VideoPlaylistServiceModule(),
          new com.evtetec.mediaplayer.inject.WatchHistoryRepositoryModule(),
          new com.evtetec.dependencyinjection.MviCycleCustomizationModule());
    }
  }

  /**
   * One MVI cycle of MediaPlaylistFragment (MviScope): MediaPlaylistView, MediaPlaylistViewModel and
   * the activity's DmpPlaylistRouter (FullscreenModule) joined by the cycle that
   * MediaPlaylistMviModule builds; the cycle starts with the fragment arguments' playlist. The
   * parent courier and bread crumber are the activity's (FullscreenDmpTelxModule).
   */
  private static final class MediaPlaylistDependenciesImpl extends com.evtetec.mediaplayer.playlist.injection.MediaPlaylistDependencies {
    private final FantasyApplicationComponentImpl app;

    private final FullscreenDmpActivitySubcomponentImpl activity;

    private Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    private MediaPlaylistDependenciesImpl(FantasyApplicationComponentImpl app,
        FullscreenDmpActivitySubcomponentImpl activity,
        com.evtetec.mediaplayer.playlist.injection.MediaPlaylistFragmentModule mediaPlaylistFragmentModule,
        com.evtetec.mediaplayer.playlist.injection.MediaPlaylistMviModule module,
        com.evtetec.mediaplayer.playlist.injection.MediaPlaylistViewModule mediaPlaylistViewModule,
        com.evtetec.mediaplayer.playlist.injection.MediaPlaylistViewModelModule mediaPlaylistViewModelModule,
        com.evtetec.mediaplayer.inject.VideoServiceModule videoServiceModule,
        com.evtetec.mediaplayer.inject.VideoPlaylistServiceModule videoPlaylistServiceModule,
        com.evtetec.mediaplayer.inject.WatchHistoryRepositoryModule watchHistoryRepositoryModule,
        com.evtetec.dependencyinjection.MviCycleCustomizationModule mviCycleCustomizationModule) {
      this.app = app;
      this.activity = activity;
      initialize(mediaPlaylistFragmentModule, module, mediaPlaylistViewModule,
          mediaPlaylistViewModelModule, videoServiceModule, videoPlaylistServiceModule,
          watchHistoryRepositoryModule, mviCycleCustomizationModule);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(
        com.evtetec.mediaplayer.playlist.injection.MediaPlaylistFragmentModule mediaPlaylistFragmentModule,
        com.evtetec.mediaplayer.playlist.injection.MediaPlaylistMviModule module,
        com.evtetec.mediaplayer.playlist.injection.MediaPlaylistViewModule mediaPlaylistViewModule,
        com.evtetec.mediaplayer.playlist.injection.MediaPlaylistViewModelModule mediaPlaylistViewModelModule,
        com.evtetec.mediaplayer.inject.VideoServiceModule videoServiceModule,
        com.evtetec.mediaplayer.inject.VideoPlaylistServiceModule videoPlaylistServiceModule,
        com.evtetec.mediaplayer.inject.WatchHistoryRepositoryModule watchHistoryRepositoryModule,
        com.evtetec.dependencyinjection.MviCycleCustomizationModule mviCycleCustomizationModule) {
      com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpTelxModule fullscreenDmpTelxModule =
          new com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpTelxModule();
      Provider<com.evtetec.courier.Courier> provideParentCourierProvider =
          com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpTelxModule_ProvideParentCourierFactory.create(
              fullscreenDmpTelxModule, activity.fullscreenDmpContainerDependenciesProvider);
      Provider<com.evtetec.mvi.viewmodel.BreadCrumber> provideBreadCrumberProvider =
          com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpTelxModule_ProvideBreadCrumberFactory.create(
              fullscreenDmpTelxModule, activity.fullscreenDmpContainerDependenciesProvider);
      Provider<android.os.Bundle> argumentsProvider =
          com.evtetec.dependencyinjection.FragmentModule_ArgumentsFactory.create(mediaPlaylistFragmentModule);
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider =
          DoubleCheck.provider(
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
                  module));
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> provideViewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, provideParentCourierProvider);
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> provideViewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, provideParentCourierProvider);
      Provider<kotlin.jvm.functions.Function0<Unit>> provideShowUnhandledExceptionAlertDialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, provideParentCourierProvider);
      Provider<com.evtetec.mediaplayer.playlist.view.MediaPlaylistView> provideViewProvider = DoubleCheck.provider(
          com.evtetec.mediaplayer.playlist.injection.MediaPlaylistViewModule_ProvideViewFactory.create(
              mediaPlaylistViewModule,
              com.evtetec.mediaplayer.playlist.injection.MediaPlaylistViewModule_ProvideMediaPlaylistAdapterFactory.create(
                  mediaPlaylistViewModule),
              com.evtetec.dependencyinjection.ApplicationHelperModule_ProviderDrawableHelperFactory.create(
                  app.applicationHelperModule, app.provideApplicationProvider),
              com.evtetec.dependencyinjection.FragmentModule_SavedStateRegistryFactory.create(
                  mediaPlaylistFragmentModule),
              provideViewErrorHandlerProvider, app.provideLoadingIndicatorProviderProvider));
      Provider<com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistViewModel> provideViewModelProvider = DoubleCheck.provider(
          com.evtetec.mediaplayer.playlist.injection.MediaPlaylistViewModelModule_ProvideViewModelFactory.create(
              mediaPlaylistViewModelModule,
              (Provider) com.evtetec.dependencyinjection.FragmentModule_FragmentFactory.create(
                  mediaPlaylistFragmentModule),
              com.evtetec.mediaplayer.playlist.injection.MediaPlaylistViewModelModule_ProvidesResultFactoryFactory.create(
                  mediaPlaylistViewModelModule,
                  com.evtetec.mediaplayer.inject.VideoServiceModule_ProvideVideoServiceFactory.create(
                      videoServiceModule,
                      com.evtetec.mediaplayer.inject.VideoServiceModule_ProvideVideoRepositoryFactory.create(
                          videoServiceModule, app.provideRetrofitServiceProvider)),
                  app.watchGraphAPIProvider, app.provideOneIdServiceProvider,
                  com.evtetec.mediaplayer.inject.VideoPlaylistServiceModule_ProvideVideoPlaylistServiceFactory.create(
                      videoPlaylistServiceModule,
                      com.evtetec.mediaplayer.inject.VideoPlaylistServiceModule_ProvideVideoPlaylistRepositoryFactory.create(
                          videoPlaylistServiceModule, app.provideRetrofitServiceProvider),
                      FantasyApplicationModule_ProvideVideoPlaylistConfigurationFactory.create(
                          app.fantasyApplicationModule)),
                  com.evtetec.mediaplayer.inject.WatchHistoryRepositoryModule_ProvideWatchHistoryRepositoryFactory.create(
                      watchHistoryRepositoryModule, app.provideApplicationProvider,
                      FantasyApplicationModule_ProvideWatchHistoryConfigurationFactory.create(
                          app.fantasyApplicationModule)),
                  app.provideMediaFeaturesProvider,
                  app.sessionEntitlementsProvider,
                  com.evtetec.mediaplayer.playlist.injection.MediaPlaylistMviModule_ProvidePlaylistRequestParamsFactory.create(
                      module, argumentsProvider)),
              com.evtetec.mediaplayer.playlist.injection.MediaPlaylistViewModelModule_ProvidesViewStateFactoryFactory.create(
                  mediaPlaylistViewModelModule),
              com.evtetec.mediaplayer.playlist.injection.MediaPlaylistViewModelModule_ProvideSideEffectFactoryFactory.create(
                  mediaPlaylistViewModelModule),
              provideViewModelErrorHandlerProvider, provideBreadCrumberProvider));
      Provider<com.evtetec.mvi.MviRouter> provideRouterProvider = DoubleCheck.provider(
          com.evtetec.mediaplayer.playlist.injection.MediaPlaylistMviModule_ProvideRouterFactory.create(
              module,
              (Provider) new com.solrotix.fantasy.injection.DmpPlaylistRouterFactory(
                  activity.fullscreenModule, activity.fullscreenDmpDependenciesProvider,
                  com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpTelxModule_ProvideMediaCourierFactory.create(
                      fullscreenDmpTelxModule, activity.fullscreenDmpContainerDependenciesProvider))));
      Provider<com.evtetec.mvi.MviCycle> provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) provideViewProvider, (Provider) provideViewModelProvider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  mviCycleCustomizationModule),
              provideRouterProvider, provideBreadCrumberProvider));
      Provider<Set<io.reactivex.Observable<com.evtetec.mediaplayer.playlist.view.MediaPlaylistIntent>>> setOfObservableOfMediaPlaylistIntentProvider =
          SetFactory.<io.reactivex.Observable<com.evtetec.mediaplayer.playlist.view.MediaPlaylistIntent>>builder(1, 0)
              .addProvider(DoubleCheck.provider(
                  com.evtetec.mediaplayer.playlist.injection.MediaPlaylistMviModule_ProvideInitialIntentSourceFactory.create(module,
                      com.evtetec.dependencyinjection.FragmentModule_ViewModelStoreOwnerFactory.create(
                          mediaPlaylistFragmentModule),
                      com.evtetec.mediaplayer.playlist.injection.MediaPlaylistMviModule_ProvideInitialIntentFactory.create(module,
                          com.evtetec.mediaplayer.playlist.injection.MediaPlaylistMviModule_ProvideMediaPlaylistBundleFactory.create(
                              module, argumentsProvider)))))
              .build();
      Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) provideViewModelProvider, provideParentCourierProvider,
                  provideShowUnhandledExceptionAlertDialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) provideViewProvider, provideParentCourierProvider,
                  provideShowUnhandledExceptionAlertDialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) setOfObservableOfMediaPlaylistIntentProvider,
                  (Provider) provideViewProvider, provideViewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) provideViewProvider,
              provideLifecycleEventRelayProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.evtetec.mvi.AndroidMviCycleFacade<com.evtetec.mediaplayer.playlist.view.MediaPlaylistIntent, com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistViewState> getMviCycleFacade(
        ) {
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
      return provideSystemEventRelayProvider.get();
    }
  }

  private static final class FullscreenDmpDependenciesBuilder implements com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpDependencies.Builder {
    private final FantasyApplicationComponentImpl app;

    private final FullscreenDmpActivitySubcomponentImpl activity;

    private com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpContainerDependencies fullscreenDmpContainerDependencies;

    private FullscreenDmpDependenciesBuilder(FantasyApplicationComponentImpl app,
        FullscreenDmpActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public FullscreenDmpDependenciesBuilder fullscreenDmpDependencies(
        com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpContainerDependencies dependencies) {
      this.fullscreenDmpContainerDependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpDependencies build() {
      Preconditions.checkBuilderRequirement(fullscreenDmpContainerDependencies,
          com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpContainerDependencies.class);
      return new FullscreenDmpDependenciesImpl(app, activity, fullscreenDmpContainerDependencies,
          new com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpMviModule(),
          new com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpTelxModule(),
          new com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpViewModule(),
          new com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpViewModelModule(),
          new com.evtetec.dependencyinjection.MviCycleCustomizationModule());
    }
  }

  /**
   * One MVI cycle of FullscreenDmpActivity (MviScope): FullscreenDmpView, FullscreenDmpViewModel and
   * FullscreenDmpRouter joined by the cycle that FullscreenDmpMviModule builds; the cycle starts with
   * the initial intent made from the launching intent's extras and hears configuration changes.
   */
  private static final class FullscreenDmpDependenciesImpl extends com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpDependencies {
    private final FantasyApplicationComponentImpl app;

    private final FullscreenDmpActivitySubcomponentImpl activity;

    private Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    private FullscreenDmpDependenciesImpl(FantasyApplicationComponentImpl app,
        FullscreenDmpActivitySubcomponentImpl activity,
        com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpContainerDependencies fullscreenDmpContainerDependencies,
        com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpMviModule module,
        com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpTelxModule fullscreenDmpTelxModule,
        com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpViewModule fullscreenDmpViewModule,
        com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpViewModelModule fullscreenDmpViewModelModule,
        com.evtetec.dependencyinjection.MviCycleCustomizationModule mviCycleCustomizationModule) {
      this.app = app;
      this.activity = activity;
      initialize(fullscreenDmpContainerDependencies, module, fullscreenDmpTelxModule,
          fullscreenDmpViewModule, fullscreenDmpViewModelModule, mviCycleCustomizationModule);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(
        com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpContainerDependencies fullscreenDmpContainerDependencies,
        com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpMviModule module,
        com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpTelxModule fullscreenDmpTelxModule,
        com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpViewModule fullscreenDmpViewModule,
        com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpViewModelModule fullscreenDmpViewModelModule,
        com.evtetec.dependencyinjection.MviCycleCustomizationModule mviCycleCustomizationModule) {
      Provider<com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpContainerDependencies> fullscreenDmpDependenciesProvider =
          InstanceFactory.create(fullscreenDmpContainerDependencies);
      Provider<com.evtetec.mvi.viewmodel.BreadCrumber> provideBreadCrumberProvider =
          com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpTelxModule_ProvideBreadCrumberFactory.create(
              fullscreenDmpTelxModule, fullscreenDmpDependenciesProvider);
      Provider<com.evtetec.courier.Courier> provideMediaCourierProvider = DoubleCheck.provider(
          com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpTelxModule_ProvideMediaCourierFactory.create(
              fullscreenDmpTelxModule, fullscreenDmpDependenciesProvider));
      Provider<com.evtetec.courier.Courier> provideParentCourierProvider = DoubleCheck.provider(
          com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpTelxModule_ProvideParentCourierFactory.create(
              fullscreenDmpTelxModule, fullscreenDmpDependenciesProvider));
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider =
          DoubleCheck.provider(
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
                  module));
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> provideViewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, provideParentCourierProvider);
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> provideViewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, provideParentCourierProvider);
      Provider<kotlin.jvm.functions.Function0<Unit>> provideShowUnhandledExceptionAlertDialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, provideParentCourierProvider);
      Provider<androidx.fragment.app.FragmentManager> provideSupportFragmentManagerProvider =
          com.evtetec.dependencyinjection.AppCompatActivityExtensionModule_ProvideSupportFragmentManagerFactory.create(
              activity.appCompatActivityExtensionModule, activity.fragmentActivityProvider);
      Provider<android.os.Bundle> provideIntentExtrasProvider =
          com.evtetec.dependencyinjection.ActivityExtensionModule_ProvideIntentExtrasFactory.create(
              activity.activityExtensionModule,
              com.evtetec.dependencyinjection.ActivityExtensionModule_ProvideIntentFactory.create(
                  activity.activityExtensionModule, activity.activityProvider));
      Provider<String> provideAdUnitProvider =
          com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpMviModule_ProvideAdUnitFactory.create(
              module, provideIntentExtrasProvider);
      Provider<com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpView> provideViewProvider = DoubleCheck.provider(
          com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpViewModule_ProvideViewFactory.create(
              fullscreenDmpViewModule, provideSupportFragmentManagerProvider,
              activity.activityHelperProvider,
              com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpMviModule_ProvideUpNavigationPressedObservableFactory.create(
                  module, provideSystemEventRelayProvider),
              provideMediaCourierProvider,
              com.evtetec.dependencyinjection.AppCompatActivityExtensionModule_ProvideSavedStateRegistryFactory.create(
                  activity.appCompatActivityExtensionModule, activity.appCompatActivityProvider),
              provideViewErrorHandlerProvider, provideAdUnitProvider));
      Provider<com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpViewModel> provideViewModelProvider = DoubleCheck.provider(
          com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpViewModelModule_ProvideViewModelFactory.create(
              fullscreenDmpViewModelModule, activity.arg0Provider,
              com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpViewModelModule_ProvidesResultFactoryFactory.create(
                  fullscreenDmpViewModelModule, app.provideDmpAnalyticsAppDataCallbackProvider,
                  com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpMviModule_ProvideConfigAnalyticsFactory.create(
                      module, provideIntentExtrasProvider),
                  com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpMviModule_ProvidePlayLocationFactory.create(
                      module, provideIntentExtrasProvider)),
              com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpViewModelModule_ProvideViewStateFactoryFactory.create(
                  fullscreenDmpViewModelModule),
              com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpViewModelModule_ProvideSideEffectFactoryFactory.create(
                  fullscreenDmpViewModelModule),
              provideViewModelErrorHandlerProvider, provideBreadCrumberProvider));
      Provider<com.evtetec.mvi.MviRouter> provideRouterProvider = DoubleCheck.provider(
          com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpMviModule_ProvideRouterFactory.create(module,
              com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpMviModule_ProvideFullscreenDmpRouterFactory.create(
                  module,
                  com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpViewModelModule_ProvideChildViewModelProviderFactory.create(
                      fullscreenDmpViewModelModule, provideSupportFragmentManagerProvider),
                  provideMediaCourierProvider, provideAdUnitProvider)));
      Provider<com.evtetec.mvi.MviCycle> provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) provideViewProvider, (Provider) provideViewModelProvider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  mviCycleCustomizationModule),
              provideRouterProvider, provideBreadCrumberProvider));
      Provider<Set<io.reactivex.Observable<com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpIntent>>> setOfObservableOfFullscreenDmpIntentProvider =
          SetFactory.<io.reactivex.Observable<com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpIntent>>builder(2, 0)
              .addProvider(DoubleCheck.provider(
                  com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpMviModule_ProvideInitialIntentSourceFactory.create(module,
                      com.evtetec.dependencyinjection.AppCompatActivityExtensionModule_ProvideViewModelStoreOwnerFactory.create(
                          activity.appCompatActivityExtensionModule, activity.appCompatActivityProvider),
                      com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpMviModule_ProvideInitialIntentFactory.create(module,
                          com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpMviModule_ProvideMediaContentFactory.create(
                              module, provideIntentExtrasProvider),
                          com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpMviModule_ProvidePlaylistContentFactory.create(
                              module, provideIntentExtrasProvider),
                          com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpMviModule_ProvidePlaylistRequestParamsFactory.create(
                              module, provideIntentExtrasProvider)))))
              .addProvider(
                  com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpMviModule_ProvideConfigurationChangedObservableFactory.create(
                      module, provideSystemEventRelayProvider))
              .build();
      Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) provideViewModelProvider, provideParentCourierProvider,
                  provideShowUnhandledExceptionAlertDialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) provideViewProvider, provideParentCourierProvider,
                  provideShowUnhandledExceptionAlertDialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) setOfObservableOfFullscreenDmpIntentProvider,
                  (Provider) provideViewProvider, provideViewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) provideViewProvider,
              provideLifecycleEventRelayProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.evtetec.mvi.AndroidMviCycleFacade<com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpIntent, com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpViewState> getMviCycleFacade(
        ) {
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
      return provideSystemEventRelayProvider.get();
    }
  }

  private static final class TveLoginActivitySubcomponentFactory implements com.evtetec.mediaplayer.gateway.mvpd.TveLoginActivityModule_ProvideTveLoginActivity.TveLoginActivitySubcomponent.Factory {
    private final FantasyApplicationComponentImpl app;

    private TveLoginActivitySubcomponentFactory(FantasyApplicationComponentImpl app) {
      this.app = app;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      Preconditions.checkNotNull(arg0);
      return new TveLoginActivitySubcomponentImpl(app, (com.evtetec.mediaplayer.gateway.mvpd.TveLoginActivity) arg0);
    }
  }

  /**
   * Injects one TveLoginActivity (TveLoginActivityModule contributes it): the application's
   * injector, the application courier, and the watch SDK and provider login record that
   * FantasyCommonModule provides once for the application.
   */
  private static final class TveLoginActivitySubcomponentImpl implements com.evtetec.mediaplayer.gateway.mvpd.TveLoginActivityModule_ProvideTveLoginActivity.TveLoginActivitySubcomponent {
    private final FantasyApplicationComponentImpl app;

    private TveLoginActivitySubcomponentImpl(FantasyApplicationComponentImpl app,
        com.evtetec.mediaplayer.gateway.mvpd.TveLoginActivity arg0) {
      this.app = app;
    }

    @Override
    public void inject(Object arg0) {
      injectTveLoginActivity((com.evtetec.mediaplayer.gateway.mvpd.TveLoginActivity) arg0);
    }

    private com.evtetec.mediaplayer.gateway.mvpd.TveLoginActivity injectTveLoginActivity(
        com.evtetec.mediaplayer.gateway.mvpd.TveLoginActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          app.dispatchingAndroidInjectorOfObject());
      com.evtetec.mediaplayer.gateway.mvpd.TveLoginActivity_MembersInjector.injectCourier(instance,
          app.provideApplicationCourierProvider.get());
      com.evtetec.mediaplayer.gateway.mvpd.TveLoginActivity_MembersInjector.injectProviderLoginStatusRelay(
          instance, app.provideTveAccountRepositoryProvider.get());
      com.evtetec.mediaplayer.gateway.mvpd.TveLoginActivity_MembersInjector.injectWatchSdkService(
          instance, app.provideTveWatchSdkProvider.get());
      return instance;
    }
  }

  private static final class MultichannelVideoProviderDistributorActivitySubcomponentFactory implements com.evtetec.mediaplayer.gateway.mvpd.MultichannelVideoProviderDistributorActivityModule_ProvideMultichannelVideoProviderDistributorActivity.MultichannelVideoProviderDistributorActivitySubcomponent.Factory {
    private final FantasyApplicationComponentImpl app;

    private MultichannelVideoProviderDistributorActivitySubcomponentFactory(
        FantasyApplicationComponentImpl app) {
      this.app = app;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      Preconditions.checkNotNull(arg0);
      return new MultichannelVideoProviderDistributorActivitySubcomponentImpl(app, (com.evtetec.mediaplayer.gateway.mvpd.MultichannelVideoProviderDistributorActivity) arg0);
    }
  }

  /**
   * Injects one MultichannelVideoProviderDistributorActivity (the provider picker, which
   * MultichannelVideoProviderDistributorActivityModule contributes): the application's injector, the
   * application courier, and the watch SDK and provider login status relay that the application
   * holds once.
   */
  private static final class MultichannelVideoProviderDistributorActivitySubcomponentImpl implements com.evtetec.mediaplayer.gateway.mvpd.MultichannelVideoProviderDistributorActivityModule_ProvideMultichannelVideoProviderDistributorActivity.MultichannelVideoProviderDistributorActivitySubcomponent {
    private final FantasyApplicationComponentImpl app;

    private MultichannelVideoProviderDistributorActivitySubcomponentImpl(
        FantasyApplicationComponentImpl app,
        com.evtetec.mediaplayer.gateway.mvpd.MultichannelVideoProviderDistributorActivity arg0) {
      this.app = app;
    }

    @Override
    public void inject(Object arg0) {
      injectMultichannelVideoProviderDistributorActivity((com.evtetec.mediaplayer.gateway.mvpd.MultichannelVideoProviderDistributorActivity) arg0);
    }

    private com.evtetec.mediaplayer.gateway.mvpd.MultichannelVideoProviderDistributorActivity injectMultichannelVideoProviderDistributorActivity(
        com.evtetec.mediaplayer.gateway.mvpd.MultichannelVideoProviderDistributorActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          app.dispatchingAndroidInjectorOfObject());
      com.evtetec.mediaplayer.gateway.mvpd.MultichannelVideoProviderDistributorActivity_MembersInjector.injectCourier(
          instance, app.provideApplicationCourierProvider.get());
      com.evtetec.mediaplayer.gateway.mvpd.MultichannelVideoProviderDistributorActivity_MembersInjector.injectWatchSdkService(
          instance, app.provideWatchSdkServiceProvider.get());
      com.evtetec.mediaplayer.gateway.mvpd.MultichannelVideoProviderDistributorActivity_MembersInjector.injectProviderLoginStatusRelay(
          instance, app.provideProviderLoginStatusRelayProvider.get());
      return instance;
    }
  }

  private static final class TveAccountInfoActivitySubcomponentFactory implements AndroidInjector.Factory<com.solrotix.watchsdk.TveAccountInfoActivity> {
    private final FantasyApplicationComponentImpl app;

    private TveAccountInfoActivitySubcomponentFactory(FantasyApplicationComponentImpl app) {
      this.app = app;
    }

    @Override
    public AndroidInjector<com.solrotix.watchsdk.TveAccountInfoActivity> create(
        com.solrotix.watchsdk.TveAccountInfoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TveAccountInfoActivitySubcomponentImpl(app, arg0);
    }
  }

  /**
   * Injects one TveAccountInfoActivity (the linked provider's account): the application's
   * injector, the root courier, the string helper, and the application's watch SDK and provider
   * login status relay.
   */
  private static final class TveAccountInfoActivitySubcomponentImpl implements AndroidInjector<com.solrotix.watchsdk.TveAccountInfoActivity> {
    private final FantasyApplicationComponentImpl app;

    private TveAccountInfoActivitySubcomponentImpl(FantasyApplicationComponentImpl app,
        com.solrotix.watchsdk.TveAccountInfoActivity arg0) {
      this.app = app;
    }

    @Override
    public void inject(com.solrotix.watchsdk.TveAccountInfoActivity arg0) {
      injectTveAccountInfoActivity(arg0);
    }

    private com.solrotix.watchsdk.TveAccountInfoActivity injectTveAccountInfoActivity(
        com.solrotix.watchsdk.TveAccountInfoActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          app.dispatchingAndroidInjectorOfObject());
      com.solrotix.watchsdk.TveAccountInfoActivity_MembersInjector.injectCourier(instance,
          app.provideCourierRootProvider.get());
      com.solrotix.watchsdk.TveAccountInfoActivity_MembersInjector.injectStringHelper(instance,
          app.stringHelper());
      com.solrotix.watchsdk.TveAccountInfoActivity_MembersInjector.injectWatchSdkService(instance,
          app.provideWatchSdkServiceProvider.get());
      com.solrotix.watchsdk.TveAccountInfoActivity_MembersInjector.injectLoginStatusRelay(instance,
          app.provideProviderLoginStatusRelayProvider.get());
      return instance;
    }
  }

  private static final class SubscriptionsActivitySubcomponentFactory implements com.solrotix.fantasy.injection.SubscriptionsActivitySubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private SubscriptionsActivitySubcomponentFactory(FantasyApplicationComponentImpl app) {
      this.app = app;
    }

    @Override
    public com.solrotix.fantasy.injection.SubscriptionsActivitySubcomponent create(
        com.evtetec.paywall.paywall.subscriptions.SubscriptionsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SubscriptionsActivitySubcomponentImpl(app, arg0);
    }
  }

  /**
   * Injects one SubscriptionsActivity (ActivityScope): the application's injector and the
   * SubscriptionsSubcomponent that SubscriptionsModule builds. Its SubscriptionsContainerDependencies
   * join the telemetry and service subcomponents with the application's entitlement manager,
   * string helper and OneID service.
   */
  private static final class SubscriptionsActivitySubcomponentImpl implements com.solrotix.fantasy.injection.SubscriptionsActivitySubcomponent {
    private final FantasyApplicationComponentImpl app;

    private final com.evtetec.paywall.paywall.subscriptions.SubscriptionsActivity activity;

    private final com.evtetec.dependencyinjection.ActivityExtensionModule activityExtensionModule =
        new com.evtetec.dependencyinjection.ActivityExtensionModule();

    private final com.evtetec.dependencyinjection.ActivityHelperModule activityHelperModule =
        new com.evtetec.dependencyinjection.ActivityHelperModule();

    private final com.evtetec.dependencyinjection.AppCompatActivityExtensionModule appCompatActivityExtensionModule =
        new com.evtetec.dependencyinjection.AppCompatActivityExtensionModule();

    private final com.evtetec.dependencyinjection.MviToolbarActivityExtensionModule mviToolbarActivityExtensionModule =
        new com.evtetec.dependencyinjection.MviToolbarActivityExtensionModule();

    private final com.solrotix.fantasy.injection.SubscriptionsModule subscriptionsModule =
        new com.solrotix.fantasy.injection.SubscriptionsModule();

    private final SubscriptionsActivitySubcomponentImpl subscriptionsActivitySubcomponentImpl = this;

    private Provider<com.evtetec.paywall.paywall.subscriptions.SubscriptionsActivity> subscriptionsActivityProvider;

    private Provider<Activity> activityProvider;

    private Provider<androidx.appcompat.app.AppCompatActivity> appCompatActivityProvider;

    private Provider<com.evtetec.mvi.MviToolbarActivity<?>> mviToolbarActivityProvider;

    private Provider<com.evtetec.helper.activity.ActivityHelper> activityHelperProvider;

    private Provider<com.evtetec.helper.activity.DialogHelper> provideDialogHelperProvider;

    private Provider<com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsContainerDependencies> subscriptionsContainerDependenciesProvider;

    private Provider<com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsSubcomponent> subcomponentProvider;

    private SubscriptionsActivitySubcomponentImpl(FantasyApplicationComponentImpl app,
        com.evtetec.paywall.paywall.subscriptions.SubscriptionsActivity activity) {
      this.app = app;
      this.activity = activity;
      initialize();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      Provider<com.evtetec.paywall.paywall.subscriptions.SubscriptionsActivity> arg0Provider =
          InstanceFactory.create(activity);
      this.subscriptionsActivityProvider = arg0Provider;
      this.activityProvider = (Provider) arg0Provider;
      this.appCompatActivityProvider = (Provider) arg0Provider;
      this.mviToolbarActivityProvider = (Provider) arg0Provider;
      this.activityHelperProvider = DoubleCheck.provider(
          com.evtetec.helper.activity.ActivityHelper_Factory.create(activityProvider));
      this.provideDialogHelperProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.ActivityHelperModule_ProvideDialogHelperFactory.create(
              activityHelperModule, activityProvider, activityHelperProvider,
              app.providerStringHelperProvider));
      this.subscriptionsContainerDependenciesProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.injection.SubscriptionsContainerDependenciesFactory(
              subscriptionsModule, app.provideTelemetrySubcomponentProvider,
              app.provideServiceSubcomponentProvider, app.provideBaseUserEntitlementProvider,
              app.providerStringHelperProvider, app.provideOneIdServiceProvider));
      this.subcomponentProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.injection.SubscriptionsSubcomponentFactory(subscriptionsModule,
              new Provider<com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsSubcomponent.Builder>() {
                @Override
                public com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsSubcomponent.Builder get() {
                  return new SubscriptionsSubcomponentBuilder(app,
                      subscriptionsActivitySubcomponentImpl);
                }
              }));
    }

    @Override
    public void inject(com.evtetec.paywall.paywall.subscriptions.SubscriptionsActivity arg0) {
      injectSubscriptionsActivity(arg0);
    }

    private com.evtetec.paywall.paywall.subscriptions.SubscriptionsActivity injectSubscriptionsActivity(
        com.evtetec.paywall.paywall.subscriptions.SubscriptionsActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          app.dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviActivity_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, subcomponentProvider.get());
      return instance;
    }
  }

  private static final class SubscriptionsSubcomponentBuilder implements com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsSubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final SubscriptionsActivitySubcomponentImpl activity;

    private SubscriptionsSubcomponentBuilder(FantasyApplicationComponentImpl app,
        SubscriptionsActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsSubcomponent build() {
      return new SubscriptionsSubcomponentImpl(app, activity);
    }
  }

  /**
   * One MVI cycle of the subscriptions screen (MviScope): SubscriptionsView, SubscriptionsViewModel
   * and SubscriptionsRouter joined by the cycle that SubscriptionsMviModule builds, connected with
   * Initialize and reconnected with Reinitialize; activity results and configuration changes come
   * in as intents. The parent courier and bread crumber are the container dependencies'.
   */
  private static final class SubscriptionsSubcomponentImpl extends com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsSubcomponent {
    private Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private SubscriptionsSubcomponentImpl(FantasyApplicationComponentImpl app,
        SubscriptionsActivitySubcomponentImpl activity) {
      com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsMviModule module =
          new com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsMviModule();
      com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsViewModule viewModule =
          new com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsViewModule();
      com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsViewModelModule viewModelModule =
          new com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsViewModelModule();
      Provider dependenciesProvider = activity.subscriptionsContainerDependenciesProvider;
      Provider<Courier> provideParentCourierProvider =
          com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsMviModule_ProvideParentCourierFactory.create(
              module, dependenciesProvider);
      Provider<BreadCrumber> breadCrumberProvider =
          com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsMviModule_ProvideBreadCrumberFactory.create(
              module, dependenciesProvider);
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider =
          DoubleCheck.provider(
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
                  module));
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, provideParentCourierProvider);
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, provideParentCourierProvider);
      Provider<kotlin.jvm.functions.Function0<Unit>> dialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, provideParentCourierProvider);
      Provider intentExtrasProvider =
          com.evtetec.dependencyinjection.ActivityExtensionModule_ProvideIntentExtrasFactory.create(
              activity.activityExtensionModule,
              com.evtetec.dependencyinjection.ActivityExtensionModule_ProvideIntentFactory.create(
                  activity.activityExtensionModule, activity.activityProvider));
      Provider<Object> subscriptionsViewProvider = DoubleCheck.provider((Provider)
          com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsViewModule_ProvideViewFactory.create(
              viewModule, dependenciesProvider, activity.activityProvider,
              com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsViewModule_ProvideSubscriptionsAdapterFactory.create(
                  viewModule,
                  com.evtetec.dependencyinjection.ActivityHelperModule_ProviderThemedDrawableHelperFactory.create(
                      activity.activityHelperModule, activity.activityProvider)),
              com.evtetec.dependencyinjection.MviToolbarActivityExtensionModule_ProvideToolbarHelperFactory.create(
                  activity.mviToolbarActivityExtensionModule, activity.mviToolbarActivityProvider),
              activity.activityHelperProvider,
              com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsViewModule_ProvideUpNavigationPressedObservableFactory.create(
                  viewModule, provideSystemEventRelayProvider),
              com.evtetec.paywall.paywall.nudge.ToastHelper_Factory.create(activity.activityProvider,
                  com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsViewModule_ProvideToastCreatorFactory.create(
                      viewModule, activity.activityProvider)),
              activity.provideDialogHelperProvider,
              com.evtetec.dependencyinjection.ActivityHelperModule_ProviderThemedColorHelperFactory.create(
                  activity.activityHelperModule, activity.activityProvider),
              com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsMviModule_ProvideDarkModeFeatureEnabledFactory.create(
                  module, intentExtrasProvider),
              com.evtetec.dependencyinjection.AppCompatActivityExtensionModule_ProvideSavedStateRegistryFactory.create(
                  activity.appCompatActivityExtensionModule, activity.appCompatActivityProvider),
              viewErrorHandlerProvider));
      Provider<Object> subscriptionsViewModelProvider = DoubleCheck.provider((Provider)
          com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsViewModelModule_ProvideViewModelFactory.create(
              viewModelModule, activity.subscriptionsActivityProvider, dependenciesProvider,
              com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsViewModelModule_ProvideResultFactoryFactory.create(
                  viewModelModule, dependenciesProvider),
              com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsViewModelModule_ProvideViewStateFactoryFactory.create(
                  viewModelModule),
              com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsViewModelModule_ProvideSideEffectFactoryFactory.create(
                  viewModelModule),
              viewModelErrorHandlerProvider));
      Provider<com.evtetec.mvi.MviRouter> provideRouterProvider = DoubleCheck.provider((Provider)
          com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsMviModule_ProvideRouterFactory.create(
              module, dependenciesProvider, activity.subscriptionsActivityProvider));
      Provider<com.evtetec.mvi.MviCycle> provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) subscriptionsViewProvider, (Provider) subscriptionsViewModelProvider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  new com.evtetec.dependencyinjection.MviCycleCustomizationModule()),
              provideRouterProvider, breadCrumberProvider));
      Provider<Set<io.reactivex.Observable<com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsIntent>>> additionalSourcesProvider =
          SetFactory.<io.reactivex.Observable<com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsIntent>>builder(3, 0)
              .addProvider(DoubleCheck.provider((Provider)
                  com.evtetec.dependencyinjection.AndroidMviCycleConnectIntentSourceModule_ProvideInitialIntentSourceFactory.create(
                      module,
                      com.evtetec.dependencyinjection.AppCompatActivityExtensionModule_ProvideViewModelStoreOwnerFactory.create(
                          activity.appCompatActivityExtensionModule, activity.appCompatActivityProvider),
                      com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsMviModule_ProvideInitialIntentFactory.create(
                          module),
                      com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsMviModule_ProvideReconnectIntentFactory.create(
                          module))))
              .addProvider((Provider)
                  com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsMviModule_ProvideActivityResultObservableFactory.create(
                      module, provideSystemEventRelayProvider))
              .addProvider((Provider)
                  com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsMviModule_ProvideConfigurationChangedObservableFactory.create(
                      module, provideSystemEventRelayProvider))
              .build();
      Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) subscriptionsViewModelProvider, provideParentCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) subscriptionsViewProvider, provideParentCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) additionalSourcesProvider, (Provider) subscriptionsViewProvider,
                  viewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) subscriptionsViewProvider,
              provideLifecycleEventRelayProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.evtetec.mvi.AndroidMviCycleFacade<com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsIntent, com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsViewState> getMviCycleFacade(
        ) {
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
      return provideSystemEventRelayProvider.get();
    }
  }

  private static final class CommerceContainerActivitySubcomponentFactory implements com.solrotix.fantasy.injection.CommerceContainerActivitySubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private CommerceContainerActivitySubcomponentFactory(FantasyApplicationComponentImpl app) {
      this.app = app;
    }

    @Override
    public com.solrotix.fantasy.injection.CommerceContainerActivitySubcomponent create(
        com.evtetec.commerce.container.CommerceContainerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CommerceContainerActivitySubcomponentImpl(app, arg0);
    }
  }

  /**
   * Injects one CommerceContainerActivity (CommerceScope): the application's injector and the
   * CommerceContainerMviSubComponent that CommerceModule builds over the container's
   * CommerceContainerDependencies. Those join the service and telemetry subcomponents with the
   * commerce configuration and the commerce component catalog (CommerceDependenciesModule); the
   * catalog's group components render through the catalog itself. The commerce courier wraps the
   * application courier with this activity's commerce context.
   */
  private static final class CommerceContainerActivitySubcomponentImpl implements com.solrotix.fantasy.injection.CommerceContainerActivitySubcomponent {
    private final FantasyApplicationComponentImpl app;

    private final com.evtetec.commerce.container.CommerceContainerActivity activity;

    private final com.evtetec.dependencyinjection.ActivityExtensionModule activityExtensionModule =
        new com.evtetec.dependencyinjection.ActivityExtensionModule();

    private final com.evtetec.dependencyinjection.ActivityHelperModule activityHelperModule =
        new com.evtetec.dependencyinjection.ActivityHelperModule();

    private final com.evtetec.dependencyinjection.AppCompatActivityExtensionModule appCompatActivityExtensionModule =
        new com.evtetec.dependencyinjection.AppCompatActivityExtensionModule();

    private final com.evtetec.commerce.container.injection.CommerceModule commerceModule =
        new com.evtetec.commerce.container.injection.CommerceModule();

    private final com.solrotix.fantasy.injection.CommerceDependenciesModule commerceDependenciesModule =
        new com.solrotix.fantasy.injection.CommerceDependenciesModule() {
        };

    private final com.solrotix.fantasy.injection.CommerceNavigationModule commerceNavigationModule =
        new com.solrotix.fantasy.injection.CommerceNavigationModule();

    private final CommerceContainerActivitySubcomponentImpl commerceContainerActivitySubcomponentImpl = this;

    private Provider<Activity> activityProvider;

    private Provider<androidx.fragment.app.FragmentActivity> fragmentActivityProvider;

    private Provider<androidx.appcompat.app.AppCompatActivity> appCompatActivityProvider;

    private Provider<com.evtetec.helper.activity.ActivityHelper> activityHelperProvider;

    private Provider<com.evtetec.helper.activity.DialogHelper> provideDialogHelperProvider;

    private Provider<androidx.fragment.app.FragmentManager> provideSupportFragmentManagerProvider;

    private Provider<com.evtetec.purchase.CommerceContextBuilder> commerceContextBuilderProvider;

    private Provider<Courier> commerceCourierProvider;

    private Provider<Object> commerceNavigatorProvider;

    private Provider<com.evtetec.commerce.container.injection.CommerceContainerDependencies> commerceContainerDependenciesProvider;

    private Provider<com.evtetec.commerce.container.injection.CommerceContainerMviSubComponent> subcomponentProvider;

    private CommerceContainerActivitySubcomponentImpl(FantasyApplicationComponentImpl app,
        com.evtetec.commerce.container.CommerceContainerActivity activity) {
      this.app = app;
      this.activity = activity;
      initialize();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      Provider<com.evtetec.commerce.container.CommerceContainerActivity> arg0Provider =
          InstanceFactory.create(activity);
      this.activityProvider = (Provider) arg0Provider;
      this.fragmentActivityProvider = (Provider) arg0Provider;
      this.appCompatActivityProvider = (Provider) arg0Provider;
      this.activityHelperProvider = DoubleCheck.provider(
          com.evtetec.helper.activity.ActivityHelper_Factory.create(activityProvider));
      this.provideDialogHelperProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.ActivityHelperModule_ProvideDialogHelperFactory.create(
              activityHelperModule, activityProvider, activityHelperProvider,
              app.providerStringHelperProvider));
      this.provideSupportFragmentManagerProvider =
          com.evtetec.dependencyinjection.AppCompatActivityExtensionModule_ProvideSupportFragmentManagerFactory.create(
              appCompatActivityExtensionModule, fragmentActivityProvider);
      this.commerceContextBuilderProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.injection.CommerceContextBuilderFactory(
              new com.solrotix.fantasy.injection.PaywallModule2()));
      this.commerceCourierProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.injection.CourierFactory(commerceNavigationModule,
              app.provideApplicationCourierProvider, commerceContextBuilderProvider));
      this.commerceNavigatorProvider = new Provider<Object>() {
        @Override
        public Object get() {
          return new com.evtetec.commerce.container.CommerceActivityNavigator(activity);
        }
      };
      final Provider<com.evtetec.commerce.container.configuration.CommerceContainerConfiguration> configurationProvider =
          new com.solrotix.fantasy.injection.CommerceContainerConfigurationFactory(
              commerceNavigationModule);
      final DelegateFactory<com.evtetec.prism.card.ComponentCatalog> componentCatalogProvider =
          new DelegateFactory<>();
      DelegateFactory.setDelegate(componentCatalogProvider, DoubleCheck.provider(
          new Provider<com.evtetec.prism.card.ComponentCatalog>() {
            @Override
            public com.evtetec.prism.card.ComponentCatalog get() {
              return commerceDependenciesModule.providesComponentCatalog(
                  activityHelperProvider.get(), configurationProvider.get(),
                  componentCatalogProvider);
            }
          }));
      this.commerceContainerDependenciesProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.injection.CommerceContainerDependenciesFactory(
              commerceNavigationModule, app.provideServiceSubcomponentProvider,
              app.provideTelemetrySubcomponentProvider, configurationProvider,
              componentCatalogProvider));
      this.subcomponentProvider = DoubleCheck.provider(
          com.evtetec.commerce.container.injection.CommerceModule_SubcomponentFactory.create(
              commerceModule,
              new Provider<com.evtetec.commerce.container.injection.CommerceContainerMviSubComponent.Builder>() {
                @Override
                public com.evtetec.commerce.container.injection.CommerceContainerMviSubComponent.Builder get() {
                  return new CommerceContainerMviSubComponentBuilder(app,
                      commerceContainerActivitySubcomponentImpl);
                }
              },
              commerceContainerDependenciesProvider));
    }

    @Override
    public void inject(com.evtetec.commerce.container.CommerceContainerActivity arg0) {
      injectCommerceContainerActivity(arg0);
    }

    private com.evtetec.commerce.container.CommerceContainerActivity injectCommerceContainerActivity(
        com.evtetec.commerce.container.CommerceContainerActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
          dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviActivity_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, subcomponentProvider.get());
      return instance;
    }

    /**
     * The application's injector factories plus the commerce screens that the container shows,
     * which need the container's dependencies.
     */
    @SuppressWarnings("unchecked")
    DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> map =
          new java.util.LinkedHashMap<>(app.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf());
      map.put(com.evtetec.commerce.screen.ScreenFragment.class,
          (javax.inject.Provider) new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new ScreenFragmentSubcomponentFactory(app, commerceContainerActivitySubcomponentImpl);
            }
          });
      map.put(com.evtetec.commerce.screen.ScreenBottomSheetFragment.class,
          (javax.inject.Provider) new Provider<AndroidInjector.Factory<?>>() {
            @Override
            public AndroidInjector.Factory<?> get() {
              return new ScreenBottomSheetFragmentSubcomponentFactory(app,
                  commerceContainerActivitySubcomponentImpl);
            }
          });
      return DispatchingAndroidInjector_Factory.newInstance(map,
          Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  private static final class CommerceContainerMviSubComponentBuilder implements com.evtetec.commerce.container.injection.CommerceContainerMviSubComponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final CommerceContainerActivitySubcomponentImpl activity;

    private com.evtetec.commerce.container.injection.CommerceContainerDependencies commerceContainerDependencies;

    private CommerceContainerMviSubComponentBuilder(FantasyApplicationComponentImpl app,
        CommerceContainerActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public CommerceContainerMviSubComponentBuilder commerceDependencies(
        com.evtetec.commerce.container.injection.CommerceContainerDependencies commerceContainerDependencies) {
      this.commerceContainerDependencies = Preconditions.checkNotNull(commerceContainerDependencies);
      return this;
    }

    @Override
    public com.evtetec.commerce.container.injection.CommerceContainerMviSubComponent build() {
      Preconditions.checkBuilderRequirement(commerceContainerDependencies,
          com.evtetec.commerce.container.injection.CommerceContainerDependencies.class);
      return new CommerceContainerMviSubComponentImpl(app, activity, commerceContainerDependencies);
    }
  }

  /**
   * One MVI cycle of the commerce container (MviScope): CommerceContainerView,
   * CommerceContainerViewModel and CommerceContainerRouter joined by the cycle that
   * CommerceContainerMviModule builds over the launching intent's container, paywall arguments and
   * decision context. The parent courier and bread crumber are the container dependencies'.
   */
  private static final class CommerceContainerMviSubComponentImpl extends com.evtetec.commerce.container.injection.CommerceContainerMviSubComponent {
    private Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private CommerceContainerMviSubComponentImpl(FantasyApplicationComponentImpl app,
        CommerceContainerActivitySubcomponentImpl activity,
        com.evtetec.commerce.container.injection.CommerceContainerDependencies dependencies) {
      com.evtetec.commerce.container.injection.CommerceContainerMviModule module =
          new com.evtetec.commerce.container.injection.CommerceContainerMviModule();
      com.evtetec.commerce.container.injection.CommerceContainerViewModule viewModule =
          new com.evtetec.commerce.container.injection.CommerceContainerViewModule();
      com.evtetec.commerce.container.injection.CommerceContainerViewModelModule viewModelModule =
          new com.evtetec.commerce.container.injection.CommerceContainerViewModelModule();
      Provider dependenciesProvider = InstanceFactory.create(dependencies);
      Provider<Courier> provideParentCourierProvider =
          com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetCourierFactory.create(
              dependencies);
      Provider<BreadCrumber> breadCrumberProvider =
          com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetBreadCrumberFactory.create(
              dependencies);
      Provider identityProvider =
          com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetIdentityProviderFactory.create(
              dependencies);
      Provider entitlementRepositoryProvider =
          com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetEntitlementRepositoryFactory.create(
              dependencies);
      Provider accountHoldRepositoryProvider =
          com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetAccountHoldRepositoryFactory.create(
              dependencies);
      Provider tokenRepositoryProvider =
          com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetTokenRepositoryFactory.create(
              dependencies);
      Provider introductoryOfferProvider =
          com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetIntroductoryOfferFactory.create(
              dependencies);
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider =
          DoubleCheck.provider(
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
                  module));
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, provideParentCourierProvider);
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, provideParentCourierProvider);
      Provider<kotlin.jvm.functions.Function0<Unit>> dialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, provideParentCourierProvider);
      Provider intentExtrasProvider =
          com.evtetec.dependencyinjection.ActivityExtensionModule_ProvideIntentExtrasFactory.create(
              activity.activityExtensionModule,
              com.evtetec.dependencyinjection.ActivityExtensionModule_ProvideIntentFactory.create(
                  activity.activityExtensionModule, activity.activityProvider));
      Provider screensProvider =
          com.evtetec.commerce.container.injection.CommerceContainerMviModule_ProvideScreensFactory.create(
              module, intentExtrasProvider);
      Provider paywallProvider =
          com.evtetec.commerce.container.injection.CommerceContainerMviModule_ProvidePaywallFactory.create(
              module, intentExtrasProvider);
      Provider decisionEngineProvider = DoubleCheck.provider((Provider)
          com.evtetec.commerce.container.injection.CommerceContainerMviModule_ProvideDecisionEngineFactory.create(
              module, screensProvider,
              com.evtetec.commerce.container.injection.CommerceContainerMviModule_ProvideDefaultDecisionContextFactory.create(
                  module,
                  com.evtetec.commerce.container.injection.CommerceContainerMviModule_ProvideDecisionContextFactory.create(
                      module, intentExtrasProvider))));
      Provider commerceEventMapperProvider = DoubleCheck.provider((Provider)
          com.evtetec.commerce.container.injection.CommerceContainerMviModule_ProvideCommerceDecisionMapperFactory.create(
              module, identityProvider, decisionEngineProvider, entitlementRepositoryProvider,
              provideSystemEventRelayProvider, accountHoldRepositoryProvider,
              com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetDecisionEngineEntitlementUpdateActionFactory.create(
                  dependencies),
              com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetCommerceContainerConfigurationFactory.create(
                  dependencies),
              com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetUserEligibilityFactory.create(
                  dependencies),
              introductoryOfferProvider, paywallProvider,
              com.evtetec.commerce.container.injection.CommerceContainerMviModule_ProvidesBillingClientFactory.create(
                  module, app.provideApplicationProvider),
              tokenRepositoryProvider));
      Provider<Object> commerceContainerViewProvider = DoubleCheck.provider((Provider)
          com.evtetec.commerce.container.injection.CommerceContainerViewModule_ProvideViewFactory.create(
              viewModule, activity.activityProvider, activity.provideSupportFragmentManagerProvider,
              com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetPurchaseProviderFactory.create(
                  dependencies),
              com.evtetec.commerce.container.injection.CommerceContainerViewModule_ProvideViewHelpersFactory.create(
                  viewModule,
                  com.evtetec.dependencyinjection.ActivityHelperModule_ProviderThemedDrawableHelperFactory.create(
                      activity.activityHelperModule, activity.activityProvider),
                  com.evtetec.dependencyinjection.ActivityHelperModule_ProviderThemedColorHelperFactory.create(
                      activity.activityHelperModule, activity.activityProvider),
                  app.providerStringHelperProvider),
              com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetPurchaseActivatorFactory.create(
                  dependencies),
              activity.commerceContextBuilderProvider, activity.commerceCourierProvider,
              com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetPurchaseHistoryRepositoryFactory.create(
                  dependencies),
              introductoryOfferProvider,
              com.evtetec.dependencyinjection.AppCompatActivityExtensionModule_ProvideSavedStateRegistryFactory.create(
                  activity.appCompatActivityExtensionModule, activity.appCompatActivityProvider),
              viewErrorHandlerProvider,
              com.evtetec.commerce.container.injection.CommerceContainerMviModule_ProvideMaterialAlertModalFactory.create(
                  module, activity.provideSupportFragmentManagerProvider),
              dependenciesProvider, activity.activityHelperProvider));
      Provider<Object> commerceContainerViewModelProvider = DoubleCheck.provider((Provider)
          com.evtetec.commerce.container.injection.CommerceContainerViewModelModule_ProvideViewModelFactory.create(
              viewModelModule, activity.fragmentActivityProvider,
              (Provider) com.evtetec.commerce.container.injection.CommerceContainerViewModelModule_ProvidesResultFactoryFactory.create(
                  viewModelModule, decisionEngineProvider, entitlementRepositoryProvider,
                  commerceEventMapperProvider,
                  com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetPaywallRepositoryFactory.create(
                      dependencies),
                  tokenRepositoryProvider, introductoryOfferProvider, activity.commerceCourierProvider,
                  activity.commerceContextBuilderProvider),
              (Provider) com.evtetec.commerce.container.injection.CommerceContainerViewModelModule_ProvideViewStateFactoryFactory.create(
                  viewModelModule, activity.commerceCourierProvider,
                  activity.commerceContextBuilderProvider),
              (Provider) com.evtetec.commerce.container.injection.CommerceContainerViewModelModule_ProvideSideEffectFactoryFactory.create(
                  viewModelModule, activity.commerceCourierProvider),
              viewModelErrorHandlerProvider, breadCrumberProvider));
      Provider<com.evtetec.mvi.MviRouter> provideRouterProvider = DoubleCheck.provider((Provider)
          com.evtetec.commerce.container.injection.CommerceContainerMviModule_ProvideRouterFactory.create(
              module,
              (Provider) com.evtetec.commerce.container.injection.CommerceContainerMviModule_ProvideCommerceRouterFactory.create(
                  module, activity.activityHelperProvider,
                  com.evtetec.commerce.container.injection.CommerceContainerViewModelModule_ProvideChildViewModelProviderFactory.create(
                      viewModelModule, activity.provideSupportFragmentManagerProvider),
                  (Provider) commerceContainerViewProvider, activity.provideDialogHelperProvider,
                  identityProvider, activity.appCompatActivityProvider, app.providerStringHelperProvider,
                  (Provider) activity.commerceNavigatorProvider, activity.commerceCourierProvider)));
      Provider<com.evtetec.mvi.MviCycle> provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) commerceContainerViewProvider, (Provider) commerceContainerViewModelProvider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  new com.evtetec.dependencyinjection.MviCycleCustomizationModule()),
              provideRouterProvider, breadCrumberProvider));
      Provider<Set<io.reactivex.Observable<com.evtetec.commerce.container.view.CommerceContainerIntent>>> additionalSourcesProvider =
          SetFactory.<io.reactivex.Observable<com.evtetec.commerce.container.view.CommerceContainerIntent>>builder(5, 0)
              .addProvider(DoubleCheck.provider((Provider)
                  com.evtetec.commerce.container.injection.CommerceContainerMviModule_ProvideMviCycleConnectIntentSourceFactory.create(
                      module,
                      com.evtetec.dependencyinjection.AppCompatActivityExtensionModule_ProvideViewModelStoreOwnerFactory.create(
                          activity.appCompatActivityExtensionModule, activity.appCompatActivityProvider),
                      screensProvider, paywallProvider)))
              .addProvider((Provider)
                  com.evtetec.commerce.container.injection.CommerceContainerMviModule_ProvideAccountHoldRefreshFactory.create(
                      module, provideLifecycleEventRelayProvider, accountHoldRepositoryProvider))
              .addProvider((Provider)
                  com.evtetec.commerce.container.injection.CommerceContainerMviModule_ProvideEnablePaywallFactory.create(
                      module, provideLifecycleEventRelayProvider))
              .addProvider((Provider)
                  com.evtetec.commerce.container.injection.CommerceContainerMviModule_ProvideOnNewIntentObservableFactory.create(
                      module, provideSystemEventRelayProvider))
              .addProvider((Provider)
                  com.evtetec.commerce.container.injection.CommerceContainerMviModule_ProvideBackPressedObservableFactory.create(
                      module, provideSystemEventRelayProvider))
              .build();
      Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) commerceContainerViewModelProvider, provideParentCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) commerceContainerViewProvider, provideParentCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) additionalSourcesProvider, (Provider) commerceContainerViewProvider,
                  viewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) commerceContainerViewProvider,
              provideLifecycleEventRelayProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.evtetec.mvi.AndroidMviCycleFacade<com.evtetec.commerce.container.view.CommerceContainerIntent, com.evtetec.commerce.container.viewmodel.CommerceContainerViewState> getMviCycleFacade(
        ) {
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
      return provideSystemEventRelayProvider.get();
    }
  }

  private static final class ScreenFragmentSubcomponentFactory implements com.evtetec.commerce.screen.injection.ScreenInjectorModule_ProvideFragment.ScreenFragmentSubcomponent.Factory {
    private final FantasyApplicationComponentImpl app;

    private final CommerceContainerActivitySubcomponentImpl activity;

    private ScreenFragmentSubcomponentFactory(FantasyApplicationComponentImpl app,
        CommerceContainerActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      Preconditions.checkNotNull(arg0);
      return new ScreenFragmentSubcomponentImpl(app, activity,
          (com.evtetec.commerce.screen.ScreenFragment) arg0);
    }
  }

  /**
   * Injects one ScreenFragment of the commerce container (ScreenScope): the container's injector and
   * the ScreenDependencies that ScreenModule builds over this fragment and the container's
   * CommerceContainerDependencies.
   */
  private static final class ScreenFragmentSubcomponentImpl implements com.evtetec.commerce.screen.injection.ScreenInjectorModule_ProvideFragment.ScreenFragmentSubcomponent {
    private final CommerceContainerActivitySubcomponentImpl activity;

    private final Provider<com.evtetec.commerce.screen.injection.ScreenDependencies> subcomponentProvider;

    private ScreenFragmentSubcomponentImpl(final FantasyApplicationComponentImpl app,
        final CommerceContainerActivitySubcomponentImpl activity,
        com.evtetec.commerce.screen.ScreenFragment fragment) {
      this.activity = activity;
      this.subcomponentProvider = DoubleCheck.provider(
          com.evtetec.commerce.screen.injection.ScreenModule_SubcomponentFactory.create(
              new com.evtetec.commerce.screen.injection.ScreenModule(),
              new Provider<com.evtetec.commerce.screen.injection.ScreenDependencies.Builder>() {
                @Override
                public com.evtetec.commerce.screen.injection.ScreenDependencies.Builder get() {
                  return new ScreenDependenciesBuilder(app, activity);
                }
              },
              InstanceFactory.create(fragment), activity.commerceContainerDependenciesProvider));
    }

    @Override
    public void inject(Object arg0) {
      com.evtetec.commerce.screen.ScreenFragment instance =
          (com.evtetec.commerce.screen.ScreenFragment) arg0;
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance,
          activity.dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviFragment_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, subcomponentProvider.get());
    }
  }

  private static final class ScreenDependenciesBuilder implements com.evtetec.commerce.screen.injection.ScreenDependencies.Builder {
    private final FantasyApplicationComponentImpl app;

    private final CommerceContainerActivitySubcomponentImpl activity;

    private com.evtetec.commerce.screen.injection.ScreenFragmentModule screenFragmentModule;

    private com.evtetec.commerce.container.injection.CommerceContainerDependencies containerDependencies;

    private ScreenDependenciesBuilder(FantasyApplicationComponentImpl app,
        CommerceContainerActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public ScreenDependenciesBuilder module(
        com.evtetec.commerce.screen.injection.ScreenFragmentModule module) {
      this.screenFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ScreenDependenciesBuilder dependencies(
        com.evtetec.commerce.container.injection.CommerceContainerDependencies containerDependencies) {
      this.containerDependencies = Preconditions.checkNotNull(containerDependencies);
      return this;
    }

    @Override
    public com.evtetec.commerce.screen.injection.ScreenDependencies build() {
      Preconditions.checkBuilderRequirement(screenFragmentModule,
          com.evtetec.commerce.screen.injection.ScreenFragmentModule.class);
      Preconditions.checkBuilderRequirement(containerDependencies,
          com.evtetec.commerce.container.injection.CommerceContainerDependencies.class);
      final ScreenCycle cycle = new ScreenCycle(app, activity, screenFragmentModule, containerDependencies);
      return new com.evtetec.commerce.screen.injection.ScreenDependencies() {
        @Override
        @SuppressWarnings("unchecked")
        public com.evtetec.mvi.AndroidMviCycleFacade<com.evtetec.commerce.screen.view.ScreenIntent, com.evtetec.commerce.screen.viewmodel.ScreenViewState> getMviCycleFacade(
            ) {
          return cycle.provideAndroidMviCycleFacadeProvider.get();
        }

        @Override
        public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
          return cycle.provideSystemEventRelayProvider.get();
        }
      };
    }
  }

  private static final class ScreenBottomSheetFragmentSubcomponentFactory implements com.evtetec.commerce.screen.injection.ScreenBottomSheetInjectorModule_ProvideFragment.ScreenBottomSheetFragmentSubcomponent.Factory {
    private final FantasyApplicationComponentImpl app;

    private final CommerceContainerActivitySubcomponentImpl activity;

    private ScreenBottomSheetFragmentSubcomponentFactory(FantasyApplicationComponentImpl app,
        CommerceContainerActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      Preconditions.checkNotNull(arg0);
      return new ScreenBottomSheetFragmentSubcomponentImpl(app, activity,
          (com.evtetec.commerce.screen.ScreenBottomSheetFragment) arg0);
    }
  }

  /**
   * Injects one ScreenBottomSheetFragment of the commerce container (ScreenBottomSheetScope): the
   * container's injector for its child fragments and the ScreenBottomSheetDependencies that
   * ScreenBottomSheetModule builds over this dialog and the container's dependencies.
   */
  private static final class ScreenBottomSheetFragmentSubcomponentImpl implements com.evtetec.commerce.screen.injection.ScreenBottomSheetInjectorModule_ProvideFragment.ScreenBottomSheetFragmentSubcomponent {
    private final CommerceContainerActivitySubcomponentImpl activity;

    private final Provider<com.evtetec.commerce.screen.injection.ScreenBottomSheetDependencies> subcomponentProvider;

    private ScreenBottomSheetFragmentSubcomponentImpl(final FantasyApplicationComponentImpl app,
        final CommerceContainerActivitySubcomponentImpl activity,
        com.evtetec.commerce.screen.ScreenBottomSheetFragment fragment) {
      this.activity = activity;
      this.subcomponentProvider = DoubleCheck.provider(
          com.evtetec.commerce.screen.injection.ScreenBottomSheetModule_SubcomponentFactory.create(
              new com.evtetec.commerce.screen.injection.ScreenBottomSheetModule(),
              new Provider<com.evtetec.commerce.screen.injection.ScreenBottomSheetDependencies.Builder>() {
                @Override
                public com.evtetec.commerce.screen.injection.ScreenBottomSheetDependencies.Builder get() {
                  return new ScreenBottomSheetDependenciesBuilder(app, activity);
                }
              },
              InstanceFactory.create(fragment), activity.commerceContainerDependenciesProvider));
    }

    @Override
    public void inject(Object arg0) {
      com.evtetec.commerce.screen.ScreenBottomSheetFragment instance =
          (com.evtetec.commerce.screen.ScreenBottomSheetFragment) arg0;
      com.evtetec.mvi.MviBottomSheetDialogFragment_MembersInjector.injectChildFragmentInjector(
          instance, activity.dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviBottomSheetDialogFragment_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, subcomponentProvider.get());
    }
  }

  private static final class ScreenBottomSheetDependenciesBuilder implements com.evtetec.commerce.screen.injection.ScreenBottomSheetDependencies.Builder {
    private final FantasyApplicationComponentImpl app;

    private final CommerceContainerActivitySubcomponentImpl activity;

    private com.evtetec.commerce.screen.injection.ScreenBottomSheetFragmentModule screenBottomSheetFragmentModule;

    private com.evtetec.commerce.container.injection.CommerceContainerDependencies containerDependencies;

    private ScreenBottomSheetDependenciesBuilder(FantasyApplicationComponentImpl app,
        CommerceContainerActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public ScreenBottomSheetDependenciesBuilder module(
        com.evtetec.commerce.screen.injection.ScreenBottomSheetFragmentModule module) {
      this.screenBottomSheetFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ScreenBottomSheetDependenciesBuilder dependencies(
        com.evtetec.commerce.container.injection.CommerceContainerDependencies containerDependencies) {
      this.containerDependencies = Preconditions.checkNotNull(containerDependencies);
      return this;
    }

    @Override
    public com.evtetec.commerce.screen.injection.ScreenBottomSheetDependencies build() {
      Preconditions.checkBuilderRequirement(screenBottomSheetFragmentModule,
          com.evtetec.commerce.screen.injection.ScreenBottomSheetFragmentModule.class);
      Preconditions.checkBuilderRequirement(containerDependencies,
          com.evtetec.commerce.container.injection.CommerceContainerDependencies.class);
      final ScreenCycle cycle = new ScreenCycle(app, activity, screenBottomSheetFragmentModule,
          containerDependencies);
      return new com.evtetec.commerce.screen.injection.ScreenBottomSheetDependencies() {
        @Override
        @SuppressWarnings("unchecked")
        public com.evtetec.mvi.AndroidMviCycleFacade<com.evtetec.commerce.screen.view.ScreenIntent, com.evtetec.commerce.screen.viewmodel.ScreenViewState> getMviCycleFacade(
            ) {
          return cycle.provideAndroidMviCycleFacadeProvider.get();
        }

        @Override
        public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
          return cycle.provideSystemEventRelayProvider.get();
        }
      };
    }
  }

  /**
   * One MVI cycle of a commerce screen (MviScope), the same for the screen fragment and the screen
   * bottom sheet: ScreenView, ScreenViewModel and ScreenRouter from ScreenMviModule, ScreenViewModule
   * and ScreenViewModelModule over the fragment's arguments and the container's dependencies. The
   * router hands the screen's events to the container's cycle.
   */
  private static final class ScreenCycle {
    final Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    final Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    ScreenCycle(FantasyApplicationComponentImpl app,
        final CommerceContainerActivitySubcomponentImpl activity,
        com.evtetec.dependencyinjection.FragmentModule fragmentModule,
        com.evtetec.commerce.container.injection.CommerceContainerDependencies dependencies) {
      com.evtetec.commerce.screen.injection.ScreenMviModule module =
          new com.evtetec.commerce.screen.injection.ScreenMviModule();
      com.evtetec.commerce.screen.injection.ScreenViewModule viewModule =
          new com.evtetec.commerce.screen.injection.ScreenViewModule();
      com.evtetec.commerce.screen.injection.ScreenViewModelModule viewModelModule =
          new com.evtetec.commerce.screen.injection.ScreenViewModelModule();
      Provider<Courier> provideParentCourierProvider =
          com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetCourierFactory.create(
              dependencies);
      Provider<BreadCrumber> breadCrumberProvider =
          com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetBreadCrumberFactory.create(
              dependencies);
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider =
          DoubleCheck.provider(
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
                  module));
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, provideParentCourierProvider);
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, provideParentCourierProvider);
      Provider<kotlin.jvm.functions.Function0<Unit>> dialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, provideParentCourierProvider);
      Provider screenProvider =
          com.evtetec.commerce.screen.injection.ScreenMviModule_ProvideScreenFactory.create(module,
              (Provider) com.evtetec.dependencyinjection.FragmentModule_ArgumentsFactory.create(
                  fragmentModule));
      Provider defaultViewStateProvider =
          com.evtetec.commerce.screen.injection.ScreenMviModule_ProvideDefaultViewStateFactory.create(
              module);
      Provider<Object> screenViewProvider = DoubleCheck.provider((Provider)
          com.evtetec.commerce.screen.injection.ScreenViewModule_ProvideViewFactory.create(viewModule,
              com.evtetec.commerce.screen.injection.ScreenMviModule_ProvideScreenStyleFactory.create(
                  module, screenProvider),
              com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetCommerceComponentCatalogFactory.create(
                  dependencies),
              com.evtetec.commerce.screen.injection.ScreenViewModule_ProvideAdapterFactory.create(
                  viewModule),
              com.evtetec.commerce.screen.injection.ScreenViewModule_ProvideItemAnimatorFactory.create(
                  viewModule),
              activity.activityHelperProvider, activity.commerceCourierProvider,
              (Provider) com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetScreenBackgroundUrlFactory.create(
                  dependencies),
              (Provider) com.evtetec.dependencyinjection.FragmentModule_SavedStateRegistryFactory.create(
                  fragmentModule),
              viewErrorHandlerProvider));
      Provider<Object> screenViewModelProvider = DoubleCheck.provider((Provider)
          com.evtetec.commerce.screen.injection.ScreenViewModelModule_ProvideViewModelFactory.create(
              viewModelModule,
              (Provider) com.evtetec.dependencyinjection.FragmentModule_FragmentFactory.create(
                  fragmentModule),
              com.evtetec.commerce.screen.injection.ScreenViewModelModule_ProvidesResultFactoryFactory.create(
                  viewModelModule,
                  com.evtetec.commerce.screen.injection.ScreenMviModule_ProvideModuleVariantResolverFactory.create(
                      module,
                      (Provider) com.evtetec.commerce.container.injection.CommerceContainerDependencies_GetModuleVariantContextFactory.create(
                          dependencies)),
                  activity.commerceCourierProvider, activity.commerceContextBuilderProvider),
              com.evtetec.commerce.screen.injection.ScreenViewModelModule_ProvidesViewStateFactoryFactory.create(
                  viewModelModule, activity.commerceContextBuilderProvider,
                  activity.commerceCourierProvider),
              com.evtetec.commerce.screen.injection.ScreenViewModelModule_ProvideSideEffectFactoryFactory.create(
                  viewModelModule),
              defaultViewStateProvider, viewModelErrorHandlerProvider, breadCrumberProvider));
      Provider<com.evtetec.mvi.MviRouter> provideRouterProvider = DoubleCheck.provider((Provider)
          com.evtetec.commerce.screen.injection.ScreenMviModule_ProvideRouterFactory.create(module,
              new Provider<com.evtetec.commerce.screen.router.ScreenRouter>() {
                @Override
                public com.evtetec.commerce.screen.router.ScreenRouter get() {
                  return new com.evtetec.commerce.screen.router.ScreenRouter(
                      activity.subcomponentProvider.get(), activity.activity);
                }
              }));
      Provider<com.evtetec.mvi.MviCycle> provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) screenViewProvider, (Provider) screenViewModelProvider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  new com.evtetec.dependencyinjection.MviCycleCustomizationModule()),
              provideRouterProvider, breadCrumberProvider));
      Provider<Set<io.reactivex.Observable<com.evtetec.commerce.screen.view.ScreenIntent>>> additionalSourcesProvider =
          SetFactory.<io.reactivex.Observable<com.evtetec.commerce.screen.view.ScreenIntent>>builder(3, 0)
              .addProvider(DoubleCheck.provider((Provider)
                  com.evtetec.commerce.screen.injection.ScreenMviModule_ProvideInitialIntentSourceFactory.create(
                      module,
                      (Provider) com.evtetec.dependencyinjection.FragmentModule_ViewModelStoreOwnerFactory.create(
                          fragmentModule),
                      com.evtetec.commerce.screen.injection.ScreenMviModule_ProvideInitialIntentFactory.create(
                          module, screenProvider))))
              .addProvider((Provider)
                  com.evtetec.commerce.screen.injection.ScreenMviModule_ProvideDismissRelayObservableFactory.create(
                      module, provideSystemEventRelayProvider))
              .addProvider((Provider)
                  com.evtetec.commerce.screen.injection.ScreenMviModule_ProvideOnNewIntentObservableFactory.create(
                      module, provideSystemEventRelayProvider))
              .build();
      Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) screenViewModelProvider, provideParentCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) screenViewProvider, provideParentCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) additionalSourcesProvider, (Provider) screenViewProvider,
                  viewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) screenViewProvider,
              provideLifecycleEventRelayProvider));
    }
  }

  private static final class WebViewFragmentSubcomponentFactory implements com.solrotix.fantasy.injection.WebViewSubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private WebViewFragmentSubcomponentFactory(FantasyApplicationComponentImpl app) {
      this.app = app;
    }

    @Override
    public com.solrotix.fantasy.injection.WebViewSubcomponent create(
        com.solrotix.webview.WebViewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebViewFragmentSubcomponentImpl(app, arg0);
    }
  }

  /**
   * Injects one WebViewFragment (WebViewActivity's page; no scope): the application's injector,
   * the root courier, the loading indicator, no file chooser, the dark mode URLs over the app's
   * domains, the consent data of the marketing privacy service, and the ads configuration.
   */
  private static final class WebViewFragmentSubcomponentImpl implements com.solrotix.fantasy.injection.WebViewSubcomponent {
    private final FantasyApplicationComponentImpl app;

    private WebViewFragmentSubcomponentImpl(FantasyApplicationComponentImpl app,
        com.solrotix.webview.WebViewFragment arg0) {
      this.app = app;
    }

    @Override
    public void inject(com.solrotix.webview.WebViewFragment arg0) {
      injectWebViewFragment(arg0);
    }

    private com.solrotix.webview.WebViewFragment injectWebViewFragment(
        com.solrotix.webview.WebViewFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance,
          app.dispatchingAndroidInjectorOfObject());
      instance.setCourier(app.provideCourierRootProvider.get());
      instance.setLoadingIndicatorProvider(app.provideLoadingIndicatorProviderProvider.get());
      instance.setFileChooserNavigator(com.solrotix.webview.NoOpFileChooserNavigator.INSTANCE);
      instance.setDarkModeConfiguration(
          new com.solrotix.fantasy.injection.DarkModeUrlTransformer(app.provideEspnDomainsProvider.get()));
      instance.setPrivacyConfiguration((com.solrotix.webview.privacy.PrivacyConfiguration)
          new com.solrotix.fantasy.injection.glue.MarketingPrivacyServiceFactory(
              app.provideMarketingPrivacyServiceProvider).get());
      // The app registers its web views with the ads SDK everywhere else without a switch (CincoWebEngine.initialize), so this one is registered too.
      instance.setMobileAdsConfiguration(new com.solrotix.webview.mobileads.MobileAdsConfiguration(true));
      return instance;
    }
  }

  private static final class BrowserActivityInjectorFactory implements com.solrotix.fantasy.activity.browser.injection.BrowserActivityInjector.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private BrowserActivityInjectorFactory(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public com.solrotix.fantasy.activity.browser.injection.BrowserActivityInjector create(com.solrotix.fantasy.activity.browser.WebBrowserFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BrowserActivityInjectorImpl(app, activity, arg0);
    }
  }

  /**
   * Injects one WebBrowserFragment: the activity's injector, the root courier, and the
   * WebBrowserComponent that WebBrowserComponentFactory builds for this fragment from its
   * WebBrowserFragmentModule.
   */
  private static final class BrowserActivityInjectorImpl implements com.solrotix.fantasy.activity.browser.injection.BrowserActivityInjector {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private final BrowserActivityInjectorImpl browserActivityInjectorImpl = this;

    private Provider<com.solrotix.fantasy.activity.browser.WebBrowserFragment> arg0Provider;

    private Provider<com.solrotix.fantasy.activity.browser.injection.WebBrowserComponent> webBrowserComponentProvider;

    private BrowserActivityInjectorImpl(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity, com.solrotix.fantasy.activity.browser.WebBrowserFragment fragment) {
      this.app = app;
      this.activity = activity;
      initialize(fragment);
    }

    private void initialize(com.solrotix.fantasy.activity.browser.WebBrowserFragment fragment) {
      this.arg0Provider = InstanceFactory.create(fragment);
      this.webBrowserComponentProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.activity.browser.injection.WebBrowserComponentFactory(new com.solrotix.fantasy.activity.browser.injection.ComponentModule(),
              new Provider<com.solrotix.fantasy.activity.browser.injection.WebBrowserComponent.Builder>() {
                @Override
                public com.solrotix.fantasy.activity.browser.injection.WebBrowserComponent.Builder get() {
                  return new WebBrowserComponentBuilder(app, activity, browserActivityInjectorImpl);
                }
              },
              arg0Provider));
    }

    @Override
    public void inject(com.solrotix.fantasy.activity.browser.WebBrowserFragment arg0) {
      injectWebBrowserFragment(arg0);
    }

    private com.solrotix.fantasy.activity.browser.WebBrowserFragment injectWebBrowserFragment(com.solrotix.fantasy.activity.browser.WebBrowserFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance,
          activity.dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviFragment_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, webBrowserComponentProvider.get());
      instance.setCourier(app.provideCourierRootProvider.get());
      return instance;
    }
  }

  private static final class WebBrowserComponentBuilder implements com.solrotix.fantasy.activity.browser.injection.WebBrowserComponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private final BrowserActivityInjectorImpl fragment;

    private com.solrotix.fantasy.activity.browser.injection.WebBrowserFragmentModule webBrowserFragmentModule;

    private WebBrowserComponentBuilder(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity, BrowserActivityInjectorImpl fragment) {
      this.app = app;
      this.activity = activity;
      this.fragment = fragment;
    }

    @Override
    public WebBrowserComponentBuilder module(com.solrotix.fantasy.activity.browser.injection.WebBrowserFragmentModule module) {
      this.webBrowserFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public com.solrotix.fantasy.activity.browser.injection.WebBrowserComponent build() {
      Preconditions.checkBuilderRequirement(webBrowserFragmentModule,
          com.solrotix.fantasy.activity.browser.injection.WebBrowserFragmentModule.class);
      return new WebBrowserComponentImpl(app, activity, fragment,
          new com.solrotix.fantasy.activity.browser.injection.WebBrowserInitialIntentModule(), webBrowserFragmentModule,
          new com.evtetec.dependencyinjection.MviCycleCustomizationModule());
    }
  }

  /**
   * One MVI cycle of WebBrowserFragment (MviScope): WebBrowserView, BrowserViewModel2 over the
   * BrowserViewModel result factory, and the ActivityRouter, joined by the cycle that
   * WebBrowserInitialIntentModule builds. The cycle starts with Initialize from the fragment's
   * arguments (deep link, notification flag), reconnects with ProfileUpdated, and hears the app's
   * and the fragment's lifecycle and the configuration changes.
   */
  private static final class WebBrowserComponentImpl extends com.solrotix.fantasy.activity.browser.injection.WebBrowserComponent {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private final BrowserActivityInjectorImpl fragment;

    private Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    private WebBrowserComponentImpl(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity, BrowserActivityInjectorImpl fragment,
        com.solrotix.fantasy.activity.browser.injection.WebBrowserInitialIntentModule module,
        com.solrotix.fantasy.activity.browser.injection.WebBrowserFragmentModule webBrowserFragmentModule,
        com.evtetec.dependencyinjection.MviCycleCustomizationModule mviCycleCustomizationModule) {
      this.app = app;
      this.activity = activity;
      this.fragment = fragment;
      initialize(module, webBrowserFragmentModule, mviCycleCustomizationModule);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(com.solrotix.fantasy.activity.browser.injection.WebBrowserInitialIntentModule module,
        com.solrotix.fantasy.activity.browser.injection.WebBrowserFragmentModule webBrowserFragmentModule,
        com.evtetec.dependencyinjection.MviCycleCustomizationModule mviCycleCustomizationModule) {
      com.solrotix.fantasy.activity.browser.injection.WebBrowserEmptyModule webBrowserEmptyModule =
          new com.solrotix.fantasy.activity.browser.injection.WebBrowserEmptyModule();
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider =
          DoubleCheck.provider(
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
                  module));
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> provideViewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory provideViewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      Provider<kotlin.jvm.functions.Function0<Unit>> provideShowUnhandledExceptionAlertDialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, app.provideApplicationCourierProvider);
      Provider<Object> webBrowserViewProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.activity.browser.injection.BrowserViewFactory(new com.solrotix.fantasy.activity.browser.injection.BrowserModule(),
              activity.activityHelperProvider,
              com.evtetec.dependencyinjection.MviToolbarFragmentExtensionModule_ProvideToolbarHelperFactory.create(
                  new com.evtetec.dependencyinjection.MviToolbarFragmentExtensionModule(),
                  (Provider) com.evtetec.dependencyinjection.AndroidMviToolbarFragmentModule_ProvideMviToolbarFragmentFactory.create(
                      webBrowserFragmentModule, fragment.arg0Provider),
                  activity.appCompatActivityProvider),
              new com.solrotix.espnwebview.injection.UpNavigationEventsProvider(
                  new com.solrotix.espnwebview.injection.RelayScopeModule(), provideSystemEventRelayProvider),
              app.provideVideoMetricsRelayProvider, activity.provideDialogHelperProvider,
              com.evtetec.dependencyinjection.FragmentModule_SavedStateRegistryFactory.create(
                  webBrowserFragmentModule),
              app.provideApplicationCourierProvider, provideViewErrorHandlerProvider,
              app.provideEspnDomainsProvider,
              com.evtetec.dependencyinjection.ActivityHelperModule_ProviderThemedColorHelperFactory.create(
                  activity.activityHelperModule, activity.activityProvider),
              app.provideLoadingIndicatorProviderProvider));
      Provider<com.solrotix.fantasy.webapp.FantasyUserInfoProvider> fantasyUserInfoProvider =
          new Provider<com.solrotix.fantasy.webapp.FantasyUserInfoProvider>() {
            @Override
            public com.solrotix.fantasy.webapp.FantasyUserInfoProvider get() {
              return new com.solrotix.fantasy.webapp.FantasyUserInfoProvider(
                  app.provideOneIdServiceProvider.get(),
                  app.provideServiceSubcomponentProvider.get().getPurchaseProvider(),
                  activity.provideOneIdRequestDataProvider,
                  app.provideApplicationCourierProvider.get());
            }
          };
      Provider<Object> browserViewModelProvider = new com.solrotix.fantasy.activity.browser.injection.BrowserViewModelFactory(
          webBrowserEmptyModule,
          ApplicationHelperModule_ProviderAssetHelperFactory.create(app.applicationHelperModule,
              app.provideApplicationProvider),
          app.providerStringHelperProvider, app.provideOneIdServiceProvider,
          activity.provideOneIdRequestDataProvider, app.provideFirebaseServiceProvider,
          app.articleCacheProvider, app.provideCookieServiceProvider,
          app.provideBaseUserEntitlementProvider, app.provideApplicationCourierProvider,
          app.provideCincoContextBuilderProvider, app.provideConnectivityServiceProvider,
          app.provideWebViewConfigurationProvider,
          new com.solrotix.fantasy.activity.browser.injection.ClipboardServiceFactory(new com.solrotix.fantasy.activity.browser.injection.ClipboardModule(),
              app.provideApplicationProvider),
          app.provideDeviceInfoProvider, app.provideIpLookupServiceProvider,
          AdvertisingIdServiceModule_ProvidesAdvertisingIdServiceFactory.create(
              app.advertisingIdServiceModule, app.provideApplicationProvider),
          app.provideStandardQueryParametersProvider, app.provideBrazeHelperProvider,
          app.provideDssSessionProvider, app.provideEspnDomainsProvider,
          app.providePerformanceStatsSharedPreferencesProvider,
          app.provideDssSettingsRepositoryProvider, app.provideDarkModeSettingsRepositoryProvider,
          FantasyApplicationModule_ProvideBranchSettingsRepositoryFactory.create(
              app.fantasyApplicationModule,
              FantasyApplicationModule_ProvideBranchSettingsSharedPreferencesFactory.create(
                  app.fantasyApplicationModule, app.provideApplicationProvider)),
          app.provideMarketingPrivacyServiceProvider, app.provideWebAppGatewayProvider,
          app.provideWebAppConfigServiceProvider, app.fantasyGamesDebugSettingsRepositoryProvider,
          com.evtetec.dependencyinjection.ApplicationHelperModule_ProviderPackageManagerHelperFactory.create(
              app.applicationHelperModule, app.provideApplicationProvider),
          app.sessionEntitlementsProvider,
          new com.solrotix.fantasy.activity.browser.injection.AgeSignalsServiceFactory(module, app.provideServiceSubcomponentProvider),
          com.evtetec.dependencyinjection.ApplicationHelperModule_ProviderToastHelperFactory.create(
              app.applicationHelperModule, app.provideApplicationProvider),
          new com.solrotix.fantasy.injection.glue.MarketingPrivacyServiceFactory(
              app.provideMarketingPrivacyServiceProvider),
          fantasyUserInfoProvider,
          app.provideWatchSdkServiceProvider);
      Provider<Object> browserViewModel2Provider = DoubleCheck.provider(
          new com.solrotix.fantasy.activity.browser.injection.BrowserViewModelProvider2(webBrowserEmptyModule, fragment.arg0Provider,
              (Provider) browserViewModelProvider,
              (Provider) new com.solrotix.fantasy.activity.browser.injection.DarkModeViewStateFactory(webBrowserEmptyModule,
                  app.provideDarkModeSettingsRepositoryProvider),
              (Provider) new com.solrotix.fantasy.activity.browser.injection.BrowserViewModelProvider(webBrowserEmptyModule),
              provideViewModelErrorHandlerProvider, app.provideViewModelBreadCrumbsProvider));
      Provider<Object> activityRouterProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.activity.browser.injection.RouterProvider(module,
              new com.solrotix.fantasy.router.FragmentRouterFactory(activity.fragmentActivityProvider,
                  activity.mainActivityComponentProvider, activity.providerShareHelperProvider,
                  com.evtetec.dependencyinjection.IntentHelperModule_ProviderIntentHelperFactory.create(
                      new com.evtetec.dependencyinjection.IntentHelperModule(),
                      activity.activityHelperProvider),
                  app.provideApplicationCourierProvider,
                  FantasyApplicationModule_ProvideGooglePlayNavigatorFactory.create(
                      app.fantasyApplicationModule,
                      FantasyApplicationModule_ProvideReviewManagerFactory.create(
                          app.fantasyApplicationModule),
                      app.providerStringHelperProvider),
                  activity.activityHelperProvider,
                  new com.solrotix.fantasy.activity.main.injection.EntitlementedActivityFactory(
                      activity.presenterModule, activity.activityProvider,
                      app.provideBaseUserEntitlementProvider, app.provideApplicationCourierProvider))));
      Provider<com.evtetec.mvi.MviCycle> provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) webBrowserViewProvider, (Provider) browserViewModel2Provider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  mviCycleCustomizationModule),
              (Provider) activityRouterProvider, app.provideViewModelBreadCrumbsProvider));
      com.solrotix.fantasy.activity.browser.injection.ArgumentsPairFactory argumentsPairFactory = new com.solrotix.fantasy.activity.browser.injection.ArgumentsPairFactory(
          module, com.evtetec.dependencyinjection.FragmentModule_ArgumentsFactory.create(
              webBrowserFragmentModule));
      Provider<Set<io.reactivex.Observable<com.solrotix.fantasy.activity.browser.view.BrowserIntent>>> setOfObservableOfBrowserIntentProvider =
          SetFactory.<io.reactivex.Observable<com.solrotix.fantasy.activity.browser.view.BrowserIntent>>builder(4, 0)
              .addProvider(DoubleCheck.provider(
                  com.evtetec.dependencyinjection.AndroidMviCycleConnectIntentSourceModule_ProvideInitialIntentSourceFactory.create(
                      module,
                      com.evtetec.dependencyinjection.FragmentModule_ViewModelStoreOwnerFactory.create(
                          webBrowserFragmentModule),
                      (Provider) new com.solrotix.fantasy.activity.browser.injection.ModalUrlArgsProvider(module, argumentsPairFactory),
                      (Provider) new com.solrotix.fantasy.activity.browser.injection.BrowserSingletonProvider(module))))
              .addProvider((Provider) new com.solrotix.fantasy.activity.browser.injection.AppLifecycleObservableFactory(module,
                  app.provideApplicationLifecycleRelayProvider))
              .addProvider((Provider) new com.solrotix.fantasy.activity.browser.injection.LifecycleObservableFactory(module,
                  provideLifecycleEventRelayProvider))
              .addProvider((Provider) new com.solrotix.fantasy.activity.browser.injection.ConfigurationChangedObservableFactory(module,
                  provideSystemEventRelayProvider))
              .build();
      Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) browserViewModel2Provider, app.provideApplicationCourierProvider,
                  provideShowUnhandledExceptionAlertDialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) webBrowserViewProvider, app.provideApplicationCourierProvider,
                  provideShowUnhandledExceptionAlertDialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) setOfObservableOfBrowserIntentProvider,
                  (Provider) webBrowserViewProvider, provideViewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) webBrowserViewProvider,
              provideLifecycleEventRelayProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.evtetec.mvi.AndroidMviCycleFacade<com.solrotix.fantasy.activity.browser.view.BrowserIntent, com.solrotix.fantasy.activity.browser.viewmodel.WebBrowserViewState> getMviCycleFacade(
        ) {
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
      return provideSystemEventRelayProvider.get();
    }
  }

  private static final class WebAppFragmentSubcomponent2Factory implements com.solrotix.fantasy.injection.webapp.WebAppFragmentSubcomponent2.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private WebAppFragmentSubcomponent2Factory(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public AndroidInjector<com.evtetec.webapp.core.WebAppFragment> create(
        com.evtetec.webapp.core.WebAppFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebAppFragmentSubcomponent2Impl(app, activity, arg0);
    }
  }

  /**
   * Injects one WebAppFragment (WebAppScope): the activity's injector and the web app's MVI
   * subcomponent that WebAppCoreFragmentModule builds for this fragment. The web app's features
   * (age band, article, sign-in, exit modal, external web view, haptic feedback, insights, privacy,
   * share, paywall, video, Omniture, bet account link) keep their brains and commands once per
   * fragment; their dependencies come from the fantasy glue modules over MainActivity's cycle.
   */
  private static final class WebAppFragmentSubcomponent2Impl implements com.solrotix.fantasy.injection.webapp.WebAppFragmentSubcomponent2 {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private final com.evtetec.webapp.core.WebAppFragment fragment;

    private final com.evtetec.webapp.core.injection.WebAppCoreFragmentModule webAppCoreFragmentModule =
        new com.evtetec.webapp.core.injection.WebAppCoreFragmentModule();

    private final com.evtetec.cuento.webapp.ageband.injection.WebAppAgeBandModule webAppAgeBandModule =
        new com.evtetec.cuento.webapp.ageband.injection.WebAppAgeBandModule();

    private final com.evtetec.cuento.webapp.article.espn.injection.WebAppArticleEspnModule webAppArticleEspnModule =
        new com.evtetec.cuento.webapp.article.espn.injection.WebAppArticleEspnModule();

    private final com.evtetec.cuento.webapp.auth.disney.injection.WebAppAuthDisneyModule webAppAuthDisneyModule =
        new com.evtetec.cuento.webapp.auth.disney.injection.WebAppAuthDisneyModule();

    private final com.evtetec.cuento.webapp.exitmodal.injection.WebAppExitModalModule webAppExitModalModule =
        new com.evtetec.cuento.webapp.exitmodal.injection.WebAppExitModalModule();

    private final com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule webAppExternalWebViewModule =
        new com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule();

    private final com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule webAppHapticFeedbackModule =
        new com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule();

    private final com.evtetec.cuento.webapp.insights.injection.WebAppInsightsModule webAppInsightsModule =
        new com.evtetec.cuento.webapp.insights.injection.WebAppInsightsModule();

    private final com.evtetec.cuento.webapp.marketingprivacy.injection.WebAppPrivacyModule webAppPrivacyModule =
        new com.evtetec.cuento.webapp.marketingprivacy.injection.WebAppPrivacyModule();

    private final com.evtetec.cuento.webapp.share.injection.WebAppShareModule webAppShareModule =
        new com.evtetec.cuento.webapp.share.injection.WebAppShareModule();

    private final com.evtetec.cuento.webapp.paywall.espn.injection.WebAppPaywallEspnModule webAppPaywallEspnModule =
        new com.evtetec.cuento.webapp.paywall.espn.injection.WebAppPaywallEspnModule();

    private final com.evtetec.cuento.webapp.paywall.espn.injection.PaywallEspnCallbacksModule paywallEspnCallbacksModule =
        new com.evtetec.cuento.webapp.paywall.espn.injection.PaywallEspnCallbacksModule();

    private final com.evtetec.cuento.webapp.video.espn.injection.WebAppVideoEspnModule webAppVideoEspnModule =
        new com.evtetec.cuento.webapp.video.espn.injection.WebAppVideoEspnModule();

    private final com.evtetec.webapp.cuento.analyticsomniture.injection.WebAppAnalyticsOmnitureModule webAppAnalyticsOmnitureModule =
        new com.evtetec.webapp.cuento.analyticsomniture.injection.WebAppAnalyticsOmnitureModule();

    private final com.evtetec.webapp.cuento.betaccountlink.injection.WebAppBetAccountLinkModule webAppBetAccountLinkModule =
        new com.evtetec.webapp.cuento.betaccountlink.injection.WebAppBetAccountLinkModule();

    private final com.solrotix.fantasy.injection.webapp.WebAppCourierModule webAppCourierModule =
        new com.solrotix.fantasy.injection.webapp.WebAppCourierModule();

    private final WebAppFragmentSubcomponent2Impl webAppFragmentSubcomponent2Impl = this;

    private Provider<com.evtetec.webapp.core.WebAppFragment> arg0Provider;

    private Provider<android.os.Bundle> provideArgumentsProvider;

    private Provider<androidx.lifecycle.ViewModelStoreOwner> provideViewModelStoreOwnerProvider;

    private Provider<com.evtetec.webapp.core.view.JavascriptEventsListener> provideJavascriptEventsListenerProvider;

    private Provider<com.evtetec.webapp.core.injection.WebAppFragmentSubcomponent> subcomponentProvider;

    private Provider<com.evtetec.webapp.core.injection.WebAppSubcomponent> provideWebAppSubcomponentProvider;

    private Provider<com.evtetec.webapp.core.analytics.AnalyticsLogger> analyticsLoggerProvider;

    private Provider<com.evtetec.webapp.core.injection.WebAppCoreDependencies> webAppCoreDependenciesProvider;

    private Provider<com.evtetec.cuento.webapp.ageband.AgeBandCommands> provideAgeBandCommandsInstanceProvider;

    private Provider<com.evtetec.cuento.webapp.ageband.AgeBandBrain> provideAgeBandBrainInstanceProvider;

    private Provider<com.evtetec.cuento.webapp.article.espn.ArticleEspnBrain> provideArticleEspnBrainInstanceProvider;

    private Provider<com.evtetec.cuento.webapp.auth.disney.AuthDisneyCommands> provideAuthDisneyCommandsInstanceProvider;

    private Provider<com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain> provideAuthDisneyBrainInstanceProvider;

    private Provider<com.evtetec.cuento.webapp.exitmodal.ExitModalBrain> provideExitModalBrainInstanceProvider;

    private Provider<com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewDependencies> webAppExternalWebViewDependenciesProvider;

    private Provider<com.evtetec.cuento.webapp.externalwebview.ExternalWebViewBrain> provideExternalWebViewBrainInstanceProvider;

    private Provider<com.evtetec.cuento.webapp.hapticfeedback.HapticFeedbackBrain> provideHapticFeedbackBrainInstanceProvider;

    private Provider<com.evtetec.cuento.webapp.insights.InsightsBrain> provideInsightsBrainInstanceProvider;

    private Provider<com.evtetec.cuento.webapp.marketingprivacy.PrivacyBrain> providePrivacyBrainInstanceProvider;

    private Provider<com.evtetec.cuento.webapp.share.ShareBrain> provideShareBrainInstanceProvider;

    private Provider<com.evtetec.cuento.webapp.paywall.espn.injection.WebAppPaywallEspnDependencies> webAppPaywallEspnDependenciesProvider;

    private Provider<com.evtetec.cuento.webapp.paywall.espn.PaywallEspnCommands> providePaywallEspnCommandsInstanceProvider;

    private Provider<com.evtetec.cuento.webapp.paywall.espn.PaywallEspnBrain> providePaywallEspnBrainInstanceProvider;

    private Provider<com.evtetec.cuento.webapp.video.espn.VideoEspnBrain> provideVideoEspnBrainInstanceProvider;

    private Provider<com.evtetec.webapp.cuento.analyticsomniture.injection.WebAppAnalyticsOmnitureDependencies> webAppAnalyticsOmnitureDependenciesProvider;

    private Provider<com.evtetec.webapp.cuento.betaccountlink.BetAccountLinkCommands> provideBetAccountLinkCommandsProvider;

    private Provider<com.evtetec.webapp.cuento.betaccountlink.BetAccountLinkBrain> provideBetAccountLinkBrainInstanceProvider;

    private WebAppFragmentSubcomponent2Impl(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity, com.evtetec.webapp.core.WebAppFragment fragment) {
      this.app = app;
      this.activity = activity;
      this.fragment = fragment;
      initialize();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      this.arg0Provider = InstanceFactory.create(fragment);
      this.provideArgumentsProvider =
          com.evtetec.webapp.core.injection.WebAppCoreFragmentModule_ProvideArgumentsFactory.create(
              webAppCoreFragmentModule, arg0Provider);
      this.provideViewModelStoreOwnerProvider =
          com.evtetec.webapp.core.injection.WebAppCoreFragmentModule_ProvideViewModelStoreOwnerFactory.create(
              webAppCoreFragmentModule, arg0Provider);
      this.provideJavascriptEventsListenerProvider =
          com.evtetec.webapp.core.injection.WebAppCoreFragmentModule_ProvideJavascriptEventsListenerFactory.create(
              webAppCoreFragmentModule, arg0Provider);
      this.subcomponentProvider = DoubleCheck.provider(
          com.evtetec.webapp.core.injection.WebAppCoreFragmentModule_SubcomponentFactory.create(
              webAppCoreFragmentModule,
              new Provider<com.evtetec.webapp.core.injection.WebAppFragmentSubcomponent.Builder>() {
                @Override
                public com.evtetec.webapp.core.injection.WebAppFragmentSubcomponent.Builder get() {
                  return new WebAppFragmentSubcomponentBuilder(app, activity,
                      webAppFragmentSubcomponent2Impl);
                }
              },
              arg0Provider));
      this.provideWebAppSubcomponentProvider = DoubleCheck.provider(
          com.evtetec.webapp.core.injection.WebAppCoreFragmentModule_ProvideWebAppSubcomponentFactory.create(
              webAppCoreFragmentModule, subcomponentProvider));
      Provider<com.evtetec.advertising.id.AdvertisingIdService> advertisingIdServiceProvider =
          AdvertisingIdServiceModule_ProvidesAdvertisingIdServiceFactory.create(
              app.advertisingIdServiceModule, app.provideApplicationProvider);
      com.solrotix.fantasy.injection.webapp.WebAppCourierDependenciesFactory webAppCourierDependenciesFactory =
          new com.solrotix.fantasy.injection.webapp.WebAppCourierDependenciesFactory(
              webAppCourierModule, app.provideCourierRootProvider);
      this.analyticsLoggerProvider = (Provider) webAppCourierDependenciesFactory;
      this.webAppCoreDependenciesProvider = (Provider) new com.solrotix.fantasy.injection.webapp.WebAppCoreDependenciesFactory(
          webAppCourierModule, app.provideTelemetrySubcomponentProvider,
          (Provider) new com.solrotix.fantasy.injection.webapp.glue.WebAppNavigationGlueFactory(
              activity.mainActivityComponentProvider),
          new com.solrotix.fantasy.injection.webapp.WebAppModelFactory(webAppCourierModule,
              app.provideApplicationProvider,
              ApplicationHelperModule_ProviderNotificationHelperFactory.create(
                  app.applicationHelperModule, app.provideApplicationProvider),
              app.provideBaseUserEntitlementProvider, app.sessionEntitlementsProvider,
              app.provideDeviceInfoProvider, app.provideOneIdServiceProvider,
              app.provideDarkModeServiceProvider, advertisingIdServiceProvider,
              app.provideConnectivityServiceProvider, app.provideCincoContextBuilderProvider,
              app.provideSessionTelxBuilderProvider,
              (Provider) new com.solrotix.fantasy.injection.entitlements.VideosFactory(
                  app.entitlementsModule, app.espnSessionApiProvider)),
          (Provider) new com.solrotix.fantasy.injection.webapp.WebViewConfigurationFactory(
              webAppCourierModule),
          (Provider) new com.solrotix.fantasy.injection.webapp.DarkModeConfigurationFactory(
              webAppCourierModule),
          app.provideApplicationLifecycleRelayProvider, app.provideDeviceInfoProvider,
          (Provider) new com.solrotix.fantasy.injection.webapp.glue.WebAppMainGlueFactory(
              activity.mainActivityComponentProvider),
          com.evtetec.webapp.core.injection.WebAppCoreFragmentModule_ProvideViewModelStoreOwnerFactory.create(
              webAppCoreFragmentModule, arg0Provider),
          app.provideStandardQueryParametersProvider,
          webAppCourierDependenciesFactory,
          app.provideLoadingIndicatorProviderProvider);

      // Age band: its provider reads the service subcomponent.
      this.provideAgeBandCommandsInstanceProvider = DoubleCheck.provider(
          com.evtetec.cuento.webapp.ageband.injection.WebAppAgeBandModule_ProvideAgeBandCommandsInstanceFactory.create(
              webAppAgeBandModule));
      this.provideAgeBandBrainInstanceProvider = DoubleCheck.provider(
          com.evtetec.cuento.webapp.ageband.injection.WebAppAgeBandModule_ProvideAgeBandBrainInstanceFactory.create(
              webAppAgeBandModule,
              new com.solrotix.fantasy.injection.webapp.WebAppAgeBandDependenciesFactory(
                  new com.solrotix.fantasy.injection.webapp.WebAppAgeBandModule(),
                  app.provideServiceSubcomponentProvider),
              provideAgeBandCommandsInstanceProvider));

      // Article: MainActivity's cycle opens the articles the web app hands over.
      com.solrotix.fantasy.injection.webapp.WebAppArticleModule webAppArticleModule =
          new com.solrotix.fantasy.injection.webapp.WebAppArticleModule();
      this.provideArticleEspnBrainInstanceProvider = DoubleCheck.provider(
          com.evtetec.cuento.webapp.article.espn.injection.WebAppArticleEspnModule_ProvideArticleEspnBrainInstanceFactory.create(
              webAppArticleEspnModule,
              (Provider) new com.solrotix.fantasy.injection.webapp.ArticleEspnDependenciesFactory(
                  webAppArticleModule,
                  new com.solrotix.fantasy.injection.webapp.WebAppArticleGlueFactory(
                      webAppArticleModule, activity.mainActivityComponentProvider,
                      app.provideStandardQueryParametersProvider, app.articleCacheProvider))));

      // Sign-in: the OneID identity provider and cookie repository, the user info of the browser.
      com.solrotix.fantasy.injection.webapp.WebAppOneIdModule webAppOneIdModule =
          new com.solrotix.fantasy.injection.webapp.WebAppOneIdModule();
      Provider<com.solrotix.fantasy.webapp.FantasyUserInfoProvider> fantasyUserInfoProvider =
          new Provider<com.solrotix.fantasy.webapp.FantasyUserInfoProvider>() {
            @Override
            public com.solrotix.fantasy.webapp.FantasyUserInfoProvider get() {
              return new com.solrotix.fantasy.webapp.FantasyUserInfoProvider(
                  app.provideOneIdServiceProvider.get(),
                  app.provideServiceSubcomponentProvider.get().getPurchaseProvider(),
                  activity.provideOneIdRequestDataProvider,
                  app.provideApplicationCourierProvider.get());
            }
          };
      this.provideAuthDisneyCommandsInstanceProvider = DoubleCheck.provider(
          com.evtetec.cuento.webapp.auth.disney.injection.WebAppAuthDisneyModule_ProvideAuthDisneyCommandsInstanceFactory.create(
              webAppAuthDisneyModule));
      this.provideAuthDisneyBrainInstanceProvider = DoubleCheck.provider(
          com.evtetec.cuento.webapp.auth.disney.injection.WebAppAuthDisneyModule_ProvideAuthDisneyBrainInstanceFactory.create(
              webAppAuthDisneyModule, provideAuthDisneyCommandsInstanceProvider,
              activity.activityProvider,
              new com.solrotix.fantasy.injection.webapp.WebAppAuthDisneyDependenciesFactory(
                  webAppOneIdModule,
                  new com.solrotix.fantasy.injection.webapp.WebAppIdentityAndMatchupDataFactory(
                      webAppOneIdModule, app.provideServiceSubcomponentProvider),
                  new com.solrotix.fantasy.injection.webapp.WebAppOneIdAndMatchupUiFactory(
                      webAppOneIdModule, app.provideOneIdServiceProvider),
                  app.provideCookieServiceProvider, fantasyUserInfoProvider),
              provideWebAppSubcomponentProvider));

      // Exit modal: the bet sheet's handler on MainActivity's cycle.
      this.provideExitModalBrainInstanceProvider = DoubleCheck.provider(
          com.evtetec.cuento.webapp.exitmodal.injection.WebAppExitModalModule_ProvideExitModalBrainInstanceFactory.create(
              webAppExitModalModule,
              new com.solrotix.fantasy.injection.webapp.glue.WebAppExitModalDependenciesFactory(
                  new com.solrotix.fantasy.injection.webapp.glue.WebAppExitModalModule2(),
                  (Provider) new com.solrotix.fantasy.activity.main.injection.EspnBetMapperProvider(
                      activity.presenterModule, activity.mainActivityComponentProvider, 0))));

      // External web view.
      com.solrotix.fantasy.injection.webapp.WebAppSubscriptionModule webAppSubscriptionModule =
          new com.solrotix.fantasy.injection.webapp.WebAppSubscriptionModule();
      this.webAppExternalWebViewDependenciesProvider =
          (Provider) new com.solrotix.fantasy.injection.webapp.ExternalWebViewDependenciesFactory(
              webAppSubscriptionModule,
              new com.solrotix.fantasy.injection.webapp.WebAppSubscriptionGlueFactory(
                  webAppSubscriptionModule, activity.mainActivityComponentProvider));
      this.provideExternalWebViewBrainInstanceProvider = DoubleCheck.provider(
          com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule_ProvideExternalWebViewBrainInstanceFactory.create(
              webAppExternalWebViewModule, webAppExternalWebViewDependenciesProvider));

      this.provideHapticFeedbackBrainInstanceProvider = DoubleCheck.provider(
          com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule_ProvideHapticFeedbackBrainInstanceFactory.create(
              webAppHapticFeedbackModule));
      this.provideInsightsBrainInstanceProvider = DoubleCheck.provider(
          com.evtetec.cuento.webapp.insights.injection.WebAppInsightsModule_ProvideInsightsBrainInstanceFactory.create(
              webAppInsightsModule, provideWebAppSubcomponentProvider));

      // Privacy: MainActivity's cycle and the marketing privacy configuration.
      com.solrotix.fantasy.injection.webapp.WebAppHelperModule webAppHelperModule =
          new com.solrotix.fantasy.injection.webapp.WebAppHelperModule();
      this.providePrivacyBrainInstanceProvider = DoubleCheck.provider(
          com.evtetec.cuento.webapp.marketingprivacy.injection.WebAppPrivacyModule_ProvidePrivacyBrainInstanceFactory.create(
              webAppPrivacyModule,
              (Provider) new com.solrotix.fantasy.injection.webapp.PrivacyDependenciesFactory(
                  webAppHelperModule,
                  new com.solrotix.fantasy.injection.webapp.WebAppStandingsGlueFactory(
                      webAppHelperModule, activity.mainActivityComponentProvider),
                  new com.solrotix.fantasy.injection.glue.MarketingPrivacyServiceFactory(
                      app.provideMarketingPrivacyServiceProvider))));

      // Share.
      com.solrotix.fantasy.injection.webapp.WebAppSessionModule webAppSessionModule =
          new com.solrotix.fantasy.injection.webapp.WebAppSessionModule();
      this.provideShareBrainInstanceProvider = DoubleCheck.provider(
          com.evtetec.cuento.webapp.share.injection.WebAppShareModule_ProvideShareBrainInstanceFactory.create(
              webAppShareModule,
              (Provider) new com.solrotix.fantasy.injection.webapp.ShareDependenciesFactory(
                  webAppSessionModule,
                  new com.solrotix.fantasy.injection.webapp.WebAppPlayerGlueFactory(
                      webAppSessionModule, activity.mainActivityComponentProvider))));

      // Paywall: MainActivity's cycle, the session entitlements and the OneID cookies.
      com.solrotix.fantasy.injection.webapp.WebAppCoreModule webAppCoreModule =
          new com.solrotix.fantasy.injection.webapp.WebAppCoreModule();
      this.webAppPaywallEspnDependenciesProvider =
          new com.solrotix.fantasy.injection.webapp.WebAppPaywallDependenciesFactory(
              webAppCoreModule,
              new com.solrotix.fantasy.injection.webapp.WebAppEntitlementsGlueFactory(
                  webAppCoreModule, activity.mainActivityComponentProvider,
                  app.sessionEntitlementsProvider),
              new com.solrotix.fantasy.injection.webapp.WebAppParentMviCycleGlueFactory(
                  webAppCoreModule, activity.mainActivityComponentProvider),
              new com.solrotix.fantasy.injection.webapp.WebAppOneIdServiceFactory(
                  webAppCoreModule, app.provideOneIdServiceProvider),
              app.provideCookieServiceProvider);
      this.providePaywallEspnCommandsInstanceProvider = DoubleCheck.provider(
          com.evtetec.cuento.webapp.paywall.espn.injection.WebAppPaywallEspnModule_ProvidePaywallEspnCommandsInstanceFactory.create(
              webAppPaywallEspnModule));
      this.providePaywallEspnBrainInstanceProvider = DoubleCheck.provider(
          com.evtetec.cuento.webapp.paywall.espn.injection.WebAppPaywallEspnModule_ProvidePaywallEspnBrainInstanceFactory.create(
              webAppPaywallEspnModule, providePaywallEspnCommandsInstanceProvider,
              webAppPaywallEspnDependenciesProvider));

      // Video: the video handler on MainActivity's cycle, wrapped as the feature's dependencies
      // (WebAppAccountModule holds no provider of its own for them).
      final com.solrotix.fantasy.injection.webapp.WebAppAccountModule webAppAccountModule =
          new com.solrotix.fantasy.injection.webapp.WebAppAccountModule();
      final com.solrotix.fantasy.injection.webapp.WebAppRegistrationGlueFactory webAppRegistrationGlueFactory =
          new com.solrotix.fantasy.injection.webapp.WebAppRegistrationGlueFactory(
              webAppAccountModule, activity.mainActivityComponentProvider);
      this.provideVideoEspnBrainInstanceProvider = DoubleCheck.provider(
          com.evtetec.cuento.webapp.video.espn.injection.WebAppVideoEspnModule_ProvideVideoEspnBrainInstanceFactory.create(
              webAppVideoEspnModule,
              new Provider<com.evtetec.cuento.webapp.video.espn.injection.WebAppVideoEspnDependencies>() {
                @Override
                public com.evtetec.cuento.webapp.video.espn.injection.WebAppVideoEspnDependencies get() {
                  return new com.evtetec.cuento.webapp.video.espn.injection.WebAppVideoEspnDependencies(
                      webAppRegistrationGlueFactory.get());
                }
              }));

      // Omniture: the visitor id handler over the Omniture receiver.
      com.solrotix.fantasy.injection.webapp.WebAppOmnitureModule webAppOmnitureModule =
          new com.solrotix.fantasy.injection.webapp.WebAppOmnitureModule();
      this.webAppAnalyticsOmnitureDependenciesProvider =
          (Provider) new com.solrotix.fantasy.injection.webapp.AnalyticsOmnitureDependenciesFactory(
              webAppOmnitureModule,
              new com.solrotix.fantasy.injection.webapp.WebAppOmnitureGlueFactory(
                  webAppOmnitureModule, app.provideOmnitureReceiverInstanceProvider));

      // Bet account link: MainActivity's cycle and the activity's link-status subject.
      com.solrotix.fantasy.injection.webapp.WebAppAccountLinkModule webAppAccountLinkModule =
          new com.solrotix.fantasy.injection.webapp.WebAppAccountLinkModule();
      this.provideBetAccountLinkCommandsProvider = DoubleCheck.provider(
          com.evtetec.webapp.cuento.betaccountlink.injection.WebAppBetAccountLinkModule_ProvideBetAccountLinkCommandsFactory.create(
              webAppBetAccountLinkModule));
      this.provideBetAccountLinkBrainInstanceProvider = DoubleCheck.provider(
          com.evtetec.webapp.cuento.betaccountlink.injection.WebAppBetAccountLinkModule_ProvideBetAccountLinkBrainInstanceFactory.create(
              webAppBetAccountLinkModule,
              new com.solrotix.fantasy.injection.webapp.WebAppBetAccountLinkDependenciesFactory(
                  webAppAccountLinkModule,
                  new com.solrotix.fantasy.injection.webapp.WebAppAccountLinkGlueFactory(
                      webAppAccountLinkModule, activity.mainActivityComponentProvider),
                  (Provider) activity.provideAccountLinkSubjectProvider),
              provideBetAccountLinkCommandsProvider));
    }

    @Override
    public void inject(com.evtetec.webapp.core.WebAppFragment arg0) {
      injectWebAppFragment(arg0);
    }

    private com.evtetec.webapp.core.WebAppFragment injectWebAppFragment(
        com.evtetec.webapp.core.WebAppFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance,
          activity.dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviFragment_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, subcomponentProvider.get());
      return instance;
    }
  }

  private static final class WebAppFragmentSubcomponentBuilder implements com.evtetec.webapp.core.injection.WebAppFragmentSubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private final WebAppFragmentSubcomponent2Impl webAppFragment;

    private com.evtetec.webapp.core.injection.WebAppFragmentModule webAppFragmentModule;

    private WebAppFragmentSubcomponentBuilder(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity, WebAppFragmentSubcomponent2Impl webAppFragment) {
      this.app = app;
      this.activity = activity;
      this.webAppFragment = webAppFragment;
    }

    @Override
    public WebAppFragmentSubcomponentBuilder fragmentModule(
        com.evtetec.webapp.core.injection.WebAppFragmentModule module) {
      this.webAppFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public com.evtetec.webapp.core.injection.WebAppFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(webAppFragmentModule,
          com.evtetec.webapp.core.injection.WebAppFragmentModule.class);
      return new WebAppFragmentSubcomponentImpl(app, activity, webAppFragment);
    }
  }

  /**
   * One MVI cycle of the web app (MviScope), from WebAppMviModule, WebAppViewModule and
   * WebAppViewModelModule over the fragment's web app: the core brain, callbacks, commands and
   * supports join those of the features held by the fragment's WebAppScope.
   */
  private static final class WebAppFragmentSubcomponentImpl extends com.evtetec.webapp.core.injection.WebAppFragmentSubcomponent {
    private final com.evtetec.webapp.core.injection.WebAppMviModule webAppMviModule =
        new com.evtetec.webapp.core.injection.WebAppMviModule();

    private final com.evtetec.webapp.core.injection.WebAppViewModule webAppViewModule =
        new com.evtetec.webapp.core.injection.WebAppViewModule();

    private final com.evtetec.webapp.core.injection.WebAppViewModelModule webAppViewModelModule =
        new com.evtetec.webapp.core.injection.WebAppViewModelModule();

    private final WebAppFragmentSubcomponent2Impl webAppFragment;

    private Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    private Provider<com.evtetec.webapp.core.engine.JsonParser> provideJsonParserProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private WebAppFragmentSubcomponentImpl(final FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity, final WebAppFragmentSubcomponent2Impl webAppFragment) {
      this.webAppFragment = webAppFragment;
      com.evtetec.webapp.core.injection.WebAppMviModule module = webAppMviModule;
      Provider<com.evtetec.webapp.core.injection.WebAppCoreDependencies> dependenciesProvider =
          webAppFragment.webAppCoreDependenciesProvider;
      Provider<com.evtetec.webapp.core.injection.WebAppInstanceSubcomponent> instanceSubcomponentProvider =
          com.evtetec.webapp.core.injection.WebAppMviModule_ProvideWebAppInstanceSubcomponentFactory.create(
              module,
              new Provider<com.evtetec.webapp.core.injection.WebAppInstanceSubcomponent.Builder>() {
                @Override
                public com.evtetec.webapp.core.injection.WebAppInstanceSubcomponent.Builder get() {
                  return new WebAppInstanceSubcomponentBuilder(webAppFragment);
                }
              });
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider =
          DoubleCheck.provider(
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
                  module));
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      Provider<kotlin.jvm.functions.Function0<Unit>> dialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, app.provideApplicationCourierProvider);
      this.provideJsonParserProvider =
          com.evtetec.webapp.core.injection.WebAppMviModule_ProvideJsonParserFactory.create(module,
              dependenciesProvider);
      Provider<com.evtetec.webapp.core.viewmodel.WebAppViewState> defaultViewStateProvider =
          com.evtetec.webapp.core.injection.WebAppMviModule_ProvideDefaultViewStateFactory.create(
              module, dependenciesProvider, activity.activityHelperProvider);
      Provider<com.evtetec.webapp.core.engine.commands.CoreCommands> coreCommandsProvider =
          DoubleCheck.provider(
              com.evtetec.webapp.core.injection.WebAppMviModule_ProvideCoreWebAppCommandsFactory.create(
                  module));

      // The callback packets by command name, and the names the paywall feature disables.
      Provider<Map<String, com.evtetec.webapp.core.engine.callbacks.CallbackPacket>> allCallbacksProvider =
          dagger.internal.MapFactory.<String, com.evtetec.webapp.core.engine.callbacks.CallbackPacket>builder(3)
              .put(com.evtetec.cuento.webapp.paywall.espn.injection.PaywallEspnCallbacksModule.COMMAND_OPEN_PAYWALL_ESPN,
                  com.evtetec.cuento.webapp.paywall.espn.injection.PaywallEspnCallbacksModule_ProvideOpenPaywallCallbackFactory.create(
                      webAppFragment.paywallEspnCallbacksModule,
                      webAppFragment.providePaywallEspnBrainInstanceProvider,
                      webAppFragment.provideWebAppSubcomponentProvider))
              .put(com.evtetec.cuento.webapp.paywall.espn.injection.PaywallEspnCallbacksModule.COMMAND_OPEN_SUBSCRIPTIONS_ESPN,
                  com.evtetec.cuento.webapp.paywall.espn.injection.PaywallEspnCallbacksModule_ProvideOpenSubscriptionsCallbackFactory.create(
                      webAppFragment.paywallEspnCallbacksModule,
                      webAppFragment.providePaywallEspnBrainInstanceProvider))
              .put(com.evtetec.cuento.webapp.paywall.espn.injection.PaywallEspnCallbacksModule.COMMAND_OPEN_SUBSCRIPTIONS_SUPPORT_ESPN,
                  com.evtetec.cuento.webapp.paywall.espn.injection.PaywallEspnCallbacksModule_ProvideOpenSubscriptionsSupportCallbackFactory.create(
                      webAppFragment.paywallEspnCallbacksModule,
                      webAppFragment.providePaywallEspnBrainInstanceProvider))
              .build();
      Provider<Set<String>> disabledCallbacksProvider =
          com.evtetec.cuento.webapp.paywall.espn.injection.WebAppPaywallEspnModule_ProvideDisabledCallbacksFactory.create(
              webAppFragment.webAppPaywallEspnModule,
              webAppFragment.webAppPaywallEspnDependenciesProvider);

      Provider<Set<com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider>> supportsProvidersProvider =
          SetFactory.<com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider>builder(14, 0)
              .addProvider(
                  com.evtetec.webapp.core.injection.WebAppMviModule_ProvideCoreWebAppSupportsFactory.create(
                      module))
              .addProvider(
                  com.evtetec.webapp.core.injection.WebAppViewModelModule_ProvideWebAppSupportsFactory.create(
                      webAppViewModelModule, allCallbacksProvider, disabledCallbacksProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.ageband.injection.WebAppAgeBandModule_ProvideAgeBandWebAppSupportsFactory.create(
                      webAppFragment.webAppAgeBandModule))
              .addProvider(
                  com.evtetec.cuento.webapp.article.espn.injection.WebAppArticleEspnModule_ProvideArticleEspnWebAppSupportsFactory.create(
                      webAppFragment.webAppArticleEspnModule))
              .addProvider(
                  com.evtetec.cuento.webapp.auth.disney.injection.WebAppAuthDisneyModule_ProvideAuthDisneyWebAppSupportsFactory.create(
                      webAppFragment.webAppAuthDisneyModule))
              .addProvider(
                  com.evtetec.cuento.webapp.exitmodal.injection.WebAppExitModalModule_ProvideExitModalWebAppSupportsFactory.create(
                      webAppFragment.webAppExitModalModule))
              .addProvider(
                  com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule_ProvideExternalWebViewWebAppSupportsFactory.create(
                      webAppFragment.webAppExternalWebViewModule,
                      webAppFragment.webAppExternalWebViewDependenciesProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule_ProvideHapticFeedbackWebAppSupportsFactory.create(
                      webAppFragment.webAppHapticFeedbackModule))
              .addProvider(
                  com.evtetec.cuento.webapp.insights.injection.WebAppInsightsModule_ProvideInsightsWebAppSupportsFactory.create(
                      webAppFragment.webAppInsightsModule))
              .addProvider(
                  com.evtetec.cuento.webapp.marketingprivacy.injection.WebAppPrivacyModule_ProvidePrivacyWebAppSupportsFactory.create(
                      webAppFragment.webAppPrivacyModule))
              .addProvider(
                  com.evtetec.cuento.webapp.share.injection.WebAppShareModule_ProvideShareWebAppSupportsFactory.create(
                      webAppFragment.webAppShareModule))
              .addProvider(
                  com.evtetec.cuento.webapp.paywall.espn.injection.WebAppPaywallEspnModule_ProvidePaywallEspnWebAppSupportsFactory.create(
                      webAppFragment.webAppPaywallEspnModule))
              .addProvider(
                  com.evtetec.cuento.webapp.video.espn.injection.WebAppVideoEspnModule_ProvideVideoEspnWebAppSupportsFactory.create(
                      webAppFragment.webAppVideoEspnModule))
              .addProvider(
                  com.evtetec.webapp.cuento.betaccountlink.injection.WebAppBetAccountLinkModule_ProvideBetAccountLinkWebAppSupportsFactory.create(
                      webAppFragment.webAppBetAccountLinkModule))
              .build();
      Provider<com.evtetec.webapp.core.engine.brains.CoreBrain> coreBrainProvider =
          DoubleCheck.provider(
              com.evtetec.webapp.core.injection.WebAppMviModule_ProvideCoreBrainInstanceFactory.create(
                  module, activity.activityHelperProvider, dependenciesProvider,
                  instanceSubcomponentProvider, coreCommandsProvider, supportsProvidersProvider,
                  AdvertisingIdServiceModule_ProvidesAdvertisingIdServiceFactory.create(
                      app.advertisingIdServiceModule, app.provideApplicationProvider),
                  app.provideWebAppGatewayProvider, app.provideHomeUrlPreferencesProvider));
      Provider<Set<com.evtetec.webapp.core.engine.brains.WebAppBrain>> brainsProvider =
          SetFactory.<com.evtetec.webapp.core.engine.brains.WebAppBrain>builder(14, 0)
              .addProvider(
                  com.evtetec.webapp.core.injection.WebAppMviModule_ProvideCoreBrainFactory.create(
                      module, coreBrainProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.ageband.injection.WebAppAgeBandModule_ProvideAgeBandBrainFactory.create(
                      webAppFragment.webAppAgeBandModule,
                      webAppFragment.provideAgeBandBrainInstanceProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.article.espn.injection.WebAppArticleEspnModule_ProvideArticleEspnBrainFactory.create(
                      webAppFragment.webAppArticleEspnModule,
                      webAppFragment.provideArticleEspnBrainInstanceProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.auth.disney.injection.WebAppAuthDisneyModule_ProvideAuthDisneyBrainFactory.create(
                      webAppFragment.webAppAuthDisneyModule,
                      webAppFragment.provideAuthDisneyBrainInstanceProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.exitmodal.injection.WebAppExitModalModule_ProvideExitModalBrainFactory.create(
                      webAppFragment.webAppExitModalModule,
                      webAppFragment.provideExitModalBrainInstanceProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule_ProvideExternalWebViewBrainFactory.create(
                      webAppFragment.webAppExternalWebViewModule,
                      webAppFragment.provideExternalWebViewBrainInstanceProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule_ProvideHapticFeedbackBrainFactory.create(
                      webAppFragment.webAppHapticFeedbackModule,
                      webAppFragment.provideHapticFeedbackBrainInstanceProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.insights.injection.WebAppInsightsModule_ProvideWebAppBrainFactory.create(
                      webAppFragment.webAppInsightsModule,
                      webAppFragment.provideInsightsBrainInstanceProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.marketingprivacy.injection.WebAppPrivacyModule_ProvidePrivacyBrainFactory.create(
                      webAppFragment.webAppPrivacyModule,
                      webAppFragment.providePrivacyBrainInstanceProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.share.injection.WebAppShareModule_ProvideShareBrainFactory.create(
                      webAppFragment.webAppShareModule,
                      webAppFragment.provideShareBrainInstanceProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.paywall.espn.injection.WebAppPaywallEspnModule_ProvidePaywallEspnBrainFactory.create(
                      webAppFragment.webAppPaywallEspnModule,
                      webAppFragment.providePaywallEspnBrainInstanceProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.video.espn.injection.WebAppVideoEspnModule_ProvideVideoEspnBrainFactory.create(
                      webAppFragment.webAppVideoEspnModule,
                      webAppFragment.provideVideoEspnBrainInstanceProvider))
              .addProvider(
                  com.evtetec.webapp.cuento.analyticsomniture.injection.WebAppAnalyticsOmnitureModule_ProvideAnalyticsOmnitureBrainFactory.create(
                      webAppFragment.webAppAnalyticsOmnitureModule,
                      webAppFragment.webAppAnalyticsOmnitureDependenciesProvider))
              .addProvider(
                  com.evtetec.webapp.cuento.betaccountlink.injection.WebAppBetAccountLinkModule_ProvideWebAppBrainFactory.create(
                      webAppFragment.webAppBetAccountLinkModule,
                      webAppFragment.provideBetAccountLinkBrainInstanceProvider))
              .build();
      Provider<Set<com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks>> callbacksProvider =
          SetFactory.<com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks>builder(12, 0)
              .addProvider(
                  com.evtetec.webapp.core.injection.WebAppMviModule_ProvideCoreWebAppCallbacksFactory.create(
                      module, coreBrainProvider, provideJsonParserProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.article.espn.injection.WebAppArticleEspnModule_ProvideArticleEspnCallbacksFactory.create(
                      webAppFragment.webAppArticleEspnModule,
                      webAppFragment.provideArticleEspnBrainInstanceProvider,
                      webAppFragment.provideWebAppSubcomponentProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.auth.disney.injection.WebAppAuthDisneyModule_ProvideAuthDisneyCallbacksFactory.create(
                      webAppFragment.webAppAuthDisneyModule,
                      webAppFragment.provideAuthDisneyBrainInstanceProvider,
                      webAppFragment.provideWebAppSubcomponentProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.exitmodal.injection.WebAppExitModalModule_ProvideExitModalCallbacksFactory.create(
                      webAppFragment.webAppExitModalModule,
                      webAppFragment.provideExitModalBrainInstanceProvider,
                      webAppFragment.provideWebAppSubcomponentProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.externalwebview.injection.WebAppExternalWebViewModule_ProvideExternalWebViewCallbacksFactory.create(
                      webAppFragment.webAppExternalWebViewModule,
                      webAppFragment.provideExternalWebViewBrainInstanceProvider,
                      webAppFragment.provideWebAppSubcomponentProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.hapticfeedback.injection.WebAppHapticFeedbackModule_ProvideHapticFeedbackCallbacksFactory.create(
                      webAppFragment.webAppHapticFeedbackModule,
                      webAppFragment.provideHapticFeedbackBrainInstanceProvider,
                      webAppFragment.provideWebAppSubcomponentProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.insights.injection.WebAppInsightsModule_ProvideInsightsCallbacksFactory.create(
                      webAppFragment.webAppInsightsModule,
                      webAppFragment.provideInsightsBrainInstanceProvider,
                      webAppFragment.provideWebAppSubcomponentProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.marketingprivacy.injection.WebAppPrivacyModule_ProvidePrivacyCallbacksFactory.create(
                      webAppFragment.webAppPrivacyModule,
                      webAppFragment.providePrivacyBrainInstanceProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.share.injection.WebAppShareModule_ProvideShareCallbacksFactory.create(
                      webAppFragment.webAppShareModule,
                      webAppFragment.provideShareBrainInstanceProvider,
                      webAppFragment.provideWebAppSubcomponentProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.paywall.espn.injection.WebAppPaywallEspnModule_ProvidePaywallEspnCallbacksFactory.create(
                      webAppFragment.webAppPaywallEspnModule,
                      webAppFragment.providePaywallEspnBrainInstanceProvider,
                      webAppFragment.provideWebAppSubcomponentProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.video.espn.injection.WebAppVideoEspnModule_ProvideVideoEspnCallbacksFactory.create(
                      webAppFragment.webAppVideoEspnModule,
                      webAppFragment.provideVideoEspnBrainInstanceProvider,
                      webAppFragment.provideWebAppSubcomponentProvider))
              .addProvider(
                  com.evtetec.webapp.cuento.betaccountlink.injection.WebAppBetAccountLinkModule_ProvideBetAccountLinkCallbacksFactory.create(
                      webAppFragment.webAppBetAccountLinkModule,
                      webAppFragment.provideBetAccountLinkBrainInstanceProvider,
                      webAppFragment.provideWebAppSubcomponentProvider))
              .build();
      Provider<Set<com.evtetec.webapp.core.engine.commands.WebAppCommands>> commandsProvider =
          SetFactory.<com.evtetec.webapp.core.engine.commands.WebAppCommands>builder(5, 0)
              .addProvider(DoubleCheck.provider(
                  com.evtetec.webapp.core.injection.WebAppMviModule_ProvideWebAppCommandsFactory.create(
                      module, coreCommandsProvider)))
              .addProvider(
                  com.evtetec.cuento.webapp.ageband.injection.WebAppAgeBandModule_ProvideAgeBandCommandsFactory.create(
                      webAppFragment.webAppAgeBandModule,
                      webAppFragment.provideAgeBandCommandsInstanceProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.auth.disney.injection.WebAppAuthDisneyModule_ProvideAuthDisneyCommandsFactory.create(
                      webAppFragment.webAppAuthDisneyModule,
                      webAppFragment.provideAuthDisneyCommandsInstanceProvider))
              .addProvider(
                  com.evtetec.cuento.webapp.paywall.espn.injection.WebAppPaywallEspnModule_ProvidePaywallEspnCommandsFactory.create(
                      webAppFragment.webAppPaywallEspnModule,
                      webAppFragment.providePaywallEspnCommandsInstanceProvider))
              .addProvider(
                  com.evtetec.webapp.cuento.betaccountlink.injection.WebAppBetAccountLinkModule_ProvideWebAppCommandsFactory.create(
                      webAppFragment.webAppBetAccountLinkModule,
                      webAppFragment.provideBetAccountLinkCommandsProvider))
              .build();

      com.evtetec.webapp.core.injection.WebAppViewModelModule viewModelModule = webAppViewModelModule;
      Provider<com.evtetec.webapp.core.engine.WebAppEngineFactory> engineFactoryProvider =
          com.evtetec.webapp.core.injection.WebAppViewModelModule_ProvideEngineFactoryFactory.create(
              viewModelModule,
              com.evtetec.webapp.core.injection.WebAppViewModelModule_ProvideWebAppCallbackHandlerFactory.create(
                  viewModelModule, callbacksProvider, allCallbacksProvider,
                  disabledCallbacksProvider),
              com.evtetec.webapp.core.injection.WebAppViewModelModule_ProvideWebAppCommandsHandlerFactory.create(
                  viewModelModule, commandsProvider),
              com.evtetec.webapp.core.injection.WebAppViewModelModule_ProvideWebAppBrainHandlerFactory.create(
                  viewModelModule, brainsProvider),
              coreCommandsProvider, instanceSubcomponentProvider, dependenciesProvider,
              dependenciesProvider, app.provideWebAppLifetimeProvider,
              com.evtetec.webapp.core.injection.WebAppViewModelModule_ProvideFireWebViewClientFactory.create(
                  viewModelModule, instanceSubcomponentProvider, dependenciesProvider,
                  ApplicationHelperModule_ProviderAssetHelperFactory.create(
                      app.applicationHelperModule, app.provideApplicationProvider)),
              webAppFragment.provideJavascriptEventsListenerProvider);
      Provider<com.evtetec.webapp.core.view.WebAppView> webAppViewProvider = DoubleCheck.provider(
          com.evtetec.webapp.core.injection.WebAppViewModule_ProvideViewFactory.create(
              webAppViewModule, instanceSubcomponentProvider, activity.activityHelperProvider,
              com.evtetec.webapp.core.injection.WebAppMviModule_ProvideLoadingIndicatorProviderFactory.create(
                  module, dependenciesProvider),
              activity.providerThemedColorHelperProvider, defaultViewStateProvider,
              viewErrorHandlerProvider));
      Provider<Object> webAppViewModelProvider = (Provider) DoubleCheck.provider(
          com.evtetec.webapp.core.injection.WebAppViewModelModule_ProvideViewModelFactory.create(
              viewModelModule, webAppFragment.provideViewModelStoreOwnerProvider,
              defaultViewStateProvider,
              com.evtetec.webapp.core.injection.WebAppViewModelModule_ProvideResultFactoryFactory.create(
                  viewModelModule, engineFactoryProvider, app.provideWebAppLifetimeProvider),
              com.evtetec.webapp.core.injection.WebAppViewModelModule_ProvideViewStateFactoryFactory.create(
                  viewModelModule, activity.activityHelperProvider, instanceSubcomponentProvider),
              com.evtetec.webapp.core.injection.WebAppViewModelModule_ProvideSideEffectFactoryFactory.create(
                  viewModelModule, instanceSubcomponentProvider),
              viewModelErrorHandlerProvider, dependenciesProvider));
      Provider<com.evtetec.mvi.MviCycle> provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) webAppViewProvider, (Provider) webAppViewModelProvider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  new com.evtetec.dependencyinjection.MviCycleCustomizationModule()),
              DoubleCheck.provider(
                  com.evtetec.webapp.core.injection.WebAppMviModule_ProvideRouterFactory.create(
                      module, activity.activityHelperProvider, dependenciesProvider,
                      instanceSubcomponentProvider)),
              app.provideViewModelBreadCrumbsProvider));
      Provider<Set<io.reactivex.Observable<com.evtetec.webapp.core.view.WebAppIntent>>> additionalSourcesProvider =
          SetFactory.<io.reactivex.Observable<com.evtetec.webapp.core.view.WebAppIntent>>builder(4, 0)
              .addProvider(DoubleCheck.provider(
                  com.evtetec.webapp.core.injection.WebAppMviModule_ProvideInitialIntentSourceFactory.create(
                      module, webAppFragment.provideViewModelStoreOwnerProvider,
                      com.evtetec.webapp.core.injection.WebAppMviModule_ProvideInitialIntentFactory.create(
                          module))))
              .addProvider(
                  com.evtetec.webapp.core.injection.WebAppMviModule_ProvideApplicationLifecycleObservableFactory.create(
                      module, dependenciesProvider))
              .addProvider(
                  com.evtetec.webapp.core.injection.WebAppMviModule_ProvideConfigurationChangedObservableFactory.create(
                      module, dependenciesProvider, provideSystemEventRelayProvider))
              .addProvider(
                  com.evtetec.webapp.core.injection.WebAppMviModule_ProvideWebAppVisibilityObservableFactory.create(
                      module,
                      com.evtetec.webapp.core.lifecycle.FragmentVisibilityChangedEvents_Factory.create(
                          provideLifecycleEventRelayProvider, provideSystemEventRelayProvider),
                      instanceSubcomponentProvider))
              .build();
      Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) webAppViewModelProvider, app.provideApplicationCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) webAppViewProvider, app.provideApplicationCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) additionalSourcesProvider, (Provider) webAppViewProvider,
                  viewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) webAppViewProvider,
              provideLifecycleEventRelayProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.evtetec.mvi.AndroidMviCycleFacade<com.evtetec.webapp.core.view.WebAppIntent, com.evtetec.webapp.core.viewmodel.WebAppViewState> getMviCycleFacade(
        ) {
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
      return provideSystemEventRelayProvider.get();
    }

    @Override
    public com.evtetec.webapp.core.engine.JsonParser getJsonParser() {
      return provideJsonParserProvider.get();
    }

    @Override
    public com.evtetec.webapp.core.analytics.AnalyticsLogger getAnalyticsLogger() {
      return webAppFragment.analyticsLoggerProvider.get();
    }
  }

  private static final class WebAppInstanceSubcomponentBuilder implements com.evtetec.webapp.core.injection.WebAppInstanceSubcomponent.Builder {
    private final WebAppFragmentSubcomponent2Impl webAppFragment;

    private WebAppInstanceSubcomponentBuilder(WebAppFragmentSubcomponent2Impl webAppFragment) {
      this.webAppFragment = webAppFragment;
    }

    @Override
    public com.evtetec.webapp.core.injection.WebAppInstanceSubcomponent build() {
      return new WebAppInstanceSubcomponentImpl(webAppFragment);
    }
  }

  /**
   * The web app, fragment tag and URL of one web app instance (WebAppInstanceScope), read from the
   * fragment's arguments.
   */
  private static final class WebAppInstanceSubcomponentImpl implements com.evtetec.webapp.core.injection.WebAppInstanceSubcomponent {
    private final com.evtetec.webapp.core.injection.WebAppInstanceModule webAppInstanceModule =
        new com.evtetec.webapp.core.injection.WebAppInstanceModule();

    private final Provider<com.evtetec.webapp.service.api.config.model.WebApp> provideWebAppProvider;

    private final Provider<String> provideWebAppFragmentTagProvider;

    private final Provider<String> provideWebAppUrlProvider;

    private WebAppInstanceSubcomponentImpl(WebAppFragmentSubcomponent2Impl webAppFragment) {
      this.provideWebAppProvider = DoubleCheck.provider(
          com.evtetec.webapp.core.injection.WebAppInstanceModule_ProvideWebAppFactory.create(
              webAppInstanceModule, webAppFragment.provideArgumentsProvider));
      this.provideWebAppFragmentTagProvider = DoubleCheck.provider(
          com.evtetec.webapp.core.injection.WebAppInstanceModule_ProvideWebAppFragmentTagFactory.create(
              webAppInstanceModule, webAppFragment.provideArgumentsProvider));
      this.provideWebAppUrlProvider = DoubleCheck.provider(
          com.evtetec.webapp.core.injection.WebAppInstanceModule_ProvideWebAppUrlFactory.create(
              webAppInstanceModule, webAppFragment.provideArgumentsProvider));
    }

    @Override
    public com.evtetec.webapp.service.api.config.model.WebApp getWebApp() {
      return provideWebAppProvider.get();
    }

    @Override
    public String getWebAppFragmentTag() {
      return provideWebAppFragmentTagProvider.get();
    }

    @Override
    public String getWebAppUrl() {
      return provideWebAppUrlProvider.get();
    }
  }

  private static final class EspnWebViewSubcomponentFactory implements com.solrotix.fantasy.injection.EspnWebViewSubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private EspnWebViewSubcomponentFactory(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public AndroidInjector<com.solrotix.espnwebview.EspnWebViewFragment> create(
        com.solrotix.espnwebview.EspnWebViewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EspnWebViewSubcomponentImpl(app, activity, arg0);
    }
  }

  /**
   * Injects one EspnWebViewFragment: the activity's injector and the EspnWebViewComponent that
   * ComponentProvider builds for this fragment with its ToolbarFragmentModule.
   */
  private static final class EspnWebViewSubcomponentImpl implements com.solrotix.fantasy.injection.EspnWebViewSubcomponent {
    private final MainActivitySubcomponentImpl activity;

    private final com.solrotix.espnwebview.injection.FragmentScopeModule fragmentScopeModule =
        new com.solrotix.espnwebview.injection.FragmentScopeModule();

    private Provider<com.solrotix.espnwebview.injection.EspnWebViewComponent> componentProvider;

    private EspnWebViewSubcomponentImpl(final FantasyApplicationComponentImpl app,
        final MainActivitySubcomponentImpl activity,
        final com.solrotix.espnwebview.EspnWebViewFragment fragment) {
      this.activity = activity;
      final Provider<com.solrotix.espnwebview.EspnWebViewFragment> arg0Provider =
          InstanceFactory.create(fragment);
      this.componentProvider = DoubleCheck.provider(
          new com.solrotix.espnwebview.injection.ComponentProvider(fragmentScopeModule,
              new Provider<com.solrotix.espnwebview.injection.EspnWebViewComponent.Builder>() {
                @Override
                public com.solrotix.espnwebview.injection.EspnWebViewComponent.Builder get() {
                  return new EspnWebViewComponentBuilder(app, activity, arg0Provider);
                }
              },
              (InstanceFactory<com.solrotix.espnwebview.EspnWebViewFragment>) arg0Provider));
    }

    @Override
    public void inject(com.solrotix.espnwebview.EspnWebViewFragment arg0) {
      injectEspnWebViewFragment(arg0);
    }

    private com.solrotix.espnwebview.EspnWebViewFragment injectEspnWebViewFragment(
        com.solrotix.espnwebview.EspnWebViewFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance,
          activity.dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviFragment_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, componentProvider.get());
      return instance;
    }
  }

  private static final class EspnWebViewComponentBuilder implements com.solrotix.espnwebview.injection.EspnWebViewComponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private final Provider<com.solrotix.espnwebview.EspnWebViewFragment> fragmentProvider;

    private com.solrotix.espnwebview.injection.ToolbarFragmentModule toolbarFragmentModule;

    private EspnWebViewComponentBuilder(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity,
        Provider<com.solrotix.espnwebview.EspnWebViewFragment> fragmentProvider) {
      this.app = app;
      this.activity = activity;
      this.fragmentProvider = fragmentProvider;
    }

    @Override
    public EspnWebViewComponentBuilder fragmentModule(
        com.solrotix.espnwebview.injection.ToolbarFragmentModule module) {
      this.toolbarFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public com.solrotix.espnwebview.injection.EspnWebViewComponent build() {
      Preconditions.checkBuilderRequirement(toolbarFragmentModule,
          com.solrotix.espnwebview.injection.ToolbarFragmentModule.class);
      return new EspnWebViewComponentImpl(app, activity, fragmentProvider, toolbarFragmentModule);
    }
  }

  /**
   * One MVI cycle of EspnWebView (MviScope), from EspnWebViewModule and the scope modules'
   * providers over the fragment's url argument. Its dependencies come from EspnWebViewProvider:
   * MainActivity's deep link router, the telemetry bread crumber, the app version and the age band
   * of the age signals service; its privacy configuration is the app's MarketingPrivacyConfig.
   */
  private static final class EspnWebViewComponentImpl extends com.solrotix.espnwebview.injection.EspnWebViewComponent {
    private final com.solrotix.espnwebview.injection.EspnWebViewModule espnWebViewModule =
        new com.solrotix.espnwebview.injection.EspnWebViewModule();

    private final com.solrotix.espnwebview.injection.RelayScopeModule relayScopeModule =
        new com.solrotix.espnwebview.injection.RelayScopeModule();

    private final com.solrotix.espnwebview.injection.ViewModelScopeModule viewModelScopeModule =
        new com.solrotix.espnwebview.injection.ViewModelScopeModule();

    private Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private EspnWebViewComponentImpl(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity,
        Provider<com.solrotix.espnwebview.EspnWebViewFragment> fragmentProvider,
        com.solrotix.espnwebview.injection.ToolbarFragmentModule toolbarFragmentModule) {
      com.solrotix.espnwebview.injection.EspnWebViewModule module = espnWebViewModule;
      com.solrotix.fantasy.injection.GlueModule glueModule =
          new com.solrotix.fantasy.injection.GlueModule();
      Provider<com.solrotix.espnwebview.injection.EspnWebViewDependencies> dependenciesProvider =
          new com.solrotix.fantasy.injection.EspnWebViewProvider(glueModule,
              new com.solrotix.fantasy.injection.MainActivityGlueProvider(glueModule,
                  activity.mainActivityComponentProvider),
              app.provideTelemetrySubcomponentProvider, activity.activityHelperProvider,
              app.provideCourierRootProvider, app.provideAppVersionProvider,
              app.provideServiceSubcomponentProvider);
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider =
          DoubleCheck.provider(
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
                  module));
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory<com.solrotix.espnwebview.view.EspnWebViewIntent, com.solrotix.espnwebview.viewmodel.EspnWebViewState, com.solrotix.espnwebview.view.EspnWebView, com.solrotix.espnwebview.viewmodel.EspnWebViewModel> viewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      Provider<kotlin.jvm.functions.Function0<Unit>> dialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, app.provideApplicationCourierProvider);
      com.solrotix.espnwebview.injection.UrlArgumentProvider urlArgumentProvider =
          new com.solrotix.espnwebview.injection.UrlArgumentProvider(module,
              com.evtetec.dependencyinjection.FragmentModule_ArgumentsFactory.create(
                  toolbarFragmentModule));
      Provider<com.solrotix.espnwebview.viewmodel.EspnWebViewState> defaultViewStateProvider =
          DoubleCheck.provider((Provider)
              new com.solrotix.espnwebview.injection.EspnDependenciesFactory(module,
                  urlArgumentProvider, 0));
      Provider<com.evtetec.mvi.MviToolbarFragment<?>> provideMviToolbarFragmentProvider =
          (Provider) com.evtetec.dependencyinjection.AndroidMviToolbarFragmentModule_ProvideMviToolbarFragmentFactory.create(
              toolbarFragmentModule, fragmentProvider);
      Provider<com.solrotix.espnwebview.view.EspnWebView> espnWebViewProvider = DoubleCheck.provider(
          new com.solrotix.espnwebview.injection.EspnWebViewViewProvider(relayScopeModule,
              com.evtetec.dependencyinjection.FragmentModule_SavedStateRegistryFactory.create(
                  toolbarFragmentModule),
              viewErrorHandlerProvider,
              new com.solrotix.espnwebview.injection.LinkLanguageHandlerProvider(module,
                  dependenciesProvider,
                  new com.solrotix.espnwebview.injection.LinkLanguageProvider(module,
                      dependenciesProvider)),
              dependenciesProvider,
              com.evtetec.dependencyinjection.MviToolbarFragmentExtensionModule_ProvideToolbarHelperFactory.create(
                  new com.evtetec.dependencyinjection.MviToolbarFragmentExtensionModule(),
                  provideMviToolbarFragmentProvider, activity.appCompatActivityProvider),
              new com.solrotix.espnwebview.injection.UpNavigationEventsProvider(relayScopeModule,
                  provideSystemEventRelayProvider),
              (Provider) new com.solrotix.fantasy.injection.glue.MarketingPrivacyServiceFactory(
                  app.provideMarketingPrivacyServiceProvider)));
      Provider<com.solrotix.espnwebview.viewmodel.EspnWebViewModel> espnWebViewModelProvider =
          DoubleCheck.provider(
              new com.solrotix.espnwebview.injection.ViewModelProvisioner(viewModelScopeModule,
                  com.evtetec.dependencyinjection.FragmentModule_FragmentFactory.create(
                      toolbarFragmentModule),
                  defaultViewStateProvider,
                  (Provider) new com.solrotix.espnwebview.injection.EspnWebViewResultFactoryProvider(
                      viewModelScopeModule),
                  (Provider) new com.solrotix.espnwebview.injection.EspnWebViewStateFactoryProvider(
                      viewModelScopeModule),
                  (Provider) new com.solrotix.espnwebview.injection.EspnWebViewSideEffectFactoryProvider(
                      viewModelScopeModule),
                  viewModelErrorHandlerProvider, dependenciesProvider));
      Provider<com.evtetec.mvi.MviCycle> provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) espnWebViewProvider, (Provider) espnWebViewModelProvider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  new com.evtetec.dependencyinjection.MviCycleCustomizationModule()),
              DoubleCheck.provider((Provider)
                  new com.solrotix.espnwebview.injection.EspnWebViewRouterProvider(module)),
              app.provideViewModelBreadCrumbsProvider));
      Provider<Set<io.reactivex.Observable<com.solrotix.espnwebview.view.EspnWebViewIntent>>> additionalSourcesProvider =
          SetFactory.<io.reactivex.Observable<com.solrotix.espnwebview.view.EspnWebViewIntent>>builder(1, 0)
              .addProvider(DoubleCheck.provider(
                  new com.solrotix.espnwebview.injection.ViewEventsProvider(module,
                      com.evtetec.dependencyinjection.FragmentModule_ViewModelStoreOwnerFactory.create(
                          toolbarFragmentModule),
                      new com.solrotix.espnwebview.injection.ViewSingletonProvider(module))))
              .build();
      Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) espnWebViewModelProvider, app.provideApplicationCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) espnWebViewProvider, app.provideApplicationCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) additionalSourcesProvider, (Provider) espnWebViewProvider,
                  viewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) espnWebViewProvider,
              provideLifecycleEventRelayProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.evtetec.mvi.AndroidMviCycleFacade<com.solrotix.espnwebview.view.EspnWebViewIntent, com.solrotix.espnwebview.viewmodel.EspnWebViewState> getMviCycleFacade(
        ) {
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
      return provideSystemEventRelayProvider.get();
    }
  }

  private static final class ArticleViewerSubcomponentFactory implements com.solrotix.fantasy.injection.ArticleViewerSubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private ArticleViewerSubcomponentFactory(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public AndroidInjector<com.solrotix.articleviewer.ArticleViewerFragment> create(
        com.solrotix.articleviewer.ArticleViewerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ArticleViewerSubcomponentImpl(app, activity, arg0);
    }
  }

  /**
   * Injects one ArticleViewerFragment: the activity's injector and the ArticleViewerScopeDependencies
   * that ArticleFragmentComponentProvider builds for this fragment with its ArticleToolbarFragmentModule.
   */
  private static final class ArticleViewerSubcomponentImpl implements com.solrotix.fantasy.injection.ArticleViewerSubcomponent {
    private final MainActivitySubcomponentImpl activity;

    private final com.solrotix.articleviewer.injection.ArticleViewerComponentModule articleViewerComponentModule =
        new com.solrotix.articleviewer.injection.ArticleViewerComponentModule();

    private Provider<com.solrotix.articleviewer.injection.ArticleViewerScopeDependencies> componentProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ArticleViewerSubcomponentImpl(final FantasyApplicationComponentImpl app,
        final MainActivitySubcomponentImpl activity,
        final com.solrotix.articleviewer.ArticleViewerFragment fragment) {
      this.activity = activity;
      final Provider<com.solrotix.articleviewer.ArticleViewerFragment> arg0Provider =
          InstanceFactory.create(fragment);
      this.componentProvider = DoubleCheck.provider(
          new com.solrotix.articleviewer.injection.ArticleFragmentComponentProvider(articleViewerComponentModule,
              new Provider<com.solrotix.articleviewer.injection.ArticleViewerScopeDependencies.Builder>() {
                @Override
                public com.solrotix.articleviewer.injection.ArticleViewerScopeDependencies.Builder get() {
                  return new ArticleViewerScopeDependenciesBuilder(app, activity, arg0Provider);
                }
              },
              (InstanceFactory<com.solrotix.articleviewer.ArticleViewerFragment>) arg0Provider));
    }

    @Override
    public void inject(com.solrotix.articleviewer.ArticleViewerFragment arg0) {
      injectArticleViewerFragment(arg0);
    }

    private com.solrotix.articleviewer.ArticleViewerFragment injectArticleViewerFragment(
        com.solrotix.articleviewer.ArticleViewerFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance,
          activity.dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviFragment_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, componentProvider.get());
      return instance;
    }
  }

  private static final class ArticleViewerScopeDependenciesBuilder implements com.solrotix.articleviewer.injection.ArticleViewerScopeDependencies.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private final Provider<com.solrotix.articleviewer.ArticleViewerFragment> fragmentProvider;

    private com.solrotix.articleviewer.injection.ArticleToolbarFragmentModule toolbarFragmentModule;

    private ArticleViewerScopeDependenciesBuilder(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity,
        Provider<com.solrotix.articleviewer.ArticleViewerFragment> fragmentProvider) {
      this.app = app;
      this.activity = activity;
      this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ArticleViewerScopeDependenciesBuilder fragmentModule(
        com.solrotix.articleviewer.injection.ArticleToolbarFragmentModule module) {
      this.toolbarFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public com.solrotix.articleviewer.injection.ArticleViewerScopeDependencies build() {
      Preconditions.checkBuilderRequirement(toolbarFragmentModule,
          com.solrotix.articleviewer.injection.ArticleToolbarFragmentModule.class);
      return new ArticleViewerScopeDependenciesImpl(app, activity, fragmentProvider, toolbarFragmentModule);
    }
  }

  /**
   * One MVI cycle of the article viewer (MviScope), from ArticleViewerMviModule and the viewer's
   * providers over the fragment's arguments (selected article, index list, ad tag and unit, toolbar
   * flag). Its dependencies come from ArticlesModule: PurchaseRepository2 as the session repository,
   * the OneID login repository, the loading indicator, the debug settings' article environment, the
   * age band of the service subcomponent and the app's MarketingPrivacyConfig; the router is the
   * app's ArticleRouter over MainActivity's cycle.
   */
  private static final class ArticleViewerScopeDependenciesImpl extends com.solrotix.articleviewer.injection.ArticleViewerScopeDependencies {
    private final com.solrotix.articleviewer.injection.ArticleViewerMviModule articleViewerMviModule =
        new com.solrotix.articleviewer.injection.ArticleViewerMviModule();

    private final com.solrotix.articleviewer.injection.ArticleViewerModule articleViewerModule =
        new com.solrotix.articleviewer.injection.ArticleViewerModule();

    private final com.solrotix.articleviewer.injection.ArticleViewerViewModule articleViewerViewModule =
        new com.solrotix.articleviewer.injection.ArticleViewerViewModule();

    private final com.solrotix.articleviewer.injection.ArticleViewerConstantsHolder articleViewerConstantsHolder =
        new com.solrotix.articleviewer.injection.ArticleViewerConstantsHolder();

    private Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ArticleViewerScopeDependenciesImpl(final FantasyApplicationComponentImpl app,
        final MainActivitySubcomponentImpl activity,
        Provider<com.solrotix.articleviewer.ArticleViewerFragment> fragmentProvider,
        com.solrotix.articleviewer.injection.ArticleToolbarFragmentModule toolbarFragmentModule) {
      com.solrotix.articleviewer.injection.ArticleViewerMviModule module = articleViewerMviModule;
      final com.solrotix.fantasy.injection.ArticlesModule articlesModule =
          new com.solrotix.fantasy.injection.ArticlesModule();
      final Provider<com.solrotix.fantasy.articles.PurchaseRepository2> dssRepositoryProvider =
          app.provideDssRepositoryProvider;
      Provider<com.solrotix.articleviewer.injection.ArticleViewerDependencies> dependenciesProvider =
          DoubleCheck.provider(new Provider<com.solrotix.articleviewer.injection.ArticleViewerDependencies>() {
            @Override
            public com.solrotix.articleviewer.injection.ArticleViewerDependencies get() {
              return articlesModule.articleViewerDependencies(
                  articlesModule.articleDssRepository(dssRepositoryProvider.get()),
                  articlesModule.articleRepository(activity.provideOneIdRequestDataProvider,
                      app.provideOneIdServiceProvider.get()),
                  app.provideLoadingIndicatorProviderProvider.get(),
                  app.fantasyGamesDebugSettingsRepositoryProvider.get(),
                  app.provideServiceSubcomponentProvider.get(),
                  (com.solrotix.fantasy.injection.glue.MarketingPrivacyConfig)
                      new com.solrotix.fantasy.injection.glue.MarketingPrivacyServiceFactory(
                          app.provideMarketingPrivacyServiceProvider).get());
            }
          });
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider =
          DoubleCheck.provider(
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
                  module));
      com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory<com.solrotix.articleviewer.view.ArticleViewerIntent, com.solrotix.articleviewer.viewmodel.ArticleViewerViewState, com.solrotix.articleviewer.view.ArticleView, com.solrotix.articleviewer.viewmodel.ArticleViewerViewModel> viewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory<com.solrotix.articleviewer.view.ArticleViewerIntent, com.solrotix.articleviewer.viewmodel.ArticleViewerViewState, com.solrotix.articleviewer.view.ArticleView, com.solrotix.articleviewer.viewmodel.ArticleViewerViewModel> viewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      Provider<kotlin.jvm.functions.Function0<Unit>> dialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, app.provideApplicationCourierProvider);
      com.evtetec.dependencyinjection.FragmentModule_ArgumentsFactory argumentsProvider =
          com.evtetec.dependencyinjection.FragmentModule_ArgumentsFactory.create(toolbarFragmentModule);
      Provider<String> selectedArticleIdProvider =
          new com.solrotix.articleviewer.injection.SelectedArticleIdProvider(module, argumentsProvider);
      Provider<com.evtetec.mvi.MviToolbarFragment<?>> provideMviToolbarFragmentProvider =
          (Provider) com.evtetec.dependencyinjection.AndroidMviToolbarFragmentModule_ProvideMviToolbarFragmentFactory.create(
              toolbarFragmentModule, fragmentProvider);
      Provider<com.evtetec.courier.Courier> courierProvider = (Provider)
          new com.solrotix.articleviewer.injection.ConstantContextCourierProvider(module,
              app.provideCourierRootProvider,
              new com.solrotix.articleviewer.injection.ArticleContextProvider(module, argumentsProvider));
      Provider<com.solrotix.articleviewer.view.ArticleAdapter> adapterProvider =
          new com.solrotix.articleviewer.injection.ArticleViewProvider(articleViewerViewModule,
              new com.solrotix.articleviewer.injection.ArticleEngineProvider(articleViewerViewModule,
                  app.provideAppVersionProvider, dependenciesProvider),
              AdvertisingIdServiceModule_ProvidesAdvertisingIdServiceFactory.create(
                  app.advertisingIdServiceModule, app.provideApplicationProvider),
              activity.activityHelperProvider, courierProvider,
              (Provider) new com.solrotix.articleviewer.injection.BehaviorSubjectProvider(articleViewerModule),
              dependenciesProvider,
              new com.solrotix.articleviewer.injection.CollectionProvider(articleViewerModule));
      Provider<com.solrotix.articleviewer.view.ArticleView> articleViewProvider = DoubleCheck.provider(
          new com.solrotix.articleviewer.injection.ArticlePresenterProvider(articleViewerModule,
              adapterProvider,
              com.evtetec.dependencyinjection.MviToolbarFragmentExtensionModule_ProvideToolbarHelperFactory.create(
                  new com.evtetec.dependencyinjection.MviToolbarFragmentExtensionModule(),
                  provideMviToolbarFragmentProvider, activity.appCompatActivityProvider),
              activity.activityHelperProvider, activity.providerThemedColorHelperProvider,
              selectedArticleIdProvider,
              new com.solrotix.articleviewer.injection.ShowToolbarProvider(module, argumentsProvider),
              new com.solrotix.articleviewer.injection.UpNavigationEventsProvider(articleViewerModule,
                  provideSystemEventRelayProvider),
              new com.solrotix.articleviewer.injection.ShareClicksProvider(articleViewerModule,
                  provideSystemEventRelayProvider),
              new com.solrotix.articleviewer.injection.RefreshArticleEventsProvider(articleViewerModule,
                  provideSystemEventRelayProvider),
              courierProvider,
              com.evtetec.dependencyinjection.FragmentModule_SavedStateRegistryFactory.create(
                  toolbarFragmentModule),
              dependenciesProvider, viewErrorHandlerProvider));
      Provider<com.solrotix.articleviewer.viewmodel.ArticleViewerViewModel> articleViewerViewModelProvider =
          DoubleCheck.provider(
              new com.solrotix.articleviewer.injection.ArticleViewModelProvider(articleViewerModule,
                  com.evtetec.dependencyinjection.FragmentModule_FragmentFactory.create(
                      toolbarFragmentModule),
                  new com.solrotix.articleviewer.injection.ArticleResultFactoryProvider(articleViewerModule,
                      app.articleCacheProvider, courierProvider, dependenciesProvider),
                  (Provider) new com.solrotix.articleviewer.injection.ArticleStateViewModelProvider(
                      articleViewerConstantsHolder),
                  (Provider) new com.solrotix.articleviewer.injection.ArticleFeedViewModelProvider(
                      articleViewerConstantsHolder),
                  (Provider) new com.solrotix.articleviewer.injection.ArticleDefaultViewModelProvider(module),
                  viewModelErrorHandlerProvider, app.provideViewModelBreadCrumbsProvider));
      // ArticleRouter's article launcher: ArticleDeepLinkHandler over the PaywallNavigatorImpl that
      // EntitlementedActivityFactory builds for MainActivity.
      final com.solrotix.fantasy.activity.main.injection.EntitlementedActivityFactory paywallNavigatorProvider =
          new com.solrotix.fantasy.activity.main.injection.EntitlementedActivityFactory(
              activity.presenterModule, activity.activityProvider,
              app.provideBaseUserEntitlementProvider, app.provideApplicationCourierProvider);
      Provider<com.evtetec.mvi.MviRouter> routerProvider = DoubleCheck.provider(
          new com.solrotix.articleviewer.injection.MviRouterProvider(module,
              new Provider<com.evtetec.mvi.MviRouter>() {
                @Override
                public com.evtetec.mvi.MviRouter get() {
                  com.solrotix.fantasy.activity.main.injection.MainActivityComponent mainActivityComponent =
                      activity.mainActivityComponentProvider.get();
                  return new com.solrotix.fantasy.router.ArticleRouter(
                      activity.activityProvider.get(),
                      activity.providerShareHelperProvider.get(),
                      new com.solrotix.fantasy.injection.ArticleDeepLinkHandler(
                          paywallNavigatorProvider.get(),
                          mainActivityComponent,
                          dssRepositoryProvider.get(),
                          app.provideFantasyArticleServiceProvider.get(),
                          app.articleCacheProvider.get(),
                          app.provideStandardQueryParametersProvider.get()),
                      app.provideApplicationCourierProvider.get(),
                      app.provideMarketingPrivacyServiceProvider.get(),
                      (com.evtetec.reactions.injection.ContentReactionHandler)
                          new com.solrotix.fantasy.activity.main.injection.ReactionsUrlProvider(
                              activity.presenterModule, activity.mainActivityComponentProvider, 0).get(),
                      new com.solrotix.fantasy.injection.espnbet.EspnBetSheetHandlerImpl(
                          mainActivityComponent.getMviCycleFacade()),
                      mainActivityComponent.getMviCycleFacade(),
                      app.provideWebAppGatewayProvider.get());
                }
              }));
      Provider<com.evtetec.mvi.MviCycle> provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) articleViewProvider, (Provider) articleViewerViewModelProvider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  new com.evtetec.dependencyinjection.MviCycleCustomizationModule()),
              routerProvider, app.provideViewModelBreadCrumbsProvider));
      Provider<Set<io.reactivex.Observable<com.solrotix.articleviewer.view.ArticleViewerIntent>>> additionalSourcesProvider =
          SetFactory.<io.reactivex.Observable<com.solrotix.articleviewer.view.ArticleViewerIntent>>builder(2, 0)
              .addProvider((Provider) DoubleCheck.provider(
                  new com.solrotix.articleviewer.injection.ArticleViewerBinderProvider(module,
                      com.evtetec.dependencyinjection.FragmentModule_ViewModelStoreOwnerFactory.create(
                          toolbarFragmentModule),
                      new com.solrotix.articleviewer.injection.ArticleViewerArgsProvider(module,
                          selectedArticleIdProvider,
                          new com.solrotix.articleviewer.injection.ArticleIndexListProvider(module, argumentsProvider),
                          new com.solrotix.articleviewer.injection.ArticleAdTagProvider(module, argumentsProvider),
                          new com.solrotix.articleviewer.injection.ArticleAdUnitProvider(module, argumentsProvider)))))
              .addProvider((Provider) new com.solrotix.articleviewer.injection.ConfigurationChangedEventsProvider(
                  module, provideSystemEventRelayProvider, dependenciesProvider))
              .build();
      Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) articleViewerViewModelProvider, app.provideApplicationCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) articleViewProvider, app.provideApplicationCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) additionalSourcesProvider, (Provider) articleViewProvider,
                  viewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) articleViewProvider,
              provideLifecycleEventRelayProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.evtetec.mvi.AndroidMviCycleFacade<com.solrotix.articleviewer.view.ArticleViewerIntent, com.solrotix.articleviewer.viewmodel.ArticleViewerViewState> getMviCycleFacade(
        ) {
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
      return provideSystemEventRelayProvider.get();
    }
  }

  private static final class ImageSelectorInjectorFactory implements com.solrotix.image.selector.injection.ImageSelectorInjector.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private ImageSelectorInjectorFactory(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public AndroidInjector<com.solrotix.image.selector.ImageSelectorFragment> create(
        com.solrotix.image.selector.ImageSelectorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ImageSelectorInjectorImpl(app, activity, arg0);
    }
  }

  /**
   * Injects one ImageSelectorFragment: the activity's injector, the ImageSelectorComponent that
   * ImageSelectorComponentProvider builds for this fragment with its ImageSelectorFragmentModule,
   * and that component's permission result interceptor.
   */
  private static final class ImageSelectorInjectorImpl implements com.solrotix.image.selector.injection.ImageSelectorInjector {
    private final MainActivitySubcomponentImpl activity;

    private Provider<com.solrotix.image.selector.injection.ImageSelectorComponent> componentProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ImageSelectorInjectorImpl(final FantasyApplicationComponentImpl app,
        final MainActivitySubcomponentImpl activity,
        com.solrotix.image.selector.ImageSelectorFragment fragment) {
      this.activity = activity;
      this.componentProvider = DoubleCheck.provider(
          new com.solrotix.image.selector.injection.ImageSelectorComponentProvider(
              new com.solrotix.image.selector.injection.ImageSelectorComponentModule(),
              new Provider<com.solrotix.image.selector.injection.ImageSelectorComponent.Builder>() {
                @Override
                public com.solrotix.image.selector.injection.ImageSelectorComponent.Builder get() {
                  return new ImageSelectorComponentBuilder(app, activity);
                }
              },
              (InstanceFactory<com.solrotix.image.selector.ImageSelectorFragment>) InstanceFactory.create(fragment)));
    }

    @Override
    public void inject(com.solrotix.image.selector.ImageSelectorFragment arg0) {
      injectImageSelectorFragment(arg0);
    }

    private com.solrotix.image.selector.ImageSelectorFragment injectImageSelectorFragment(
        com.solrotix.image.selector.ImageSelectorFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance,
          activity.dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviFragment_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, componentProvider.get());
      instance.setSystemEventInterceptor(componentProvider.get().getSystemEventInterceptor());
      return instance;
    }
  }

  private static final class ImageSelectorComponentBuilder implements com.solrotix.image.selector.injection.ImageSelectorComponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private com.solrotix.image.selector.injection.ImageSelectorFragmentModule imageSelectorFragmentModule;

    private ImageSelectorComponentBuilder(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public ImageSelectorComponentBuilder module(
        com.solrotix.image.selector.injection.ImageSelectorFragmentModule module) {
      this.imageSelectorFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public com.solrotix.image.selector.injection.ImageSelectorComponent build() {
      Preconditions.checkBuilderRequirement(imageSelectorFragmentModule,
          com.solrotix.image.selector.injection.ImageSelectorFragmentModule.class);
      return new ImageSelectorComponentImpl(app, activity, imageSelectorFragmentModule);
    }
  }

  /**
   * One MVI cycle of the image selector (MviScope), from ImageSelectorMviModule,
   * ImageSelectorContextModule and ImageSelectorViewModule over the fragment's arguments (request
   * id, title bar colours). The host's settings come from AnimatedGifsModule (the app's loading
   * indicator and its animated GIF flag); the router saves the chosen image through the main
   * activity's logo upload repository.
   */
  private static final class ImageSelectorComponentImpl extends com.solrotix.image.selector.injection.ImageSelectorComponent {
    private final com.solrotix.image.selector.injection.ImageSelectorMviModule imageSelectorMviModule =
        new com.solrotix.image.selector.injection.ImageSelectorMviModule();

    private final com.solrotix.image.selector.injection.ImageSelectorContextModule imageSelectorContextModule =
        new com.solrotix.image.selector.injection.ImageSelectorContextModule();

    private final com.solrotix.image.selector.injection.ImageSelectorViewModule imageSelectorViewModule =
        new com.solrotix.image.selector.injection.ImageSelectorViewModule();

    private Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    private Provider<com.solrotix.image.selector.view.SelectorView> selectorViewProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ImageSelectorComponentImpl(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity,
        com.solrotix.image.selector.injection.ImageSelectorFragmentModule imageSelectorFragmentModule) {
      com.solrotix.image.selector.injection.ImageSelectorMviModule module = imageSelectorMviModule;
      com.solrotix.image.selector.injection.ImageSelectorContextModule contextModule =
          imageSelectorContextModule;
      Provider<android.os.Bundle> argumentsProvider =
          com.evtetec.dependencyinjection.FragmentModule_ArgumentsFactory.create(
              imageSelectorFragmentModule);
      Provider<com.solrotix.image.selector.ImageSelectorFragment> fragmentProvider =
          (Provider) com.evtetec.dependencyinjection.FragmentModule_FragmentFactory.create(
              imageSelectorFragmentModule);
      Provider<com.solrotix.image.selector.injection.ImageSelectorDependencies> dependenciesProvider =
          new com.solrotix.fantasy.injection.logo.ImageSelectorModuleFactory(
              new com.solrotix.fantasy.injection.logo.AnimatedGifsModule(),
              app.provideLoadingIndicatorProviderProvider,
              FantasyCommonModule_ProvideLogoUploadsAnimatedGifsEnabledFactory.create(
                  app.fantasyCommonModule, app.provideServiceSubcomponentProvider));
      Provider<com.solrotix.image.selector.viewmodel.ImageSelectorViewState> defaultViewStateProvider =
          DoubleCheck.provider(new com.solrotix.image.selector.injection.ViewModelStateProvider(module,
              activity.appCompatActivityProvider));
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider =
          DoubleCheck.provider(
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
                  module));
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      Provider<kotlin.jvm.functions.Function0<Unit>> dialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, app.provideApplicationCourierProvider);
      this.selectorViewProvider = DoubleCheck.provider(
          new com.solrotix.image.selector.injection.ImageSelectorViewProvider(imageSelectorViewModule,
              (Provider) new com.solrotix.image.selector.injection.TitleBarColorsProvider(module,
                  argumentsProvider),
              fragmentProvider, defaultViewStateProvider, dependenciesProvider,
              viewErrorHandlerProvider));
      com.solrotix.image.selector.injection.ContentResolverProvider contentResolverProvider =
          new com.solrotix.image.selector.injection.ContentResolverProvider(contextModule,
              fragmentProvider);
      com.solrotix.image.selector.injection.RequestIdProvider requestIdProvider =
          new com.solrotix.image.selector.injection.RequestIdProvider(module, argumentsProvider);
      Provider<com.evtetec.courier.Courier> courierProvider = app.provideApplicationCourierProvider;
      Provider<com.solrotix.image.selector.viewmodel.ImageSelectorViewModel> viewModelProvider =
          DoubleCheck.provider(
              new com.solrotix.image.selector.injection.ImageSelectorViewModelFactoryProvider(
                  contextModule, fragmentProvider,
                  new com.solrotix.image.selector.injection.ImageSelectorViewModelProvider(contextModule,
                      fragmentProvider,
                      new com.solrotix.image.selector.injection.ImageSelectorRepositoryProvider(
                          contextModule, contentResolverProvider,
                          new com.solrotix.image.selector.injection.PreferenceRepositoryProvider(
                              contextModule, app.provideApplicationProvider),
                          dependenciesProvider),
                      courierProvider, requestIdProvider, contentResolverProvider,
                      dependenciesProvider),
                  (Provider) new com.solrotix.image.selector.injection.ViewStateFactoryProvider(
                      contextModule),
                  (Provider) new com.solrotix.image.selector.injection.SideEffectFactoryProvider(
                      contextModule),
                  viewModelErrorHandlerProvider, app.provideViewModelBreadCrumbsProvider,
                  defaultViewStateProvider));
      // The chosen image is saved through the main activity's logo upload repository, over the
      // upload service that the app's configuration client names.
      com.solrotix.fantasy.injection.logo.LogoUploadModule logoUploadModule =
          new com.solrotix.fantasy.injection.logo.LogoUploadModule();
      Provider<com.solrotix.image.selector.repository.ImageRepository> imageRepositoryProvider =
          (Provider) new com.solrotix.fantasy.activity.main.injection.LogoServiceFactory(
              activity.presenterModule, app.provideOneIdServiceProvider,
              (Provider) new com.solrotix.fantasy.injection.logo.LogoServiceFactory(logoUploadModule,
                  new com.solrotix.fantasy.injection.logo.CachedUploadConfigFactory(logoUploadModule,
                      app.provideRetrofitServiceProvider)),
              activity.mainActivityComponentProvider);
      Provider<com.evtetec.mvi.MviRouter> routerProvider = DoubleCheck.provider(
          (Provider) new com.solrotix.image.selector.injection.RouterProvider(module,
              new com.solrotix.image.selector.router.RouterFactory(fragmentProvider,
                  provideSystemEventRelayProvider, imageRepositoryProvider, requestIdProvider,
                  courierProvider)));
      Provider<com.evtetec.mvi.MviCycle> provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) selectorViewProvider, (Provider) viewModelProvider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  new com.evtetec.dependencyinjection.MviCycleCustomizationModule()),
              routerProvider, app.provideViewModelBreadCrumbsProvider));
      Provider<Set<io.reactivex.Observable<com.solrotix.image.selector.view.SelectorIntent>>> additionalSourcesProvider =
          SetFactory.<io.reactivex.Observable<com.solrotix.image.selector.view.SelectorIntent>>builder(4, 0)
              .addProvider(DoubleCheck.provider(
                  new com.solrotix.image.selector.injection.InitialIntentSourceProvider(module,
                      com.evtetec.dependencyinjection.FragmentModule_ViewModelStoreOwnerFactory.create(
                          imageSelectorFragmentModule),
                      (Provider) new com.solrotix.image.selector.injection.SelectorViewStateProvider(module),
                      (Provider) new com.solrotix.image.selector.injection.SelectorViewStateFactory(module))))
              .addProvider(new com.solrotix.image.selector.injection.ActivityResultIntentSourceProvider(
                  module, provideSystemEventRelayProvider))
              .addProvider(new com.solrotix.image.selector.injection.ConfigurationChangedIntentProvider(
                  module, provideSystemEventRelayProvider))
              .addProvider(new com.solrotix.image.selector.injection.RouterEventIntentSourceProvider(
                  module, provideSystemEventRelayProvider))
              .build();
      Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) viewModelProvider, app.provideApplicationCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) selectorViewProvider, app.provideApplicationCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) additionalSourcesProvider, (Provider) selectorViewProvider,
                  viewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) selectorViewProvider,
              provideLifecycleEventRelayProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.evtetec.mvi.AndroidMviCycleFacade<com.solrotix.image.selector.view.SelectorIntent, com.solrotix.image.selector.viewmodel.ImageSelectorViewState> getMviCycleFacade(
        ) {
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
      return provideSystemEventRelayProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventInterceptor getSystemEventInterceptor() {
      return new com.solrotix.image.selector.view.PermissionResultInterceptor(selectorViewProvider.get());
    }
  }

  private static final class ErrorFragmentSubcomponentFactory implements com.evtetec.brand.errorview.injection.ErrorInjectorModule_ProvideFragment.ErrorFragmentSubcomponent.Factory {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private ErrorFragmentSubcomponentFactory(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      Preconditions.checkNotNull(arg0);
      return new ErrorFragmentSubcomponentImpl(app, activity,
          (com.evtetec.brand.errorview.ErrorFragment) arg0);
    }
  }

  /**
   * Injects one ErrorFragment (ErrorScope): the activity's injector and the ErrorSubcomponent that
   * ErrorModule builds for this fragment.
   */
  private static final class ErrorFragmentSubcomponentImpl implements com.evtetec.brand.errorview.injection.ErrorInjectorModule_ProvideFragment.ErrorFragmentSubcomponent {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private final com.evtetec.brand.errorview.ErrorFragment fragment;

    private final com.evtetec.brand.errorview.injection.ErrorModule errorModule =
        new com.evtetec.brand.errorview.injection.ErrorModule();

    private final ErrorFragmentSubcomponentImpl errorFragmentSubcomponentImpl = this;

    private Provider<com.evtetec.brand.errorview.injection.ErrorSubcomponent> subcomponentProvider;

    private ErrorFragmentSubcomponentImpl(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity, com.evtetec.brand.errorview.ErrorFragment fragment) {
      this.app = app;
      this.activity = activity;
      this.fragment = fragment;
      initialize();
    }

    private void initialize() {
      this.subcomponentProvider = DoubleCheck.provider(
          com.evtetec.brand.errorview.injection.ErrorModule_SubcomponentFactory.create(errorModule,
              new Provider<com.evtetec.brand.errorview.injection.ErrorSubcomponent.Builder>() {
                @Override
                public com.evtetec.brand.errorview.injection.ErrorSubcomponent.Builder get() {
                  return new ErrorSubcomponentBuilder(app, activity);
                }
              },
              InstanceFactory.create(fragment)));
    }

    @Override
    public void inject(Object arg0) {
      injectErrorFragment((com.evtetec.brand.errorview.ErrorFragment) arg0);
    }

    private com.evtetec.brand.errorview.ErrorFragment injectErrorFragment(
        com.evtetec.brand.errorview.ErrorFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance,
          activity.dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviFragment_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, subcomponentProvider.get());
      return instance;
    }
  }

  private static final class ErrorSubcomponentBuilder implements com.evtetec.brand.errorview.injection.ErrorSubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private com.evtetec.brand.errorview.injection.ErrorFragmentModule errorFragmentModule;

    private ErrorSubcomponentBuilder(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public ErrorSubcomponentBuilder module(
        com.evtetec.brand.errorview.injection.ErrorFragmentModule module) {
      this.errorFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public com.evtetec.brand.errorview.injection.ErrorSubcomponent build() {
      Preconditions.checkBuilderRequirement(errorFragmentModule,
          com.evtetec.brand.errorview.injection.ErrorFragmentModule.class);
      return new ErrorSubcomponentImpl(app, activity, errorFragmentModule);
    }
  }

  /**
   * One MVI cycle of the error screen (MviScope), from ErrorViewMviModule, ErrorViewModule and
   * ErrorViewModelModule over the fragment's arguments.
   */
  private static final class ErrorSubcomponentImpl extends com.evtetec.brand.errorview.injection.ErrorSubcomponent {
    private final com.evtetec.brand.errorview.injection.ErrorViewMviModule errorViewMviModule =
        new com.evtetec.brand.errorview.injection.ErrorViewMviModule();

    private final com.evtetec.brand.errorview.injection.ErrorViewModule errorViewModule =
        new com.evtetec.brand.errorview.injection.ErrorViewModule();

    private final com.evtetec.brand.errorview.injection.ErrorViewModelModule errorViewModelModule =
        new com.evtetec.brand.errorview.injection.ErrorViewModelModule();

    private Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ErrorSubcomponentImpl(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity,
        com.evtetec.brand.errorview.injection.ErrorFragmentModule errorFragmentModule) {
      com.evtetec.brand.errorview.injection.ErrorViewMviModule module = errorViewMviModule;
      Provider<android.os.Bundle> argumentsProvider =
          com.evtetec.dependencyinjection.FragmentModule_ArgumentsFactory.create(errorFragmentModule);
      Provider<com.evtetec.brand.errorview.ErrorFragmentConfiguration> configurationProvider =
          com.evtetec.brand.errorview.injection.ErrorViewMviModule_ProvideErrorFragmentConfigurationFactory.create(
              module, argumentsProvider);
      Provider<com.evtetec.brand.errorview.viewmodel.ErrorViewState> defaultViewStateProvider =
          DoubleCheck.provider(
              com.evtetec.brand.errorview.injection.ErrorViewMviModule_ProvideDefaultViewStateFactory.create(
                  module,
                  com.evtetec.brand.errorview.injection.ErrorViewMviModule_ProvideErrorDescriptionFactory.create(
                      module, argumentsProvider),
                  com.evtetec.brand.errorview.injection.ErrorViewMviModule_ProvideErrorTypeFactory.create(
                      module, argumentsProvider),
                  com.evtetec.brand.errorview.injection.ErrorViewMviModule_ProvideErrorCodeFactory.create(
                      module, argumentsProvider),
                  (Provider) com.evtetec.brand.errorview.injection.ErrorViewMviModule_ProvideErrorResultFactory.create(
                      module, argumentsProvider),
                  configurationProvider));
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider =
          DoubleCheck.provider(
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
                  module));
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      Provider<kotlin.jvm.functions.Function0<Unit>> dialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, app.provideApplicationCourierProvider);
      Provider<com.evtetec.brand.errorview.view.ErrorView> errorViewProvider = DoubleCheck.provider(
          com.evtetec.brand.errorview.injection.ErrorViewModule_ProvideViewFactory.create(
              errorViewModule, configurationProvider,
              com.evtetec.dependencyinjection.ActivityHelperModule_ProviderPlayServicesHelperFactory.create(
                  activity.activityHelperModule, activity.activityProvider),
              defaultViewStateProvider, viewErrorHandlerProvider));
      Provider<com.evtetec.brand.errorview.viewmodel.ErrorViewModel> errorViewModelProvider =
          DoubleCheck.provider(
              com.evtetec.brand.errorview.injection.ErrorViewModelModule_ProvideViewModelFactory.create(
                  errorViewModelModule,
                  (Provider) com.evtetec.dependencyinjection.FragmentModule_FragmentFactory.create(
                      errorFragmentModule),
                  com.evtetec.brand.errorview.injection.ErrorViewModelModule_ProvidesResultFactoryFactory.create(
                      errorViewModelModule),
                  com.evtetec.brand.errorview.injection.ErrorViewModelModule_ProvidesViewStateFactoryFactory.create(
                      errorViewModelModule, activity.activityHelperProvider),
                  com.evtetec.brand.errorview.injection.ErrorViewModelModule_ProvideSideEffectFactoryFactory.create(
                      errorViewModelModule),
                  defaultViewStateProvider, viewModelErrorHandlerProvider,
                  app.provideViewModelBreadCrumbsProvider));
      Provider<com.evtetec.mvi.MviCycle> provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) errorViewProvider, (Provider) errorViewModelProvider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  new com.evtetec.dependencyinjection.MviCycleCustomizationModule()),
              DoubleCheck.provider(
                  com.evtetec.brand.errorview.injection.ErrorViewMviModule_ProvideErrorRouterFactory.create(
                      module, activity.errorDependenciesProvider)),
              app.provideViewModelBreadCrumbsProvider));
      Provider<Set<io.reactivex.Observable<com.evtetec.brand.errorview.view.ErrorIntent>>> additionalSourcesProvider =
          SetFactory.<io.reactivex.Observable<com.evtetec.brand.errorview.view.ErrorIntent>>builder(3, 0)
              .addProvider(DoubleCheck.provider(
                  com.evtetec.brand.errorview.injection.ErrorViewMviModule_ProvideInitialIntentSourceFactory.create(
                      module,
                      com.evtetec.dependencyinjection.FragmentModule_ViewModelStoreOwnerFactory.create(
                          errorFragmentModule),
                      com.evtetec.brand.errorview.injection.ErrorViewMviModule_ProvideInitialIntentFactory.create(
                          module))))
              .addProvider(
                  com.evtetec.brand.errorview.injection.ErrorViewMviModule_ProvideConfigurationChangedObservableFactory.create(
                      module, provideSystemEventRelayProvider))
              .addProvider(
                  com.evtetec.brand.errorview.injection.ErrorViewMviModule_ProvideLifecycleObservableFactory.create(
                      module, provideLifecycleEventRelayProvider, configurationProvider))
              .build();
      Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) errorViewModelProvider, app.provideApplicationCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) errorViewProvider, app.provideApplicationCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) additionalSourcesProvider, (Provider) errorViewProvider,
                  viewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) errorViewProvider,
              provideLifecycleEventRelayProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.evtetec.mvi.AndroidMviCycleFacade<com.evtetec.brand.errorview.view.ErrorIntent, com.evtetec.brand.errorview.viewmodel.ErrorViewState> getMviCycleFacade(
        ) {
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
      return provideSystemEventRelayProvider.get();
    }
  }

  private static final class OnboardingFragmentSubcomponentFactory implements com.evtetec.mydisney.injection.OnboardingInjectorModule_ProvideFragment.OnboardingFragmentSubcomponent.Factory {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private OnboardingFragmentSubcomponentFactory(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingFragmentSubcomponentImpl(app, activity,
          (com.evtetec.mydisney.fragment.OnboardingFragment) arg0);
    }
  }

  /**
   * Injects one OnboardingFragment (OnboardingScope): the activity's injector and the
   * OnboardingDependencies that OnboardingModule builds for this fragment.
   */
  private static final class OnboardingFragmentSubcomponentImpl implements com.evtetec.mydisney.injection.OnboardingInjectorModule_ProvideFragment.OnboardingFragmentSubcomponent {
    private final MainActivitySubcomponentImpl activity;

    private final com.evtetec.mydisney.injection.OnboardingModule onboardingModule =
        new com.evtetec.mydisney.injection.OnboardingModule();

    private Provider<com.evtetec.mydisney.injection.OnboardingDependencies> subcomponentProvider;

    private OnboardingFragmentSubcomponentImpl(final FantasyApplicationComponentImpl app,
        final MainActivitySubcomponentImpl activity,
        com.evtetec.mydisney.fragment.OnboardingFragment fragment) {
      this.activity = activity;
      this.subcomponentProvider = DoubleCheck.provider(
          com.evtetec.mydisney.injection.OnboardingModule_SubcomponentFactory.create(
              onboardingModule,
              new Provider<com.evtetec.mydisney.injection.OnboardingDependencies.Builder>() {
                @Override
                public com.evtetec.mydisney.injection.OnboardingDependencies.Builder get() {
                  return new OnboardingDependenciesBuilder(app, activity);
                }
              },
              InstanceFactory.create(fragment)));
    }

    @Override
    public void inject(Object arg0) {
      com.evtetec.mydisney.fragment.OnboardingFragment instance =
          (com.evtetec.mydisney.fragment.OnboardingFragment) arg0;
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance,
          activity.dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviFragment_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, subcomponentProvider.get());
    }
  }

  private static final class OnboardingDependenciesBuilder implements com.evtetec.mydisney.injection.OnboardingDependencies.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private com.evtetec.mydisney.injection.OnboardingFragmentModule onboardingFragmentModule;

    private OnboardingDependenciesBuilder(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public OnboardingDependenciesBuilder module(
        com.evtetec.mydisney.injection.OnboardingFragmentModule module) {
      this.onboardingFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public com.evtetec.mydisney.injection.OnboardingDependencies build() {
      Preconditions.checkBuilderRequirement(onboardingFragmentModule,
          com.evtetec.mydisney.injection.OnboardingFragmentModule.class);
      return new OnboardingDependenciesImpl(app, activity, onboardingFragmentModule);
    }
  }

  /**
   * One MVI cycle of the onboarding screen (MviScope), from OnboardingMviModule, OnboardingViewModule
   * and OnboardingViewModelModule over the fragment's arguments. The router hands completion to
   * MainActivity's cycle.
   */
  private static final class OnboardingDependenciesImpl extends com.evtetec.mydisney.injection.OnboardingDependencies {
    private final com.evtetec.mydisney.injection.OnboardingMviModule onboardingMviModule =
        new com.evtetec.mydisney.injection.OnboardingMviModule();

    private final com.evtetec.mydisney.injection.OnboardingViewModule onboardingViewModule =
        new com.evtetec.mydisney.injection.OnboardingViewModule();

    private final com.evtetec.mydisney.injection.OnboardingViewModelModule onboardingViewModelModule =
        new com.evtetec.mydisney.injection.OnboardingViewModelModule();

    private Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private OnboardingDependenciesImpl(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity,
        com.evtetec.mydisney.injection.OnboardingFragmentModule onboardingFragmentModule) {
      com.evtetec.mydisney.injection.OnboardingMviModule module = onboardingMviModule;
      Provider<com.evtetec.mydisney.configuration.OnboardingFragmentConfiguration> configurationProvider =
          com.evtetec.mydisney.injection.OnboardingViewModule_ProvideOnboardingFragmentConfigurationFactory.create(
              onboardingViewModule,
              com.evtetec.dependencyinjection.FragmentModule_ArgumentsFactory.create(
                  onboardingFragmentModule));
      Provider<com.evtetec.mydisney.viewmodel.OnboardingViewState> defaultViewStateProvider =
          com.evtetec.mydisney.injection.OnboardingMviModule_ProvideDefaultViewStateFactory.create(
              module);
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider =
          DoubleCheck.provider(
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
                  module));
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      Provider<kotlin.jvm.functions.Function0<Unit>> dialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, app.provideApplicationCourierProvider);
      Provider<com.evtetec.mydisney.view.OnboardingView> onboardingViewProvider = DoubleCheck.provider(
          com.evtetec.mydisney.injection.OnboardingViewModule_ProvideViewFactory.create(
              onboardingViewModule, configurationProvider, viewErrorHandlerProvider,
              activity.providerThemedColorHelperProvider, defaultViewStateProvider));
      Provider<com.evtetec.mydisney.viewmodel.OnboardingViewModel> onboardingViewModelProvider =
          DoubleCheck.provider(
              com.evtetec.mydisney.injection.OnboardingViewModelModule_ProvideViewModelFactory.create(
                  onboardingViewModelModule,
                  (Provider) com.evtetec.dependencyinjection.FragmentModule_FragmentFactory.create(
                      onboardingFragmentModule),
                  com.evtetec.mydisney.injection.OnboardingViewModelModule_ProvideResultFactoryFactory.create(
                      onboardingViewModelModule, app.provideOneIdServiceProvider,
                      activity.provideOneIdRequestDataProvider,
                      app.provideApplicationCourierProvider),
                  com.evtetec.mydisney.injection.OnboardingViewModelModule_ProvideViewStateFactoryFactory.create(
                      onboardingViewModelModule),
                  com.evtetec.mydisney.injection.OnboardingViewModelModule_ProvideSideEffectFactoryFactory.create(
                      onboardingViewModelModule),
                  viewModelErrorHandlerProvider, app.provideViewModelBreadCrumbsProvider,
                  defaultViewStateProvider));
      final Provider<Object> routerHandlerProvider = activity.onboardingRouterHandlerProvider;
      Provider<com.evtetec.mvi.MviCycle> provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) onboardingViewProvider, (Provider) onboardingViewModelProvider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  new com.evtetec.dependencyinjection.MviCycleCustomizationModule()),
              DoubleCheck.provider(
                  com.evtetec.mydisney.injection.OnboardingMviModule_ProvideRouterFactory.create(module,
                      new Provider<com.evtetec.mydisney.viewmodel.OnboardingRouter>() {
                        @Override
                        public com.evtetec.mydisney.viewmodel.OnboardingRouter get() {
                          return new com.evtetec.mydisney.viewmodel.OnboardingRouter(
                              (com.evtetec.mydisney.viewmodel.OnboardingRouterHandler) routerHandlerProvider.get());
                        }
                      })),
              app.provideViewModelBreadCrumbsProvider));
      Provider<Set<io.reactivex.Observable<com.evtetec.mydisney.view.OnboardingIntent>>> additionalSourcesProvider =
          SetFactory.<io.reactivex.Observable<com.evtetec.mydisney.view.OnboardingIntent>>builder(2, 0)
              .addProvider(DoubleCheck.provider(
                  com.evtetec.mydisney.injection.OnboardingMviModule_ProvideInitialIntentSourceFactory.create(
                      module,
                      (Provider) com.evtetec.dependencyinjection.FragmentModule_ViewModelStoreOwnerFactory.create(
                          onboardingFragmentModule),
                      com.evtetec.mydisney.injection.OnboardingMviModule_ProvideInitialIntentFactory.create(
                          module))))
              .addProvider(
                  com.evtetec.mydisney.injection.OnboardingMviModule_ProvideConfigurationChangedObservableFactory.create(
                      module, provideSystemEventRelayProvider, configurationProvider))
              .build();
      Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) onboardingViewModelProvider,
                  app.provideApplicationCourierProvider, dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) onboardingViewProvider, app.provideApplicationCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) additionalSourcesProvider, (Provider) onboardingViewProvider,
                  viewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) onboardingViewProvider,
              provideLifecycleEventRelayProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.evtetec.mvi.AndroidMviCycleFacade<com.evtetec.mydisney.view.OnboardingIntent, com.evtetec.mydisney.viewmodel.OnboardingViewState> getMviCycleFacade(
        ) {
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
      return provideSystemEventRelayProvider.get();
    }
  }

  private static final class EspnBetBottomSheetDialogSubcomponentFactory implements com.solrotix.fantasy.injection.EspnBetBottomSheetDialogSubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private EspnBetBottomSheetDialogSubcomponentFactory(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public com.solrotix.fantasy.injection.EspnBetBottomSheetDialogSubcomponent create(
        com.evtetec.espnbetsheet.EspnBetBottomSheetDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new EspnBetBottomSheetDialogSubcomponentImpl(app, activity, arg0);
    }
  }

  /**
   * Injects one EspnBetBottomSheetDialog (EspnBetScope): the activity's injector for its child
   * fragments and the EspnBetHostSubcomponent that EspnBetModule builds for this dialog.
   */
  private static final class EspnBetBottomSheetDialogSubcomponentImpl implements com.solrotix.fantasy.injection.EspnBetBottomSheetDialogSubcomponent {
    private final MainActivitySubcomponentImpl activity;

    private final com.evtetec.espnbetsheet.injection.EspnBetModule espnBetModule =
        new com.evtetec.espnbetsheet.injection.EspnBetModule();

    private Provider<com.evtetec.espnbetsheet.injection.EspnBetHostSubcomponent> subcomponentProvider;

    private EspnBetBottomSheetDialogSubcomponentImpl(final FantasyApplicationComponentImpl app,
        final MainActivitySubcomponentImpl activity,
        com.evtetec.espnbetsheet.EspnBetBottomSheetDialog fragment) {
      this.activity = activity;
      this.subcomponentProvider = DoubleCheck.provider(
          com.evtetec.espnbetsheet.injection.EspnBetModule_SubcomponentFactory.create(
              espnBetModule,
              new Provider<com.evtetec.espnbetsheet.injection.EspnBetHostSubcomponent.Builder>() {
                @Override
                public com.evtetec.espnbetsheet.injection.EspnBetHostSubcomponent.Builder get() {
                  return new EspnBetHostSubcomponentBuilder(app, activity);
                }
              },
              InstanceFactory.create(fragment)));
    }

    @Override
    public void inject(com.evtetec.espnbetsheet.EspnBetBottomSheetDialog instance) {
      com.evtetec.mvi.MviBottomSheetDialogFragment_MembersInjector.injectChildFragmentInjector(
          instance, activity.dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviBottomSheetDialogFragment_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, subcomponentProvider.get());
    }
  }

  private static final class EspnBetHostSubcomponentBuilder implements com.evtetec.espnbetsheet.injection.EspnBetHostSubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private com.evtetec.espnbetsheet.injection.EspnBetFragmentModule espnBetFragmentModule;

    private EspnBetHostSubcomponentBuilder(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public EspnBetHostSubcomponentBuilder module(
        com.evtetec.espnbetsheet.injection.EspnBetFragmentModule module) {
      this.espnBetFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public com.evtetec.espnbetsheet.injection.EspnBetHostSubcomponent build() {
      Preconditions.checkBuilderRequirement(espnBetFragmentModule,
          com.evtetec.espnbetsheet.injection.EspnBetFragmentModule.class);
      return new EspnBetHostSubcomponentImpl(app, activity, espnBetFragmentModule);
    }
  }

  /**
   * One MVI cycle of the bet sheet (MviScope), from EspnBetMviModule, EspnBetViewModule and
   * EspnBetViewModelModule over the dialog's arguments. The router hands the sheet's actions to
   * MainActivity's cycle through EspnBetSheetHandlerImpl; the parent courier node has no provider
   * in the tree and is taken as the ApplicationCourier, as the other courier nodes are.
   */
  private static final class EspnBetHostSubcomponentImpl extends com.evtetec.espnbetsheet.injection.EspnBetHostSubcomponent {
    private final com.evtetec.espnbetsheet.injection.EspnBetMviModule espnBetMviModule =
        new com.evtetec.espnbetsheet.injection.EspnBetMviModule();

    private final com.evtetec.espnbetsheet.injection.EspnBetViewModule espnBetViewModule =
        new com.evtetec.espnbetsheet.injection.EspnBetViewModule();

    private final com.evtetec.espnbetsheet.injection.EspnBetViewModelModule espnBetViewModelModule =
        new com.evtetec.espnbetsheet.injection.EspnBetViewModelModule();

    private Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private EspnBetHostSubcomponentImpl(FantasyApplicationComponentImpl app,
        final MainActivitySubcomponentImpl activity,
        com.evtetec.espnbetsheet.injection.EspnBetFragmentModule espnBetFragmentModule) {
      com.evtetec.espnbetsheet.injection.EspnBetMviModule module = espnBetMviModule;
      Provider<com.evtetec.espnbetsheet.viewmodel.EspnBetViewState> defaultViewStateProvider =
          (Provider) com.evtetec.espnbetsheet.injection.EspnBetMviModule_ProvideDefaultViewStateFactory.create(
              module);
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider =
          DoubleCheck.provider(
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
                  module));
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      Provider<kotlin.jvm.functions.Function0<Unit>> dialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, app.provideApplicationCourierProvider);
      Provider<com.evtetec.espnbetsheet.EspnBetSheetContextBuilder> contextBuilderProvider =
          (Provider) DoubleCheck.provider(
              com.evtetec.espnbetsheet.injection.EspnBetMviModule_ProvideEspnBetSheetContextBuilderFactory.create(
                  module));
      Provider<com.evtetec.courier.Courier> espnBetCourierProvider = DoubleCheck.provider(
          com.evtetec.espnbetsheet.injection.EspnBetMviModule_ProvideEspnBetCourierFactory.create(
              module, app.provideApplicationCourierProvider, (Provider) contextBuilderProvider));
      Provider<com.evtetec.espnbetsheet.view.EspnBetView> espnBetViewProvider = DoubleCheck.provider(
          (Provider) com.evtetec.espnbetsheet.injection.EspnBetViewModule_ProvideEspnBetViewFactory.create(
              espnBetViewModule, (Provider) defaultViewStateProvider, viewErrorHandlerProvider));
      Provider<com.evtetec.espnbetsheet.viewmodel.EspnBetViewModel> espnBetViewModelProvider =
          DoubleCheck.provider((Provider)
              com.evtetec.espnbetsheet.injection.EspnBetViewModelModule_ProvideEspnBetViewModelFactory.create(
                  espnBetViewModelModule,
                  (Provider) com.evtetec.dependencyinjection.FragmentModule_FragmentFactory.create(
                      espnBetFragmentModule),
                  (Provider) com.evtetec.espnbetsheet.injection.EspnBetViewModelModule_ProvideEspnBetResultFactoryFactory.create(
                      espnBetViewModelModule, espnBetCourierProvider, (Provider) contextBuilderProvider,
                      (Provider) DoubleCheck.provider(
                          com.evtetec.espnbetsheet.injection.EspnBetMviModule_ProvideEspnBetPreferencesFactory.create(
                              module, (Provider) app.espnBetDependenciesProvider))),
                  (Provider) com.evtetec.espnbetsheet.injection.EspnBetViewModelModule_ProvideEspnBetViewStateFactoryFactory.create(
                      espnBetViewModelModule, activity.activityHelperProvider),
                  (Provider) com.evtetec.espnbetsheet.injection.EspnBetViewModelModule_ProvideEspnBetSideEffectFactoryFactory.create(
                      espnBetViewModelModule),
                  (Provider) defaultViewStateProvider, viewModelErrorHandlerProvider,
                  app.provideViewModelBreadCrumbsProvider));
      final Provider<Object> betSheetHandlerProvider =
          new com.solrotix.fantasy.activity.main.injection.EspnBetMapperProvider(
              activity.presenterModule, activity.mainActivityComponentProvider, 0);
      Provider<com.evtetec.mvi.MviCycle> provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) espnBetViewProvider, (Provider) espnBetViewModelProvider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  new com.evtetec.dependencyinjection.MviCycleCustomizationModule()),
              DoubleCheck.provider(
                  com.evtetec.espnbetsheet.injection.EspnBetMviModule_ProvideRouterFactory.create(module,
                      (Provider) betSheetHandlerProvider)),
              app.provideViewModelBreadCrumbsProvider));
      Provider<Set<io.reactivex.Observable<com.evtetec.espnbetsheet.view.EspnBetIntent>>> additionalSourcesProvider =
          SetFactory.<io.reactivex.Observable<com.evtetec.espnbetsheet.view.EspnBetIntent>>builder(3, 0)
              .addProvider(DoubleCheck.provider((Provider)
                  com.evtetec.espnbetsheet.injection.EspnBetMviModule_ProvideInitialIntentSourceFactory.create(
                      module,
                      (Provider) com.evtetec.dependencyinjection.FragmentModule_ViewModelStoreOwnerFactory.create(
                          espnBetFragmentModule),
                      (Provider) com.evtetec.espnbetsheet.injection.EspnBetMviModule_ProvideInitialIntentFactory.create(
                          module,
                          (Provider) com.evtetec.espnbetsheet.injection.EspnBetMviModule_ProvideEspnBetSheetFactory.create(
                              module,
                              (Provider) com.evtetec.dependencyinjection.FragmentModule_ArgumentsFactory.create(
                                  espnBetFragmentModule))))))
              .addProvider((Provider)
                  com.evtetec.espnbetsheet.injection.EspnBetMviModule_ProvideDialogCancelledObservableFactory.create(
                      module, provideSystemEventRelayProvider))
              .addProvider((Provider)
                  com.evtetec.espnbetsheet.injection.EspnBetMviModule_ProvideConfigurationChangedObservableFactory.create(
                      module, provideSystemEventRelayProvider))
              .build();
      Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) espnBetViewModelProvider,
                  app.provideApplicationCourierProvider, dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) espnBetViewProvider, app.provideApplicationCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) additionalSourcesProvider, (Provider) espnBetViewProvider,
                  viewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) espnBetViewProvider,
              provideLifecycleEventRelayProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.evtetec.mvi.AndroidMviCycleFacade<com.evtetec.espnbetsheet.view.EspnBetIntent, com.evtetec.espnbetsheet.viewmodel.EspnBetViewState> getMviCycleFacade(
        ) {
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
      return provideSystemEventRelayProvider.get();
    }
  }

  private static final class ReactionBottomSheetDialogSubcomponentFactory implements com.solrotix.fantasy.injection.ReactionBottomSheetDialogSubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private ReactionBottomSheetDialogSubcomponentFactory(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public com.solrotix.fantasy.injection.ReactionBottomSheetDialogSubcomponent create(
        com.evtetec.reactions.ReactionBottomSheetDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReactionBottomSheetDialogSubcomponentImpl(app, activity, arg0);
    }
  }

  /**
   * Injects one ReactionBottomSheetDialog (ContentReactionScope): the activity's injector for its
   * child fragments and the ContentReactionHostSubcomponent that ContentReactionModule builds for
   * this dialog.
   */
  private static final class ReactionBottomSheetDialogSubcomponentImpl implements com.solrotix.fantasy.injection.ReactionBottomSheetDialogSubcomponent {
    private final MainActivitySubcomponentImpl activity;

    private final com.evtetec.reactions.injection.ContentReactionModule contentReactionModule =
        new com.evtetec.reactions.injection.ContentReactionModule();

    private Provider<com.evtetec.reactions.injection.ContentReactionHostSubcomponent> subcomponentProvider;

    private ReactionBottomSheetDialogSubcomponentImpl(final FantasyApplicationComponentImpl app,
        final MainActivitySubcomponentImpl activity,
        com.evtetec.reactions.ReactionBottomSheetDialog fragment) {
      this.activity = activity;
      this.subcomponentProvider = DoubleCheck.provider(
          com.evtetec.reactions.injection.ContentReactionModule_SubcomponentFactory.create(
              contentReactionModule,
              new Provider<com.evtetec.reactions.injection.ContentReactionHostSubcomponent.Builder>() {
                @Override
                public com.evtetec.reactions.injection.ContentReactionHostSubcomponent.Builder get() {
                  return new ContentReactionHostSubcomponentBuilder(app, activity);
                }
              },
              InstanceFactory.create(fragment)));
    }

    @Override
    public void inject(com.evtetec.reactions.ReactionBottomSheetDialog instance) {
      com.evtetec.mvi.MviBottomSheetDialogFragment_MembersInjector.injectChildFragmentInjector(
          instance, activity.dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviBottomSheetDialogFragment_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, subcomponentProvider.get());
    }
  }

  private static final class ContentReactionHostSubcomponentBuilder implements com.evtetec.reactions.injection.ContentReactionHostSubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private com.evtetec.reactions.injection.ContentReactionFragmentModule contentReactionFragmentModule;

    private ContentReactionHostSubcomponentBuilder(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public ContentReactionHostSubcomponentBuilder module(
        com.evtetec.reactions.injection.ContentReactionFragmentModule module) {
      this.contentReactionFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public com.evtetec.reactions.injection.ContentReactionHostSubcomponent build() {
      Preconditions.checkBuilderRequirement(contentReactionFragmentModule,
          com.evtetec.reactions.injection.ContentReactionFragmentModule.class);
      return new ContentReactionHostSubcomponentImpl(app, activity, contentReactionFragmentModule);
    }
  }

  /**
   * One MVI cycle of the reaction sheet (MviScope), from ContentReactionMviModule,
   * ContentReactionViewModule and ContentReactionViewModelModule over the dialog's arguments; the
   * default view state takes dark mode from MainActivity, and the router hands the chosen reaction
   * to MainActivity's cycle through MviContentReactionHandler.
   */
  private static final class ContentReactionHostSubcomponentImpl extends com.evtetec.reactions.injection.ContentReactionHostSubcomponent {
    private final com.evtetec.reactions.injection.ContentReactionMviModule contentReactionMviModule =
        new com.evtetec.reactions.injection.ContentReactionMviModule();

    private final com.evtetec.reactions.injection.ContentReactionViewModule contentReactionViewModule =
        new com.evtetec.reactions.injection.ContentReactionViewModule();

    private final com.evtetec.reactions.injection.ContentReactionViewModelModule contentReactionViewModelModule =
        new com.evtetec.reactions.injection.ContentReactionViewModelModule();

    private Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ContentReactionHostSubcomponentImpl(FantasyApplicationComponentImpl app,
        final MainActivitySubcomponentImpl activity,
        com.evtetec.reactions.injection.ContentReactionFragmentModule contentReactionFragmentModule) {
      com.evtetec.reactions.injection.ContentReactionMviModule module = contentReactionMviModule;
      Provider<Object> defaultViewStateProvider = (Provider)
          com.evtetec.reactions.injection.ContentReactionMviModule_ProvideDefaultViewStateFactory.create(
              module, (Provider) activity.appCompatActivityProvider);
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider =
          DoubleCheck.provider(
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
                  module));
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      Provider<kotlin.jvm.functions.Function0<Unit>> dialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, app.provideApplicationCourierProvider);
      Provider<Object> contentReactionViewProvider = DoubleCheck.provider((Provider)
          com.evtetec.reactions.injection.ContentReactionViewModule_ProvideContentReactionViewFactory.create(
              contentReactionViewModule, (Provider) defaultViewStateProvider,
              viewErrorHandlerProvider));
      Provider<Object> contentReactionViewModelProvider = DoubleCheck.provider((Provider)
          com.evtetec.reactions.injection.ContentReactionViewModelModule_ProvideContentReactionViewModelFactory.create(
              contentReactionViewModelModule,
              (Provider) com.evtetec.dependencyinjection.FragmentModule_FragmentFactory.create(
                  contentReactionFragmentModule),
              (Provider) com.evtetec.reactions.injection.ContentReactionViewModelModule_ProvideContentReactionResultFactoryFactory.create(
                  contentReactionViewModelModule),
              (Provider) com.evtetec.reactions.injection.ContentReactionViewModelModule_ProvideContentReactionViewStateFactoryFactory.create(
                  contentReactionViewModelModule),
              (Provider) com.evtetec.reactions.injection.ContentReactionViewModelModule_ProvideContentReactionSideEffectFactoryFactory.create(
                  contentReactionViewModelModule),
              (Provider) defaultViewStateProvider, viewModelErrorHandlerProvider,
              app.provideViewModelBreadCrumbsProvider));
      final Provider<Object> contentReactionHandlerProvider =
          new com.solrotix.fantasy.activity.main.injection.ReactionsUrlProvider(
              activity.presenterModule, activity.mainActivityComponentProvider, 0);
      Provider<com.evtetec.mvi.MviCycle> provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) contentReactionViewProvider, (Provider) contentReactionViewModelProvider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  new com.evtetec.dependencyinjection.MviCycleCustomizationModule()),
              DoubleCheck.provider((Provider)
                  com.evtetec.reactions.injection.ContentReactionMviModule_ProvideRouterFactory.create(module,
                      (Provider) contentReactionHandlerProvider)),
              app.provideViewModelBreadCrumbsProvider));
      Provider<Set<io.reactivex.Observable<com.evtetec.reactions.view.ContentReactionIntent>>> additionalSourcesProvider =
          SetFactory.<io.reactivex.Observable<com.evtetec.reactions.view.ContentReactionIntent>>builder(3, 0)
              .addProvider(DoubleCheck.provider((Provider)
                  com.evtetec.reactions.injection.ContentReactionMviModule_ProvideInitialIntentSourceFactory.create(
                      module,
                      (Provider) com.evtetec.dependencyinjection.FragmentModule_ViewModelStoreOwnerFactory.create(
                          contentReactionFragmentModule),
                      (Provider) com.evtetec.reactions.injection.ContentReactionMviModule_ProvideInitialIntentFactory.create(
                          module,
                          (Provider) com.evtetec.reactions.injection.ContentReactionMviModule_ProvideReactionSheetFactory.create(
                              module,
                              (Provider) com.evtetec.dependencyinjection.FragmentModule_ArgumentsFactory.create(
                                  contentReactionFragmentModule))))))
              .addProvider((Provider)
                  com.evtetec.reactions.injection.ContentReactionMviModule_ProvideDialogCancelledObservableFactory.create(
                      module, provideSystemEventRelayProvider))
              .addProvider((Provider)
                  com.evtetec.reactions.injection.ContentReactionMviModule_ProvideConfigurationChangedObservableFactory.create(
                      module, provideSystemEventRelayProvider))
              .build();
      Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) contentReactionViewModelProvider,
                  app.provideApplicationCourierProvider, dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) contentReactionViewProvider, app.provideApplicationCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) additionalSourcesProvider, (Provider) contentReactionViewProvider,
                  viewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) contentReactionViewProvider,
              provideLifecycleEventRelayProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.evtetec.mvi.AndroidMviCycleFacade<com.evtetec.reactions.view.ContentReactionIntent, com.evtetec.reactions.viewmodel.ContentReactionViewState> getMviCycleFacade(
        ) {
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
      return provideSystemEventRelayProvider.get();
    }
  }

  private static final class BetAccountLinkFragmentSubcomponentFactory implements com.evtetec.bet.accountlink.injection.BetAccountLinkInjector_ProvideFragment.BetAccountLinkFragmentSubcomponent.Factory {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private BetAccountLinkFragmentSubcomponentFactory(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public AndroidInjector create(Object arg0) {
      Preconditions.checkNotNull(arg0);
      return new BetAccountLinkFragmentSubcomponentImpl(app, activity,
          (com.evtetec.bet.accountlink.BetAccountLinkFragment) arg0);
    }
  }

  /**
   * Injects one BetAccountLinkFragment (BetAccountLinkScope): the activity's injector and the
   * BetAccountLinkSubcomponent that BetAccountLinkModule builds for this fragment.
   */
  private static final class BetAccountLinkFragmentSubcomponentImpl implements com.evtetec.bet.accountlink.injection.BetAccountLinkInjector_ProvideFragment.BetAccountLinkFragmentSubcomponent {
    private final MainActivitySubcomponentImpl activity;

    private final com.evtetec.bet.accountlink.injection.BetAccountLinkModule betAccountLinkModule =
        new com.evtetec.bet.accountlink.injection.BetAccountLinkModule();

    private Provider<com.evtetec.bet.accountlink.injection.BetAccountLinkSubcomponent> subcomponentProvider;

    private BetAccountLinkFragmentSubcomponentImpl(final FantasyApplicationComponentImpl app,
        final MainActivitySubcomponentImpl activity,
        com.evtetec.bet.accountlink.BetAccountLinkFragment fragment) {
      this.activity = activity;
      this.subcomponentProvider = DoubleCheck.provider(
          com.evtetec.bet.accountlink.injection.BetAccountLinkModule_SubcomponentFactory.create(
              betAccountLinkModule,
              new Provider<com.evtetec.bet.accountlink.injection.BetAccountLinkSubcomponent.Builder>() {
                @Override
                public com.evtetec.bet.accountlink.injection.BetAccountLinkSubcomponent.Builder get() {
                  return new BetAccountLinkSubcomponentBuilder(app, activity);
                }
              },
              InstanceFactory.create(fragment)));
    }

    @Override
    public void inject(Object arg0) {
      com.evtetec.bet.accountlink.BetAccountLinkFragment instance =
          (com.evtetec.bet.accountlink.BetAccountLinkFragment) arg0;
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance,
          activity.dispatchingAndroidInjectorOfObject());
      com.evtetec.mvi.MviFragment_MembersInjector.injectInjectMviDependencies$libMviAndroid_release(
          instance, subcomponentProvider.get());
    }
  }

  private static final class BetAccountLinkSubcomponentBuilder implements com.evtetec.bet.accountlink.injection.BetAccountLinkSubcomponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private com.evtetec.bet.accountlink.injection.BetAccountLinkFragmentModule betAccountLinkFragmentModule;

    private BetAccountLinkSubcomponentBuilder(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public BetAccountLinkSubcomponentBuilder module(
        com.evtetec.bet.accountlink.injection.BetAccountLinkFragmentModule module) {
      this.betAccountLinkFragmentModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public com.evtetec.bet.accountlink.injection.BetAccountLinkSubcomponent build() {
      Preconditions.checkBuilderRequirement(betAccountLinkFragmentModule,
          com.evtetec.bet.accountlink.injection.BetAccountLinkFragmentModule.class);
      return new BetAccountLinkSubcomponentImpl(app, activity, betAccountLinkFragmentModule);
    }
  }

  /**
   * One MVI cycle of the bet account link screen (MviScope), from BetAccountLinkMviModule,
   * BetAccountLinkViewModule and BetAccountLinkViewModelModule over the fragment's arguments. The
   * router hands account updates and the dismiss to MainActivity's cycle through
   * BetAccountLinkHandlerImpl; the parent courier node has no provider in the tree and is taken as
   * the ApplicationCourier, as the other courier nodes are.
   */
  private static final class BetAccountLinkSubcomponentImpl extends com.evtetec.bet.accountlink.injection.BetAccountLinkSubcomponent {
    private final com.evtetec.bet.accountlink.injection.BetAccountLinkMviModule betAccountLinkMviModule =
        new com.evtetec.bet.accountlink.injection.BetAccountLinkMviModule();

    private final com.evtetec.bet.accountlink.injection.BetAccountLinkViewModule betAccountLinkViewModule =
        new com.evtetec.bet.accountlink.injection.BetAccountLinkViewModule();

    private final com.evtetec.bet.accountlink.injection.BetAccountLinkViewModelModule betAccountLinkViewModelModule =
        new com.evtetec.bet.accountlink.injection.BetAccountLinkViewModelModule();

    private Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private BetAccountLinkSubcomponentImpl(FantasyApplicationComponentImpl app,
        final MainActivitySubcomponentImpl activity,
        com.evtetec.bet.accountlink.injection.BetAccountLinkFragmentModule betAccountLinkFragmentModule) {
      com.evtetec.bet.accountlink.injection.BetAccountLinkMviModule module = betAccountLinkMviModule;
      Provider<Object> contentProvider = (Provider)
          com.evtetec.bet.accountlink.injection.BetAccountLinkMviModule_ProvideBetAccountLinkContentFactory.create(
              module,
              (Provider) com.evtetec.dependencyinjection.FragmentModule_ArgumentsFactory.create(
                  betAccountLinkFragmentModule));
      Provider<Object> defaultViewStateProvider = (Provider)
          com.evtetec.bet.accountlink.injection.BetAccountLinkMviModule_ProvideDefaultViewStateFactory.create(
              module, (Provider) contentProvider, activity.activityHelperProvider);
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider =
          DoubleCheck.provider(
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
                  module));
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> viewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      Provider<kotlin.jvm.functions.Function0<Unit>> dialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, app.provideApplicationCourierProvider);
      Provider<Object> betAccountLinkViewProvider = DoubleCheck.provider((Provider)
          com.evtetec.bet.accountlink.injection.BetAccountLinkViewModule_ProvideViewFactory.create(
              betAccountLinkViewModule, (Provider) defaultViewStateProvider,
              viewErrorHandlerProvider));
      Provider<Object> betAccountLinkViewModelProvider = DoubleCheck.provider((Provider)
          com.evtetec.bet.accountlink.injection.BetAccountLinkViewModelModule_ProvideViewModelFactory.create(
              betAccountLinkViewModelModule,
              (Provider) com.evtetec.dependencyinjection.FragmentModule_FragmentFactory.create(
                  betAccountLinkFragmentModule),
              (Provider) com.evtetec.bet.accountlink.injection.BetAccountLinkViewModelModule_ProvidesResultFactoryFactory.create(
                  betAccountLinkViewModelModule, app.provideApplicationCourierProvider),
              (Provider) com.evtetec.bet.accountlink.injection.BetAccountLinkViewModelModule_ProvidesViewStateFactoryFactory.create(
                  betAccountLinkViewModelModule, activity.activityHelperProvider),
              (Provider) com.evtetec.bet.accountlink.injection.BetAccountLinkViewModelModule_ProvideSideEffectFactoryFactory.create(
                  betAccountLinkViewModelModule),
              (Provider) defaultViewStateProvider, viewModelErrorHandlerProvider,
              app.provideViewModelBreadCrumbsProvider));
      final Provider<Object> betAccountLinkHandlerProvider =
          new com.solrotix.fantasy.activity.main.injection.EspnBetSubcomponentFactory(
              activity.presenterModule, activity.mainActivityComponentProvider);
      Provider<com.evtetec.mvi.MviCycle> provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) betAccountLinkViewProvider, (Provider) betAccountLinkViewModelProvider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  new com.evtetec.dependencyinjection.MviCycleCustomizationModule()),
              DoubleCheck.provider((Provider)
                  com.evtetec.bet.accountlink.injection.BetAccountLinkMviModule_ProvideRouterFactory.create(module,
                      (Provider) betAccountLinkHandlerProvider)),
              app.provideViewModelBreadCrumbsProvider));
      Provider<Set<io.reactivex.Observable<com.evtetec.bet.accountlink.view.BetAccountLinkIntent>>> additionalSourcesProvider =
          SetFactory.<io.reactivex.Observable<com.evtetec.bet.accountlink.view.BetAccountLinkIntent>>builder(2, 0)
              .addProvider(DoubleCheck.provider((Provider)
                  com.evtetec.bet.accountlink.injection.BetAccountLinkMviModule_ProvideInitialIntentSourceFactory.create(
                      module,
                      (Provider) com.evtetec.dependencyinjection.FragmentModule_ViewModelStoreOwnerFactory.create(
                          betAccountLinkFragmentModule),
                      (Provider) com.evtetec.bet.accountlink.injection.BetAccountLinkMviModule_ProvideInitialIntentFactory.create(
                          module, (Provider) contentProvider))))
              .addProvider((Provider)
                  com.evtetec.bet.accountlink.injection.BetAccountLinkMviModule_ProvideConfigurationChangedObservableFactory.create(
                      module, provideSystemEventRelayProvider))
              .build();
      Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) betAccountLinkViewModelProvider,
                  app.provideApplicationCourierProvider, dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) betAccountLinkViewProvider, app.provideApplicationCourierProvider,
                  dialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) additionalSourcesProvider, (Provider) betAccountLinkViewProvider,
                  viewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) betAccountLinkViewProvider,
              provideLifecycleEventRelayProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.evtetec.mvi.AndroidMviCycleFacade<com.evtetec.bet.accountlink.view.BetAccountLinkIntent, com.evtetec.bet.accountlink.viewmodel.BetAccountLinkViewState> getMviCycleFacade(
        ) {
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
      return provideSystemEventRelayProvider.get();
    }
  }

  private static final class MainActivityComponentBuilder implements com.solrotix.fantasy.activity.main.injection.MainActivityComponent.Builder {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private MainActivityComponentBuilder(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity) {
      this.app = app;
      this.activity = activity;
    }

    @Override
    public com.solrotix.fantasy.activity.main.injection.MainActivityComponent build() {
      return new MainActivityComponentImpl(app, activity,
          new com.evtetec.dependencyinjection.MviCycleCustomizationModule());
    }
  }

  /**
   * One MVI cycle of MainActivity (MviScope): MainActivityView, MainActivityViewModel and
   * MainRouter joined by the cycle that MainActivityModule builds.
   */
  private static final class MainActivityComponentImpl extends com.solrotix.fantasy.activity.main.injection.MainActivityComponent {
    private final FantasyApplicationComponentImpl app;

    private final MainActivitySubcomponentImpl activity;

    private final com.evtetec.dependencyinjection.MviCycleCustomizationModule mviCycleCustomizationModule;

    private Provider<com.evtetec.mvi.relay.SystemEventRelay> provideSystemEventRelayProvider;

    private Provider<com.evtetec.mvi.relay.LifecycleEventRelay> provideLifecycleEventRelayProvider;

    private Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> provideViewErrorHandlerProvider;

    private Provider<kotlin.jvm.functions.Function2<String, Throwable, Unit>> provideViewModelErrorHandlerProvider;

    private Provider<kotlin.jvm.functions.Function0<Unit>> provideShowUnhandledExceptionAlertDialogFunctionProvider;

    private Provider<com.solrotix.fantasy.activity.main.view.MainActivityView> mainActivityViewProvider;

    private Provider<com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<com.solrotix.fantasy.router.MainRouter> mainRouterProvider;

    private Provider<com.evtetec.mvi.MviCycle> provideCycleProvider;

    private Provider<Set<io.reactivex.Observable<com.solrotix.fantasy.activity.main.view.MainViewIntent>>> setOfObservableOfMainViewIntentProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycle> provideAndroidMviCycleProvider;

    private Provider<com.evtetec.mvi.AndroidMviCycleFacade> provideAndroidMviCycleFacadeProvider;

    private MainActivityComponentImpl(FantasyApplicationComponentImpl app,
        MainActivitySubcomponentImpl activity,
        com.evtetec.dependencyinjection.MviCycleCustomizationModule mviCycleCustomizationModule) {
      this.app = app;
      this.activity = activity;
      this.mviCycleCustomizationModule = mviCycleCustomizationModule;
      initialize();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      com.solrotix.fantasy.activity.main.injection.MainActivityModule module =
          activity.mainActivityModule;
      this.provideSystemEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideSystemEventRelayFactory.create(
              module));
      this.provideLifecycleEventRelayProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideLifecycleEventRelayFactory.create(
              module));
      this.provideViewErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      this.provideViewModelErrorHandlerProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory.create(
              module, app.provideApplicationCourierProvider);
      this.provideShowUnhandledExceptionAlertDialogFunctionProvider =
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory.create(
              module, activity.provideDialogHelperProvider, app.provideApplicationCourierProvider);
      this.mainActivityViewProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.activity.main.injection.MainViewFactory(
              activity.activityHelperModule2, activity.activityHelperProvider,
              activity.permissionsHelperProvider, activity.provideSupportFragmentManagerProvider,
              app.providerStringHelperProvider, activity.providerThemedColorHelperProvider,
              activity.provideDialogHelperProvider, app.provideApplicationCourierProvider,
              app.provideMarketingPrivacyServiceProvider, app.provideOneIdServiceProvider,
              app.provideBaseUserEntitlementProvider,
              com.evtetec.dependencyinjection.AppCompatActivityExtensionModule_ProvideSavedStateRegistryFactory.create(
                  activity.appCompatActivityExtensionModule, activity.appCompatActivityProvider),
              provideViewErrorHandlerProvider));
      this.mainActivityViewModelProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.activity.main.injection.ActivityViewModelFactory(
              activity.activityModule, activity.fragmentActivityProvider,
              new com.solrotix.fantasy.activity.main.injection.MainViewModelArgsFactory(
                  activity.activityModule, app.provideOneIdServiceProvider,
                  app.provideConnectivityServiceProvider, app.providerStringHelperProvider,
                  app.provideApplicationCourierProvider,
                  com.evtetec.dependencyinjection.ActivityHelperModule_ProviderPlayServicesHelperFactory.create(
                      activity.activityHelperModule, activity.activityProvider),
                  app.provideWebAppGatewayProvider, app.provideServiceSubcomponentProvider,
                  app.provideNotificationServiceProvider, app.provideFirebaseServiceProvider,
                  app.provideEspnDomainsProvider, activity.activityHelperProvider,
                  (Provider) activity.provideAccountLinkSubjectProvider,
                  app.provideMarketingPrivacyServiceProvider),
              new Provider<com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewStateFactory>() {
                @Override
                public com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewStateFactory get(
                    ) {
                  return new com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewStateFactory();
                }
              },
              new Provider<com.solrotix.fantasy.activity.main.viewmodel.MainActivitySideEffectFactory>() {
                @Override
                public com.solrotix.fantasy.activity.main.viewmodel.MainActivitySideEffectFactory get(
                    ) {
                  return new com.solrotix.fantasy.activity.main.viewmodel.MainActivitySideEffectFactory();
                }
              },
              (Provider) new com.solrotix.fantasy.activity.main.injection.ContextFactory(module, 0),
              provideViewModelErrorHandlerProvider, app.provideViewModelBreadCrumbsProvider));
      com.solrotix.fantasy.activity.main.injection.FragmentRouterFactory fragmentRouterFactory =
          new com.solrotix.fantasy.activity.main.injection.FragmentRouterFactory(module,
              activity.appCompatActivityProvider, activity.activityHelperProvider,
              (Provider) new com.solrotix.fantasy.activity.main.injection.FragmentViewModelProviderFactory(
                  activity.activityModule, activity.provideSupportFragmentManagerProvider),
              new com.solrotix.fantasy.activity.main.injection.TagFragmentViewModelFactory(
                  activity.activityModule, activity.provideSupportFragmentManagerProvider),
              com.evtetec.paywall.paywall.nudge.ToastHelper_Factory.create(activity.activityProvider,
                  new com.solrotix.fantasy.activity.main.injection.ToastCreatorFactory(module,
                      activity.activityProvider)),
              app.provideBaseUserEntitlementProvider, activity.provideSupportFragmentManagerProvider,
              app.providePendingNotificationManagerProvider, app.provideApplicationCourierProvider,
              activity.providerShareHelperProvider,
              com.evtetec.dependencyinjection.FileHelperModule_ProvideFileHelperFactory.create(
                  activity.fileHelperModule, app.provideApplicationProvider),
              app.provideMarketingPrivacyServiceProvider,
              app.provideFantasyMessagingServiceHandlerProvider,
              (Provider) new com.solrotix.fantasy.activity.main.injection.ImageSelectorFragmentViewModelProviderFactory(
                  activity.activityModule, activity.provideSupportFragmentManagerProvider));
      this.mainRouterProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.activity.main.injection.RouterFactory(module,
              fragmentRouterFactory));
      this.provideCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleFactory.create(module,
              (Provider) mainActivityViewProvider, (Provider) mainActivityViewModelProvider,
              com.evtetec.dependencyinjection.MviCycleCustomizationModule_GetMviCycleCustomizationFactory.create(
                  mviCycleCustomizationModule),
              (Provider) mainRouterProvider, app.provideViewModelBreadCrumbsProvider));
      this.setOfObservableOfMainViewIntentProvider =
          SetFactory.<io.reactivex.Observable<com.solrotix.fantasy.activity.main.view.MainViewIntent>>builder(5, 0)
              .addProvider(new com.solrotix.fantasy.activity.main.injection.ViewModelObservableFactory(
                  module, activity.provideViewModelStoreOwnerProvider,
                  new com.solrotix.fantasy.activity.main.injection.ViewStateFactory(module,
                      new com.solrotix.fantasy.activity.main.injection.DeepLinkExtraFactory(module,
                          com.evtetec.dependencyinjection.ActivityExtensionModule_ProvideIntentExtrasFactory.create(
                              activity.activityExtensionModule,
                              com.evtetec.dependencyinjection.ActivityExtensionModule_ProvideIntentFactory.create(
                                  activity.activityExtensionModule, activity.activityProvider))),
                      new com.solrotix.fantasy.activity.main.injection.DeepLinkUriFactory(module,
                          activity.activityProvider))))
              .addProvider(new com.solrotix.fantasy.activity.main.injection.NewIntentEventsFactory(
                  module, provideSystemEventRelayProvider))
              .addProvider(new com.solrotix.fantasy.activity.main.injection.BackPressedEventsFactory(
                  module, provideSystemEventRelayProvider))
              .addProvider(new com.solrotix.fantasy.activity.main.injection.ConfigurationChangedEventsFactory(
                  module, provideSystemEventRelayProvider))
              .addProvider(new com.solrotix.fantasy.activity.main.injection.SplashScreenRemovedEventsFactory(
                  module, provideSystemEventRelayProvider))
              .build();
      this.provideAndroidMviCycleProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFactory.create(
              module, (Provider) provideCycleProvider,
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory.create(
                  module, (Provider) mainActivityViewModelProvider,
                  app.provideApplicationCourierProvider,
                  provideShowUnhandledExceptionAlertDialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideCycleViewErrorHandlerFactory.create(
                  module, (Provider) mainActivityViewProvider, app.provideApplicationCourierProvider,
                  provideShowUnhandledExceptionAlertDialogFunctionProvider),
              com.evtetec.dependencyinjection.AndroidMviModule_ProvideSafeAdditionalSourcesFactory.create(
                  module, (Provider) setOfObservableOfMainViewIntentProvider,
                  (Provider) mainActivityViewProvider, provideViewErrorHandlerProvider)));
      this.provideAndroidMviCycleFacadeProvider = DoubleCheck.provider(
          com.evtetec.dependencyinjection.AndroidMviModule_ProvideAndroidMviCycleFacadeFactory.create(
              module, (Provider) provideAndroidMviCycleProvider, (Provider) mainActivityViewProvider,
              provideLifecycleEventRelayProvider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public com.evtetec.mvi.AndroidMviCycleFacade<com.solrotix.fantasy.activity.main.view.MainViewIntent, com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState> getMviCycleFacade(
        ) {
      return provideAndroidMviCycleFacadeProvider.get();
    }

    @Override
    public com.evtetec.mvi.relay.SystemEventRelay getSystemEventRelay() {
      return provideSystemEventRelayProvider.get();
    }
  }

  private static final class FantasyApplicationComponentImpl implements FantasyApplicationComponent {
    private final FantasyApplicationModule fantasyApplicationModule;

    private final FantasyCommonModule fantasyCommonModule;

    private final TelxModule telxModule;

    private final ApplicationHelperModule applicationHelperModule;

    private final BrazeModule brazeModule;

    private final AdvertisingIdServiceModule advertisingIdServiceModule;

    private final EntitlementsModule entitlementsModule;

    private final WebAppServiceModule webAppServiceModule;

    private final MarketingPrivacyModule marketingPrivacyModule;

    private final InsightsModule insightsModule;

    private final TelxKillSwitchModule telxKillSwitchModule;

    private final FantasyGamesDebugSettingsRepositoryModule fantasyGamesDebugSettingsRepositoryModule;

    private final FantasyGamesModule fantasyGamesModule;

    private final SharedPreferencesModule sharedPreferencesModule;

    private final com.solrotix.fantasy.application.injection.player.FantasyPlayerModule fantasyPlayerModule;

    private final FantasyApplicationComponentImpl fantasyApplicationComponentImpl = this;

    private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentFactoryProvider;

    private Provider<com.evtetec.injection.ShareModule_ContributeShareReceiver.ShareReceiverSubcomponent.Factory> shareReceiverSubcomponentFactoryProvider;

    private Provider<com.solrotix.fantasy.injection.AccountLinkActivitySubcomponent.Builder> accountLinkActivitySubcomponentFactoryProvider;

    private Provider<com.solrotix.fantasy.injection.WebViewActivitySubcomponent.Builder> webViewActivitySubcomponentFactoryProvider;

    private Provider<com.solrotix.fantasy.injection.AccountHoldActivitySubcomponent.Builder> accountHoldActivitySubcomponentFactoryProvider;

    private Provider<com.evtetec.mediaplayer.gateway.MediaGatewayActivityInjectorModule_ProvideMediaGatewayActivity.MediaGatewayActivitySubcomponent.Factory> mediaGatewayActivitySubcomponentFactoryProvider;

    private Provider<com.solrotix.fantasy.injection.FullscreenDmpActivitySubcomponent.Builder> fullscreenDmpActivitySubcomponentFactoryProvider;

    private Provider<com.solrotix.fantasy.injection.DebugSettingsActivitySubcomponent.Builder> debugSettingsActivitySubcomponentFactoryProvider;

    private final com.evtetec.mediaplayer.player.dmp.injection.DmpModule dmpModule =
        new com.evtetec.mediaplayer.player.dmp.injection.DmpModule();

    private final com.evtetec.mediaplayer.player.dmp.injection.analytics.DmpAnalyticsModule dmpAnalyticsModule =
        new com.evtetec.mediaplayer.player.dmp.injection.analytics.DmpAnalyticsModule();

    private Provider<com.evtetec.mediaplayer.player.dmp.ad.DmpAdParametersProvider> provideDmpAdParametersProviderProvider;

    private Provider<com.evtetec.mediaplayer.player.dmp.analytics.DmpAnalyticsAppDataCallback> provideDmpAnalyticsAppDataCallbackProvider;

    private Provider<com.jalnovo.sdk.media.MediaCapabilitiesProvider> provideMediaCapabilitiesProviderProvider;

    private Provider<com.solrotix.media.init.AuthorizingPlaybackService> providePlaybackServiceManagerProvider;

    private Provider<AndroidInjector.Factory<com.solrotix.fantasygames.notifications.service.MessagingService>> messagingServiceSubcomponentFactoryProvider;

    private Provider<com.evtetec.mediaplayer.gateway.mvpd.TveLoginActivityModule_ProvideTveLoginActivity.TveLoginActivitySubcomponent.Factory> tveLoginActivitySubcomponentFactoryProvider;

    private Provider<com.evtetec.mediaplayer.gateway.mvpd.MultichannelVideoProviderDistributorActivityModule_ProvideMultichannelVideoProviderDistributorActivity.MultichannelVideoProviderDistributorActivitySubcomponent.Factory> multichannelVideoProviderDistributorActivitySubcomponentFactoryProvider;

    private Provider<AndroidInjector.Factory<com.solrotix.watchsdk.TveAccountInfoActivity>> tveAccountInfoActivitySubcomponentFactoryProvider;

    private Provider<com.solrotix.fantasy.injection.CommerceContainerActivitySubcomponent.Builder> commerceContainerActivitySubcomponentFactoryProvider;

    private Provider<com.solrotix.fantasy.injection.SubscriptionsActivitySubcomponent.Builder> subscriptionsActivitySubcomponentFactoryProvider;

    private Provider<com.solrotix.fantasy.injection.WebViewSubcomponent.Builder> webViewFragmentSubcomponentFactoryProvider;

    private Provider<com.evtetec.ui.widgets.loader.LoadingIndicatorProvider> provideLoadingIndicatorProviderProvider;

    private Provider<com.evtetec.mediaplayer.playlist.toggle.MediaFeatures> provideMediaFeaturesProvider;

    private Provider<com.solrotix.fantasy.activity.browser.model.WebViewConfiguration> provideWebViewConfigurationProvider;

    private Provider<com.solrotix.watchsdk.WatchSdkService> provideWatchSdkServiceProvider;

    private Provider<com.solrotix.watchsdk.ProviderLoginStatusRelay> provideProviderLoginStatusRelayProvider;

    private Provider<com.solrotix.api.watch.graph.WatchGraphAPI> watchGraphAPIProvider;

    private Provider<com.solrotix.watch.sdk.WatchSdkService> provideTveWatchSdkProvider;

    private Provider<com.solrotix.watch.sdk.TveAccountRepository> provideTveAccountRepositoryProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<StringHelper> providerStringHelperProvider;

    private Provider<ApplicationViewModelStoreOwner> provideViewModelStoreOwnerProvider;

    private Provider<TelemetrySubcomponent> provideTelemetrySubcomponentProvider;

    private Provider<FantasyServiceSubcomponent> provideServiceSubcomponentProvider;

    private Provider<Courier> provideCourierRootProvider;

    private Provider<CookieService> provideCookieServiceProvider;

    private DelegateFactory<OneIdService> provideOneIdServiceProvider = new DelegateFactory<>();

    private Provider<CincoTelxBuilder> provideCincoContextBuilderProvider;

    private Provider<SessionTelxBuilder> provideSessionTelxBuilderProvider;

    private Provider<BrazeHelper> provideBrazeHelperProvider;

    private Provider<BreadCrumber> provideViewModelBreadCrumbsProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<SharedPreferences> provideSettingsSharedPreferencesProvider;

    private Provider<SharedPreferences> providePerformanceStatsSharedPreferencesProvider;

    private Provider<SharedPreferences> provideAgeVerificationPreferencesProvider;

    private Provider<HostNameConfiguration> provideDssSettingsRepositoryProvider;

    private Provider<com.solrotix.fantasygames.debugsettings.injection.FantasyGamesDebugSettingsDependencies> fantasyGamesDebugSettingsDependenciesProvider;

    private Provider<com.solrotix.debugsettings.injection.DebugSettingsRepository> debugSettingsRepositoryProvider;

    private Provider<FantasyGamesDebugSettingsRepository> fantasyGamesDebugSettingsRepositoryProvider;

    private Provider<EspnSessionApi> espnSessionApiProvider;

    private Provider<com.jalnovo.sdk.Session> provideDssSessionProvider;

    private Provider<UserEntitlementManager> provideBaseUserEntitlementProvider;

    private Provider<SignpostManager> provideSignpostManagerProvider;

    private Provider<com.solrotix.dss.core.error.ErrorClassifier> errorClassifierProvider;

    private Provider<com.solrotix.fantasy.dss.FantasyOneIdDelegate> fantasyOneIdDelegateProvider;

    private Provider<CoroutineScope> coroutineScopeProvider;

    private Provider<com.solrotix.entitlements.DefaultSessionEntitlementsRepository> defaultSessionEntitlementsRepositoryProvider;

    private Provider<SessionEntitlements> sessionEntitlementsProvider;

    private Provider<DeviceInfo> provideDeviceInfoProvider;

    private Provider<ConnectivityService> provideConnectivityServiceProvider;

    private Provider<PowerService> providePowerServiceProvider;

    private Provider<DarkModeService> provideDarkModeServiceProvider;

    private Provider<String> provideAppVersionProvider;

    private Provider<NestedInt> appVersionNestedIntProvider;

    private Provider<StandardQueryParameters> provideStandardQueryParametersProvider;

    private Provider<ConfigurationClient> provideRetrofitServiceProvider;

    private Provider<com.evtetec.mydisney.OneIdInitializationData> provideOneIdInitializationDataProvider;

    private DelegateFactory<Courier> provideApplicationCourierProvider = new DelegateFactory<>();

    private Provider<ApplicationLifecycleEventRelay> provideApplicationLifecycleRelayProvider;

    private Provider<Function1<Throwable, Unit>> provideReceiverExceptionHandlerProvider;

    private Provider<FantasyMinorConsentOverride> provideFantasyMinorConsentOverrideProvider;

    private Provider<LocationRepository> provideIpLookupServiceProvider;

    private Provider<MarketingPrivacyDependencies> marketingPrivacyDependenciesProvider;

    private Provider<MarketingPrivacyService> provideMarketingPrivacyServiceProvider;

    private Provider<MarketingPrivacyAdapter> provideMarketingPrivacyConsentProvider;

    private Provider<BrazeTrackingGateImpl> provideFantasyBrazeTrackingGateProvider;

    private Provider<BrazeTrackingGate> provideBrazeTrackingGateProvider;

    private Provider<BrazeDelegate> providesBrazeDelegateProvider;

    private Provider<InsightsDelegate> providesInsightsDelegateProvider;

    private Provider<com.evtetec.omniture.OmnitureReceiver> provideOmnitureReceiverInstanceProvider;

    private Provider<CohortSubjectHolder> provideVideoMetricsRelayProvider;

    private Provider<TelxReceiver> provideComscoreReceiverProvider;

    private Provider<TelxReceiver> provideOmnitureReceiverProvider;

    private Provider<TelxReceiver> provideNielsenReceiverProvider;

    private Provider<TelxReceiver> provideFantasyPlayerReceiverProvider;

    private Provider<TelxReceiver> provideFantasySessionReceiverProvider;

    private Provider<TelxReceiver> provideInsightsReceiverProvider;

    private Provider<TelxReceiver> provideNewRelicReceiverProvider;

    private Provider<TelxReceiver> provideBrazeReceiverProvider;

    private Provider<Set<TelxReceiver>> setOfTelxReceiverProvider;

    private Provider<PreferencesWrapper> provideDarkModeSettingsRepositoryProvider;

    private Provider<PreferencesHolder> provideAgeVerificationRepositoryProvider;

    private Provider<WebAppConfigService> provideWebAppConfigServiceProvider;

    private Provider<com.evtetec.espnbetsheet.injection.EspnBetDependencies> espnBetDependenciesProvider;

    private Provider<DssSessionChangedObserver> dssSessionChangedObserverProvider;

    private Provider<DssSessionStateObserver> dssSessionStateObserverProvider;

    private Provider<OneIdAuthFlowObserver> oneIdAuthFlowObserverProvider;

    private Provider<MinorLoginEmailCoordinator> provideMinorLoginListenerProvider;

    private Provider<FantasyApplicationViewModel> provideFantasyApplicationViewModelProvider;

    private Provider<com.evtetec.webapp.core.WebAppGateway> provideWebAppGatewayProvider;

    private Provider<com.evtetec.webapp.core.preferences.HomeUrlPreferences> provideHomeUrlPreferencesProvider;

    private Provider<com.evtetec.webapp.core.lifecycle.WebAppLifetime> provideWebAppLifetimeProvider;

    private Provider<com.melrolio.fantasyservice.notification.NotificationTracker> provideNotificationServiceProvider;

    private Provider<com.solrotix.fantasy.firebase.FirebaseService> provideFirebaseServiceProvider;

    private Provider<java.util.List<String>> provideEspnDomainsProvider;

    private Provider<com.solrotix.fantasygames.notifications.NotificationQueue> providePendingNotificationManagerProvider;

    private Provider<com.solrotix.fantasygames.notifications.service.MessagingServiceHandler> provideFantasyMessagingServiceHandlerProvider;

    private Provider<com.solrotix.articleviewer.ArticleCache> articleCacheProvider;

    private Provider<com.solrotix.fantasy.articles.PurchaseRepository2> provideDssRepositoryProvider;

    private Provider<com.melrolio.fantasyservice.articles.FantasyArticleService> provideFantasyArticleServiceProvider;

    private FantasyApplicationComponentImpl(FantasyApplicationModule fantasyApplicationModuleParam,
        FantasyCommonModule fantasyCommonModuleParam, TelxModule telxModuleParam,
        ApplicationHelperModule applicationHelperModuleParam, BrazeModule brazeModuleParam,
        AdvertisingIdServiceModule advertisingIdServiceModuleParam,
        EntitlementsModule entitlementsModuleParam, WebAppServiceModule webAppServiceModuleParam,
        MarketingPrivacyModule marketingPrivacyModuleParam, InsightsModule insightsModuleParam,
        TelxKillSwitchModule telxKillSwitchModuleParam,
        FantasyGamesDebugSettingsRepositoryModule fantasyGamesDebugSettingsRepositoryModuleParam,
        FantasyGamesModule fantasyGamesModuleParam,
        SharedPreferencesModule sharedPreferencesModuleParam,
        com.solrotix.fantasy.application.injection.player.FantasyPlayerModule fantasyPlayerModuleParam) {
      this.fantasyApplicationModule = fantasyApplicationModuleParam;
      this.fantasyCommonModule = fantasyCommonModuleParam;
      this.telxModule = telxModuleParam;
      this.applicationHelperModule = applicationHelperModuleParam;
      this.brazeModule = brazeModuleParam;
      this.advertisingIdServiceModule = advertisingIdServiceModuleParam;
      this.entitlementsModule = entitlementsModuleParam;
      this.webAppServiceModule = webAppServiceModuleParam;
      this.marketingPrivacyModule = marketingPrivacyModuleParam;
      this.insightsModule = insightsModuleParam;
      this.telxKillSwitchModule = telxKillSwitchModuleParam;
      this.fantasyGamesDebugSettingsRepositoryModule = fantasyGamesDebugSettingsRepositoryModuleParam;
      this.fantasyGamesModule = fantasyGamesModuleParam;
      this.sharedPreferencesModule = sharedPreferencesModuleParam;
      this.fantasyPlayerModule = fantasyPlayerModuleParam;
      initialize();
      initialize2();
      initialize3();
    }

    Application application() {
      return FantasyApplicationModule_ProvideApplicationFactory.provideApplication(
          fantasyApplicationModule);
    }

    StringHelper stringHelper() {
      return ApplicationHelperModule_ProviderStringHelperFactory.providerStringHelper(
          applicationHelperModule, application());
    }

    com.evtetec.helper.app.AssetHelper assetHelper() {
      return ApplicationHelperModule_ProviderAssetHelperFactory.providerAssetHelper(
          applicationHelperModule, application());
    }

    okhttp3.OkHttpClient okHttpClient() {
      return com.solrotix.fantasy.application.injection.player.FantasyPlayerModule_ProvideOkHttpClientFactory.provideOkHttpClient(
          fantasyPlayerModule,
          com.solrotix.fantasy.application.injection.player.FantasyPlayerModule_ProvideCookieManagerFactory.provideCookieManager(
              fantasyPlayerModule));
    }

    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return dagger.internal.MapBuilder.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>newMapBuilder(15)
          .put(MainActivity.class, (javax.inject.Provider) mainActivitySubcomponentFactoryProvider)
          .put(com.evtetec.helper.activity.ShareReceiver.class,
              (javax.inject.Provider) shareReceiverSubcomponentFactoryProvider)
          .put(com.evtetec.paywall.paywall.nudge.AccountLinkActivity.class,
              (javax.inject.Provider) accountLinkActivitySubcomponentFactoryProvider)
          .put(com.solrotix.webview.WebViewActivity.class,
              (javax.inject.Provider) webViewActivitySubcomponentFactoryProvider)
          .put(com.evtetec.paywall.accounthold.AccountHoldActivity.class,
              (javax.inject.Provider) accountHoldActivitySubcomponentFactoryProvider)
          .put(com.evtetec.mediaplayer.gateway.MediaGatewayActivity.class,
              (javax.inject.Provider) mediaGatewayActivitySubcomponentFactoryProvider)
          .put(com.evtetec.mediaplayer.fullscreen.dmp.FullscreenDmpActivity.class,
              (javax.inject.Provider) fullscreenDmpActivitySubcomponentFactoryProvider)
          .put(com.solrotix.debugsettings.DebugSettingsActivity.class,
              (javax.inject.Provider) debugSettingsActivitySubcomponentFactoryProvider)
          .put(com.solrotix.fantasygames.notifications.service.MessagingService.class,
              (javax.inject.Provider) messagingServiceSubcomponentFactoryProvider)
          .put(com.evtetec.mediaplayer.gateway.mvpd.TveLoginActivity.class,
              (javax.inject.Provider) tveLoginActivitySubcomponentFactoryProvider)
          .put(com.evtetec.mediaplayer.gateway.mvpd.MultichannelVideoProviderDistributorActivity.class,
              (javax.inject.Provider) multichannelVideoProviderDistributorActivitySubcomponentFactoryProvider)
          .put(com.solrotix.watchsdk.TveAccountInfoActivity.class,
              (javax.inject.Provider) tveAccountInfoActivitySubcomponentFactoryProvider)
          .put(com.evtetec.commerce.container.CommerceContainerActivity.class,
              (javax.inject.Provider) commerceContainerActivitySubcomponentFactoryProvider)
          .put(com.evtetec.paywall.paywall.subscriptions.SubscriptionsActivity.class,
              (javax.inject.Provider) subscriptionsActivitySubcomponentFactoryProvider)
          .put(com.solrotix.webview.WebViewFragment.class,
              (javax.inject.Provider) webViewFragmentSubcomponentFactoryProvider)
          .build();
    }

    DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.<String, javax.inject.Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Builder>() {
        @Override
        public MainActivitySubcomponent.Builder get() {
          return new MainActivitySubcomponentFactory(fantasyApplicationComponentImpl);
        }
      };
      this.shareReceiverSubcomponentFactoryProvider = new Provider<com.evtetec.injection.ShareModule_ContributeShareReceiver.ShareReceiverSubcomponent.Factory>() {
        @Override
        public com.evtetec.injection.ShareModule_ContributeShareReceiver.ShareReceiverSubcomponent.Factory get() {
          return new ShareReceiverSubcomponentFactory(fantasyApplicationComponentImpl);
        }
      };
      this.accountLinkActivitySubcomponentFactoryProvider = new Provider<com.solrotix.fantasy.injection.AccountLinkActivitySubcomponent.Builder>() {
        @Override
        public com.solrotix.fantasy.injection.AccountLinkActivitySubcomponent.Builder get() {
          return new AccountLinkActivitySubcomponentFactory(fantasyApplicationComponentImpl);
        }
      };
      this.webViewActivitySubcomponentFactoryProvider = new Provider<com.solrotix.fantasy.injection.WebViewActivitySubcomponent.Builder>() {
        @Override
        public com.solrotix.fantasy.injection.WebViewActivitySubcomponent.Builder get() {
          return new WebViewActivitySubcomponentFactory(fantasyApplicationComponentImpl);
        }
      };
      this.accountHoldActivitySubcomponentFactoryProvider = new Provider<com.solrotix.fantasy.injection.AccountHoldActivitySubcomponent.Builder>() {
        @Override
        public com.solrotix.fantasy.injection.AccountHoldActivitySubcomponent.Builder get() {
          return new AccountHoldActivitySubcomponentFactory(fantasyApplicationComponentImpl);
        }
      };
      this.mediaGatewayActivitySubcomponentFactoryProvider = new Provider<com.evtetec.mediaplayer.gateway.MediaGatewayActivityInjectorModule_ProvideMediaGatewayActivity.MediaGatewayActivitySubcomponent.Factory>() {
        @Override
        public com.evtetec.mediaplayer.gateway.MediaGatewayActivityInjectorModule_ProvideMediaGatewayActivity.MediaGatewayActivitySubcomponent.Factory get() {
          return new MediaGatewayActivitySubcomponentFactory(fantasyApplicationComponentImpl);
        }
      };
      this.fullscreenDmpActivitySubcomponentFactoryProvider = new Provider<com.solrotix.fantasy.injection.FullscreenDmpActivitySubcomponent.Builder>() {
        @Override
        public com.solrotix.fantasy.injection.FullscreenDmpActivitySubcomponent.Builder get() {
          return new FullscreenDmpActivitySubcomponentFactory(fantasyApplicationComponentImpl);
        }
      };
      this.debugSettingsActivitySubcomponentFactoryProvider = new Provider<com.solrotix.fantasy.injection.DebugSettingsActivitySubcomponent.Builder>() {
        @Override
        public com.solrotix.fantasy.injection.DebugSettingsActivitySubcomponent.Builder get() {
          return new DebugSettingsActivitySubcomponentFactory(fantasyApplicationComponentImpl);
        }
      };
      this.messagingServiceSubcomponentFactoryProvider = new Provider<AndroidInjector.Factory<com.solrotix.fantasygames.notifications.service.MessagingService>>() {
        @Override
        public AndroidInjector.Factory<com.solrotix.fantasygames.notifications.service.MessagingService> get() {
          return new MessagingServiceSubcomponentFactory(fantasyApplicationComponentImpl);
        }
      };
      this.tveLoginActivitySubcomponentFactoryProvider = new Provider<com.evtetec.mediaplayer.gateway.mvpd.TveLoginActivityModule_ProvideTveLoginActivity.TveLoginActivitySubcomponent.Factory>() {
        @Override
        public com.evtetec.mediaplayer.gateway.mvpd.TveLoginActivityModule_ProvideTveLoginActivity.TveLoginActivitySubcomponent.Factory get() {
          return new TveLoginActivitySubcomponentFactory(fantasyApplicationComponentImpl);
        }
      };
      this.multichannelVideoProviderDistributorActivitySubcomponentFactoryProvider = new Provider<com.evtetec.mediaplayer.gateway.mvpd.MultichannelVideoProviderDistributorActivityModule_ProvideMultichannelVideoProviderDistributorActivity.MultichannelVideoProviderDistributorActivitySubcomponent.Factory>() {
        @Override
        public com.evtetec.mediaplayer.gateway.mvpd.MultichannelVideoProviderDistributorActivityModule_ProvideMultichannelVideoProviderDistributorActivity.MultichannelVideoProviderDistributorActivitySubcomponent.Factory get() {
          return new MultichannelVideoProviderDistributorActivitySubcomponentFactory(fantasyApplicationComponentImpl);
        }
      };
      this.tveAccountInfoActivitySubcomponentFactoryProvider = new Provider<AndroidInjector.Factory<com.solrotix.watchsdk.TveAccountInfoActivity>>() {
        @Override
        public AndroidInjector.Factory<com.solrotix.watchsdk.TveAccountInfoActivity> get() {
          return new TveAccountInfoActivitySubcomponentFactory(fantasyApplicationComponentImpl);
        }
      };
      this.commerceContainerActivitySubcomponentFactoryProvider = new Provider<com.solrotix.fantasy.injection.CommerceContainerActivitySubcomponent.Builder>() {
        @Override
        public com.solrotix.fantasy.injection.CommerceContainerActivitySubcomponent.Builder get() {
          return new CommerceContainerActivitySubcomponentFactory(fantasyApplicationComponentImpl);
        }
      };
      this.subscriptionsActivitySubcomponentFactoryProvider = new Provider<com.solrotix.fantasy.injection.SubscriptionsActivitySubcomponent.Builder>() {
        @Override
        public com.solrotix.fantasy.injection.SubscriptionsActivitySubcomponent.Builder get() {
          return new SubscriptionsActivitySubcomponentFactory(fantasyApplicationComponentImpl);
        }
      };
      this.webViewFragmentSubcomponentFactoryProvider = new Provider<com.solrotix.fantasy.injection.WebViewSubcomponent.Builder>() {
        @Override
        public com.solrotix.fantasy.injection.WebViewSubcomponent.Builder get() {
          return new WebViewFragmentSubcomponentFactory(fantasyApplicationComponentImpl);
        }
      };
      this.provideApplicationProvider = FantasyApplicationModule_ProvideApplicationFactory.create(
          fantasyApplicationModule);
      this.providerStringHelperProvider = ApplicationHelperModule_ProviderStringHelperFactory.create(
          applicationHelperModule, provideApplicationProvider);
      this.provideViewModelStoreOwnerProvider = DoubleCheck.provider(
          FantasyApplicationModule_ProvideViewModelStoreOwnerFactory.create(fantasyApplicationModule));
      this.provideTelemetrySubcomponentProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideTelemetrySubcomponentFactory.create(fantasyCommonModule,
              new Provider<TelemetrySubcomponent.Builder>() {
                @Override
                public TelemetrySubcomponent.Builder get() {
                  return new TelemetrySubcomponentBuilder(fantasyApplicationComponentImpl);
                }
              }));
      this.provideServiceSubcomponentProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideServiceSubcomponentFactory.create(fantasyCommonModule,
              new Provider<FantasyServiceSubcomponent.Builder>() {
                @Override
                public FantasyServiceSubcomponent.Builder get() {
                  return new FantasyServiceSubcomponentBuilder(fantasyApplicationComponentImpl);
                }
              }));
      this.provideCourierRootProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideCourierRootFactory.create(fantasyCommonModule,
              provideTelemetrySubcomponentProvider));
      this.provideCookieServiceProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideCookieServiceFactory.create(fantasyCommonModule));
      this.provideCincoContextBuilderProvider = DoubleCheck.provider(
          FantasyApplicationModule_ProvideCincoContextBuilderFactory.create(fantasyApplicationModule));
      this.provideSessionTelxBuilderProvider = DoubleCheck.provider(
          FantasyApplicationModule_ProvideSessionTelxBuilderFactory.create(fantasyApplicationModule));
      this.provideBrazeHelperProvider = DoubleCheck.provider(
          BrazeModule_ProvideBrazeHelperFactory.create(brazeModule, provideApplicationProvider));
      this.provideViewModelBreadCrumbsProvider = DoubleCheck.provider(
          FantasyApplicationModule_ProvideViewModelBreadCrumbsFactory.create(fantasyApplicationModule));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideSharedPreferencesFactory.create(fantasyCommonModule,
              provideApplicationProvider));
      this.provideSettingsSharedPreferencesProvider = DoubleCheck.provider(
          FantasyApplicationModule_ProvideSettingsSharedPreferencesFactory.create(
              fantasyApplicationModule, provideApplicationProvider));
      this.providePerformanceStatsSharedPreferencesProvider = DoubleCheck.provider(
          FantasyApplicationModule_ProvidePerformanceStatsSharedPreferencesFactory.create(
              fantasyApplicationModule, provideApplicationProvider));
      this.provideAgeVerificationPreferencesProvider = DoubleCheck.provider(
          FantasyApplicationModule_ProvideAgeVerificationPreferencesFactory.create(
              fantasyApplicationModule, provideApplicationProvider));
      this.provideDssSettingsRepositoryProvider = DoubleCheck.provider(
          FantasyApplicationModule_ProvideDssSettingsRepositoryFactory.create(
              fantasyApplicationModule, provideSettingsSharedPreferencesProvider));
      this.fantasyGamesDebugSettingsDependenciesProvider = new DebugSettingsStoreFactory(
          sharedPreferencesModule, provideApplicationProvider);
      this.debugSettingsRepositoryProvider = DoubleCheck.provider(
          new FantasyGamesDebugSettingsStoreFactory(fantasyGamesDebugSettingsRepositoryModule,
              fantasyGamesDebugSettingsDependenciesProvider));
      this.fantasyGamesDebugSettingsRepositoryProvider = DoubleCheck.provider(
          new FantasyGamesDebugSettingsRepositoryFactory(fantasyGamesDebugSettingsRepositoryModule,
              debugSettingsRepositoryProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize2() {
      this.fantasyOneIdDelegateProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.injection.entitlements.DssAuthorizationFactory(entitlementsModule,
              provideOneIdServiceProvider));
      this.provideSignpostManagerProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideSignpostManagerFactory.create(fantasyCommonModule,
              provideApplicationCourierProvider));
      this.espnSessionApiProvider = DoubleCheck.provider(new DssSessionFactory(entitlementsModule,
          new SwitchingProvider<com.solrotix.dss.core.bootstrapper.BootstrapConfigurator>(
              fantasyApplicationComponentImpl, 0),
          fantasyGamesDebugSettingsRepositoryProvider, provideDssSettingsRepositoryProvider,
          new com.solrotix.fantasy.injection.entitlements.AuthorizationControllerFactory(
              entitlementsModule, fantasyOneIdDelegateProvider, provideSignpostManagerProvider)));
      this.provideDssSessionProvider = DoubleCheck.provider(
          FantasyApplicationModule_ProvideDssSessionFactory.create(fantasyApplicationModule,
              espnSessionApiProvider));
      this.provideBaseUserEntitlementProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideBaseUserEntitlementFactory.create(fantasyCommonModule,
              provideDssSessionProvider, provideSharedPreferencesProvider,
              provideOneIdServiceProvider));
      this.errorClassifierProvider = DoubleCheck.provider(
          new ErrorApiFactory(entitlementsModule, espnSessionApiProvider));
      this.coroutineScopeProvider = CoroutinesScopesModule_ProvidesCoroutineScopeFactory.create(
          CoroutinesDispatchersModule_ProvidesDefaultDispatcherFactory.create());
      this.defaultSessionEntitlementsRepositoryProvider = DoubleCheck.provider(
          new SwitchingProvider<com.solrotix.entitlements.DefaultSessionEntitlementsRepository>(
              fantasyApplicationComponentImpl, 1));
      this.sessionEntitlementsProvider = DoubleCheck.provider(
          new SwitchingProvider<SessionEntitlements>(fantasyApplicationComponentImpl, 2));
      this.provideDeviceInfoProvider = DoubleCheck.provider(
          FantasyApplicationModule_ProvideDeviceInfoFactory.create(fantasyApplicationModule,
              provideApplicationProvider));
      this.provideConnectivityServiceProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideConnectivityServiceFactory.create(fantasyCommonModule,
              provideApplicationProvider));
      this.providePowerServiceProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvidePowerServiceFactory.create(fantasyCommonModule,
              provideApplicationProvider));
      this.provideDarkModeServiceProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideDarkModeServiceFactory.create(fantasyCommonModule,
              provideApplicationProvider));
      this.provideAppVersionProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideAppVersionFactory.create(fantasyCommonModule));
      this.appVersionNestedIntProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideAppVersionNestedIntFactory.create(fantasyCommonModule,
              provideAppVersionProvider));
      this.provideStandardQueryParametersProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideStandardQueryParametersFactory.create(fantasyCommonModule,
              provideAppVersionProvider));
      this.provideRetrofitServiceProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideRetrofitServiceFactory.create(fantasyCommonModule,
              provideServiceSubcomponentProvider, provideStandardQueryParametersProvider));
      this.provideOneIdInitializationDataProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideOneIdInitializationDataFactory.create(fantasyCommonModule,
              providerStringHelperProvider, provideServiceSubcomponentProvider,
              fantasyGamesDebugSettingsRepositoryProvider));
      DelegateFactory.setDelegate(provideOneIdServiceProvider, DoubleCheck.provider(
          FantasyCommonModule_ProvideOneIdServiceFactory.create(fantasyCommonModule,
              provideServiceSubcomponentProvider, provideCookieServiceProvider,
              provideCourierRootProvider)));
      DelegateFactory.setDelegate(provideApplicationCourierProvider, DoubleCheck.provider(
          FantasyApplicationModule_ProvideApplicationCourierFactory.create(fantasyApplicationModule,
              provideCourierRootProvider, provideCincoContextBuilderProvider,
              provideSessionTelxBuilderProvider, provideOneIdServiceProvider,
              ApplicationHelperModule_ProviderNotificationHelperFactory.create(
                  applicationHelperModule, provideApplicationProvider),
              provideBrazeHelperProvider,
              AdvertisingIdServiceModule_ProvidesAdvertisingIdServiceFactory.create(
                  advertisingIdServiceModule, provideApplicationProvider),
              provideViewModelBreadCrumbsProvider, provideBaseUserEntitlementProvider,
              sessionEntitlementsProvider,
              (Provider) new com.solrotix.fantasy.injection.entitlements.VideosFactory(
                  entitlementsModule, espnSessionApiProvider))));
      this.provideApplicationLifecycleRelayProvider = DoubleCheck.provider(
          FantasyApplicationModule_ProvideApplicationLifecycleRelayFactory.create(
              fantasyApplicationModule, provideApplicationCourierProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize3() {
      com.solrotix.dataprivacy.DataPrivacyModule dataPrivacyModule =
          new com.solrotix.dataprivacy.DataPrivacyModule();
      this.provideReceiverExceptionHandlerProvider = DoubleCheck.provider(
          TelxModule_ProvideReceiverExceptionHandlerFactory.create(telxModule,
              provideCourierRootProvider));
      this.provideFantasyMinorConsentOverrideProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideFantasyMinorConsentOverrideFactory.create(fantasyCommonModule,
              provideServiceSubcomponentProvider));
      this.provideIpLookupServiceProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideIpLookupServiceFactory.create(fantasyCommonModule,
              provideRetrofitServiceProvider,
              FantasyCommonModule_ProvideIpLookupUrlBaseFactory.create(fantasyCommonModule,
                  providerStringHelperProvider),
              provideCourierRootProvider));
      this.marketingPrivacyDependenciesProvider = DoubleCheck.provider(
          new MarketingPrivacyDependenciesProvider(fantasyGamesModule,
              FantasyCommonModule_ProvideApplicationContextFactory.create(fantasyCommonModule,
                  provideApplicationProvider),
              provideApplicationProvider, appVersionNestedIntProvider,
              provideApplicationCourierProvider, providerStringHelperProvider,
              provideSignpostManagerProvider, espnSessionApiProvider, coroutineScopeProvider,
              provideFantasyMinorConsentOverrideProvider,
              FantasyCountryCodeProvider_Factory.create(provideIpLookupServiceProvider,
                  fantasyGamesDebugSettingsRepositoryProvider)));
      this.provideMarketingPrivacyServiceProvider = DoubleCheck.provider(
          MarketingPrivacyModule_ProvideMarketingPrivacyServiceFactory.create(
              marketingPrivacyModule,
              MarketingPrivacyModule_ProvideDataPrivacyManagerFactory.create(marketingPrivacyModule,
                  MarketingPrivacyModule_ProvideDataPrivacyConfigurationFactory.create(
                      marketingPrivacyModule,
                      MarketingPrivacyModule_ProvideOptOutFallbackValuesFactory.create(
                          marketingPrivacyModule)),
                  MarketingPrivacyModule_ProvideComplianceServiceConfigurationFactory.create(
                      marketingPrivacyModule, marketingPrivacyDependenciesProvider),
                  new com.solrotix.dataprivacy.OneTrustApiFactory(dataPrivacyModule,
                      new com.solrotix.dataprivacy.RetrofitFactory(dataPrivacyModule,
                          com.solrotix.fantasy.application.injection.player.FantasyPlayerModule_ProvideOkHttpClientFactory.create(
                              fantasyPlayerModule,
                              com.solrotix.fantasy.application.injection.player.FantasyPlayerModule_ProvideCookieManagerFactory.create(
                                  fantasyPlayerModule)),
                          com.evtetec.marketingprivacy.injection.MarketingPrivacyModule_ProvideMoshiFactory.create(
                              marketingPrivacyModule))),
                  marketingPrivacyDependenciesProvider),
              MarketingPrivacyModule_ProvideProfileSyncConfigurationProviderFactory.create(
                  marketingPrivacyModule, marketingPrivacyDependenciesProvider,
                  (Provider) new com.solrotix.disney.media.player.analytics.providers.ProviderSwitch(
                      com.jalnovo.sdk.internal.graphql.DefaultGraphQlClient_Factory.create(
                          com.jalnovo.sdk.internal.networking.GsonModule_IdentityConverterFactory.create(
                              new com.jalnovo.sdk.internal.networking.GsonModule())),
                      espnSessionApiProvider, 1)),
              MarketingPrivacyModule_ProvideComplianceServiceConfigurationFactory.create(
                  marketingPrivacyModule, marketingPrivacyDependenciesProvider),
              MarketingPrivacyModule_ProvideDataPrivacyConfigServiceFactory.create(
                  marketingPrivacyModule,
                  MarketingPrivacyModule_ProvideDataPrivacyConfigRepositoryFactory.create(
                      marketingPrivacyModule, marketingPrivacyDependenciesProvider,
                      MarketingPrivacyModule_ProvideDataPrivacyConfigPreferenceHandlerFactory.create(
                          marketingPrivacyModule, marketingPrivacyDependenciesProvider),
                      MarketingPrivacyModule_ProvideDataPrivacyConfigApiFactory.create(
                          marketingPrivacyModule, marketingPrivacyDependenciesProvider))),
              marketingPrivacyDependenciesProvider));
      this.provideMarketingPrivacyConsentProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideMarketingPrivacyConsentFactory.create(fantasyCommonModule,
              provideMarketingPrivacyServiceProvider));
      this.provideFantasyBrazeTrackingGateProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideFantasyBrazeTrackingGateFactory.create(fantasyCommonModule,
              provideMarketingPrivacyConsentProvider, provideServiceSubcomponentProvider));
      this.provideBrazeTrackingGateProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideBrazeTrackingGateFactory.create(fantasyCommonModule,
              provideFantasyBrazeTrackingGateProvider));
      this.providesBrazeDelegateProvider = DoubleCheck.provider(
          BrazeModule_ProvidesBrazeDelegateFactory.create(brazeModule, provideApplicationProvider,
              provideBrazeHelperProvider));
      this.providesInsightsDelegateProvider = DoubleCheck.provider(
          InsightsModule_ProvidesInsightsDelegateFactory.create(insightsModule,
              InsightsModule_ProvidesInsightsPipelineFactory.create(insightsModule,
                  TelxModule_ProvideInsightsPipelineDomainFactory.create(telxModule,
                      providerStringHelperProvider),
                  InsightsModule_ProvidePipelineConfigurationFactory.create(insightsModule,
                      SetFactory.<Recorder>builder(1, 0).addProvider(
                          InsightsModule_ProvidesNewRelicRecorderFactory.create(insightsModule))
                          .build(),
                      TelxModule_ProvideInsightsPipelineSeverityFactory.create(telxModule)))));
      this.provideOmnitureReceiverInstanceProvider = DoubleCheck.provider(
          TelxModule_ProvideOmnitureReceiverInstanceFactory.create(telxModule,
              TelxModule_ProvideOmnitureReceiverInitializeDataProviderFactory.create(telxModule,
                  provideApplicationProvider),
              provideReceiverExceptionHandlerProvider,
              FantasyCommonModule_ProvideMarketingPrivacyOmnitureFactory.create(fantasyCommonModule,
                  provideMarketingPrivacyConsentProvider)));
      this.provideVideoMetricsRelayProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideVideoMetricsRelayFactory.create(fantasyCommonModule));
      this.provideComscoreReceiverProvider = DoubleCheck.provider(
          TelxModule_ProvideComscoreReceiverFactory.create(telxModule,
              provideReceiverExceptionHandlerProvider,
              FantasyCommonModule_ProvideMarketingPrivacyComScoreFactory.create(fantasyCommonModule,
                  provideMarketingPrivacyConsentProvider),
              provideApplicationProvider));
      this.provideOmnitureReceiverProvider = DoubleCheck.provider(
          TelxModule_ProvideOmnitureReceiverFactory.create(telxModule,
              provideOmnitureReceiverInstanceProvider));
      this.provideNielsenReceiverProvider = DoubleCheck.provider(
          TelxModule_ProvideNielsenReceiverFactory.create(telxModule,
              provideReceiverExceptionHandlerProvider, provideApplicationProvider,
              TelxModule_ProvideNielsenInitializeDataProviderFactory.create(telxModule,
                  provideApplicationProvider, providerStringHelperProvider,
                  provideAppVersionProvider),
              FantasyCommonModule_ProvideMarketingPrivacyNielsenFactory.create(fantasyCommonModule,
                  provideMarketingPrivacyConsentProvider)));
      this.provideFantasyPlayerReceiverProvider = DoubleCheck.provider(
          TelxModule_ProvideFantasyPlayerReceiverFactory.create(telxModule,
              provideVideoMetricsRelayProvider));
      this.provideFantasySessionReceiverProvider = DoubleCheck.provider(
          TelxModule_ProvideFantasySessionReceiverFactory.create(telxModule,
              provideSessionTelxBuilderProvider));
      this.provideInsightsReceiverProvider = DoubleCheck.provider(
          TelxModule_ProvideInsightsReceiverFactory.create(telxModule,
              TelxModule_ProvideInsightsReceiverInitializeDataProviderFactory.create(telxModule,
                  provideApplicationProvider, providerStringHelperProvider),
              providesInsightsDelegateProvider, provideReceiverExceptionHandlerProvider));
      this.provideNewRelicReceiverProvider = DoubleCheck.provider(
          TelxModule_ProvideNewRelicReceiverFactory.create(telxModule,
              TelxModule_ProvideNewRelicInitializationDataProviderFactory.create(telxModule,
                  provideApplicationProvider, providerStringHelperProvider),
              provideReceiverExceptionHandlerProvider));
      this.provideBrazeReceiverProvider = DoubleCheck.provider(
          TelxModule_ProvideBrazeReceiverFactory.create(telxModule, providesBrazeDelegateProvider,
              provideApplicationProvider, provideBrazeTrackingGateProvider,
              provideReceiverExceptionHandlerProvider));
      this.setOfTelxReceiverProvider = SetFactory.<TelxReceiver>builder(8, 0)
          .addProvider(provideComscoreReceiverProvider)
          .addProvider(provideOmnitureReceiverProvider)
          .addProvider(provideNielsenReceiverProvider)
          .addProvider(provideFantasyPlayerReceiverProvider)
          .addProvider(provideFantasySessionReceiverProvider)
          .addProvider(provideInsightsReceiverProvider)
          .addProvider(provideNewRelicReceiverProvider)
          .addProvider(provideBrazeReceiverProvider)
          .build();
      this.provideDarkModeSettingsRepositoryProvider = DoubleCheck.provider(
          FantasyApplicationModule_ProvideDarkModeSettingsRepositoryFactory.create(
              fantasyApplicationModule, provideSettingsSharedPreferencesProvider));
      this.provideAgeVerificationRepositoryProvider = DoubleCheck.provider(
          FantasyApplicationModule_ProvideAgeVerificationRepositoryFactory.create(
              fantasyApplicationModule, provideAgeVerificationPreferencesProvider));
      Provider<com.evtetec.webapp.service.injection.WebAppServiceDependencies> webAppServiceDependenciesProvider =
          new WebAppServiceDependenciesFactory(
              new com.solrotix.fantasy.injection.webapp.WebAppServiceModule(), provideApplicationProvider,
              appVersionNestedIntProvider,
              ApplicationHelperModule_ProviderAssetHelperFactory.create(applicationHelperModule,
                  provideApplicationProvider),
              providerStringHelperProvider);
      this.provideWebAppConfigServiceProvider = DoubleCheck.provider(
          WebAppServiceModule_ProvideWebAppConfigServiceFactory.create(webAppServiceModule,
              DoubleCheck.provider(WebAppServiceModule_ProvidesWebAppConfigRepositoryFactory.create(
                  webAppServiceModule, webAppServiceDependenciesProvider,
                  DoubleCheck.provider(
                      WebAppServiceModule_ProvideWebAppConfigPreferenceHandlerFactory.create(
                          webAppServiceModule, webAppServiceDependenciesProvider)),
                  DoubleCheck.provider(WebAppServiceModule_ProvideWebAppApiFactory.create(
                      webAppServiceModule, webAppServiceDependenciesProvider))))));
      com.solrotix.fantasy.injection.espnbet.EspnBetModule2 espnBetModule =
          new com.solrotix.fantasy.injection.espnbet.EspnBetModule2();
      this.espnBetDependenciesProvider = DoubleCheck.provider(
          new com.solrotix.fantasy.injection.espnbet.EspnBetDependenciesFactory(espnBetModule,
              provideApplicationProvider, appVersionNestedIntProvider,
              DoubleCheck.provider(
                  new com.solrotix.fantasy.injection.espnbet.EspnBetApiConfigurationFactory(
                      espnBetModule, providerStringHelperProvider))));
      com.solrotix.fantasy.injection.entitlements.AuthorizationManagerFactory authorizationManagerFactory =
          new com.solrotix.fantasy.injection.entitlements.AuthorizationManagerFactory(
              entitlementsModule, espnSessionApiProvider, fantasyOneIdDelegateProvider,
              new com.solrotix.fantasy.injection.entitlements.AccountClientFactory(
                  entitlementsModule, espnSessionApiProvider),
              errorClassifierProvider, provideSignpostManagerProvider);
      this.dssSessionChangedObserverProvider = DoubleCheck.provider(new FantasyDssFactory(
          entitlementsModule, espnSessionApiProvider, authorizationManagerFactory,
          (Provider) defaultSessionEntitlementsRepositoryProvider));
      this.dssSessionStateObserverProvider = DoubleCheck.provider(new DssServiceFactory(
          entitlementsModule, espnSessionApiProvider, authorizationManagerFactory,
          errorClassifierProvider));
      this.oneIdAuthFlowObserverProvider = DoubleCheck.provider(new OneIdServiceFactory(
          entitlementsModule, provideOneIdServiceProvider, authorizationManagerFactory));
      this.provideMinorLoginListenerProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideMinorLoginListenerFactory.create(fantasyCommonModule,
              provideServiceSubcomponentProvider, provideOneIdServiceProvider,
              provideApplicationCourierProvider, provideAgeVerificationRepositoryProvider));
      com.solrotix.fantasy.injection.webapp.WebAppGatewayModule fantasyWebAppGatewayModule =
          new com.solrotix.fantasy.injection.webapp.WebAppGatewayModule();
      com.evtetec.webapp.core.injection.WebAppGatewayModule webAppGatewayModule =
          new com.evtetec.webapp.core.injection.WebAppGatewayModule();
      Provider<com.evtetec.webapp.core.injection.WebAppGatewayDependencies> webAppGatewayDependenciesProvider =
          DoubleCheck.provider(new com.solrotix.fantasy.injection.webapp.WebAppGatewayDependenciesFactory(
              fantasyWebAppGatewayModule, appVersionNestedIntProvider,
              FantasyCommonModule_ProvideApplicationContextFactory.create(fantasyCommonModule,
                  provideApplicationProvider)));
      this.provideHomeUrlPreferencesProvider = DoubleCheck.provider(
          com.evtetec.webapp.core.injection.WebAppGatewayModule_ProvideHomeUrlPreferencesFactory.create(
              webAppGatewayModule, webAppGatewayDependenciesProvider));
      this.provideWebAppGatewayProvider = DoubleCheck.provider(
          com.evtetec.webapp.core.injection.WebAppGatewayModule_ProvideWebAppGatewayFactory.create(
              webAppGatewayModule, provideWebAppConfigServiceProvider,
              webAppGatewayDependenciesProvider, provideHomeUrlPreferencesProvider));
      this.provideWebAppLifetimeProvider = DoubleCheck.provider(
          com.evtetec.webapp.core.injection.WebAppGatewayModule_ProvideWebAppLifetimeFactory.create(
              webAppGatewayModule, provideWebAppGatewayProvider));
      this.provideNotificationServiceProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideNotificationServiceFactory.create(fantasyCommonModule,
              provideRetrofitServiceProvider, providerStringHelperProvider,
              provideApplicationCourierProvider));
      this.provideFirebaseServiceProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideFirebaseServiceFactory.create(fantasyCommonModule));
      this.provideEspnDomainsProvider = DoubleCheck.provider(
          FantasyApplicationModule_ProvideEspnDomainsFactory.create(fantasyApplicationModule,
              providerStringHelperProvider));
      this.providePendingNotificationManagerProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvidePendingNotificationManagerFactory.create(fantasyCommonModule,
              provideApplicationProvider));
      com.solrotix.fantasy.notifications.injection.NotificationsModule notificationsModule =
          new com.solrotix.fantasy.notifications.injection.NotificationsModule();
      com.solrotix.fantasy.notifications.injection.BasicNotificationBuilderFactory basicNotificationBuilderFactory =
          new com.solrotix.fantasy.notifications.injection.BasicNotificationBuilderFactory(
              notificationsModule, provideApplicationProvider, provideApplicationCourierProvider,
              providerStringHelperProvider, providePendingNotificationManagerProvider);
      this.provideFantasyMessagingServiceHandlerProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideFantasyMessagingServiceHandlerFactory.create(
              fantasyCommonModule, provideApplicationProvider, providerStringHelperProvider,
              provideApplicationCourierProvider,
              new com.solrotix.fantasy.notifications.injection.NotificationBuilderFactory(
                  notificationsModule, provideApplicationProvider, provideApplicationCourierProvider,
                  providerStringHelperProvider, providePendingNotificationManagerProvider,
                  basicNotificationBuilderFactory),
              basicNotificationBuilderFactory, provideWebAppGatewayProvider));
      this.provideLoadingIndicatorProviderProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideLoadingIndicatorProviderFactory.create(fantasyCommonModule));
      this.provideMediaFeaturesProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideMediaFeaturesFactory.create(fantasyCommonModule,
              provideServiceSubcomponentProvider, fantasyGamesDebugSettingsRepositoryProvider));
      this.provideWebViewConfigurationProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideWebViewConfigurationFactory.create(fantasyCommonModule));
      FantasyServiceModule watchSdkModule = new FantasyServiceModule();
      this.provideWatchSdkServiceProvider = DoubleCheck.provider(
          new FantasyServiceModule_ProvideWatchSdkFactory(watchSdkModule));
      this.provideProviderLoginStatusRelayProvider = DoubleCheck.provider(
          new FantasyServiceModule_ProvideProviderLoginStatusRelayFactory(watchSdkModule));
      final com.solrotix.fantasy.injection.WatchGraphModule watchGraphModule =
          new com.solrotix.fantasy.injection.WatchGraphModule();
      this.watchGraphAPIProvider = DoubleCheck.provider(new Provider<com.solrotix.api.watch.graph.WatchGraphAPI>() {
        @Override
        public com.solrotix.api.watch.graph.WatchGraphAPI get() {
          return watchGraphModule.watchGraphApiPassthrough(watchGraphModule.providesWatchGraphApiImpl(
              application(), provideServiceSubcomponentProvider.get().getFantasySwidUseCase()));
        }
      });
      this.provideTveWatchSdkProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideWatchSdkFactory.create(fantasyCommonModule,
              provideOneIdServiceProvider, provideServiceSubcomponentProvider,
              provideCourierRootProvider, provideDeviceInfoProvider, watchGraphAPIProvider,
              fantasyGamesDebugSettingsRepositoryProvider));
      this.provideTveAccountRepositoryProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideProviderLoginStatusRelayFactory.create(fantasyCommonModule));
      this.articleCacheProvider = DoubleCheck.provider(
          (Provider) new com.solrotix.articleviewer.injection.ArticleViewerProvider(
              new com.solrotix.articleviewer.injection.ArticleViewerInjectionUtils()));
      this.provideDssRepositoryProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideDssRepositoryFactory.create(fantasyCommonModule,
              provideBaseUserEntitlementProvider));
      this.provideFantasyArticleServiceProvider = DoubleCheck.provider(
          FantasyCommonModule_ProvideFantasyArticleServiceFactory.create(fantasyCommonModule,
              provideRetrofitServiceProvider, provideServiceSubcomponentProvider,
              provideApplicationCourierProvider, provideAppVersionProvider));
      this.provideFantasyApplicationViewModelProvider = DoubleCheck.provider(
          FantasyApplicationModule_ProvideFantasyApplicationViewModelFactory.create(
              fantasyApplicationModule, provideApplicationProvider,
              provideViewModelStoreOwnerProvider, provideApplicationLifecycleRelayProvider,
              providerStringHelperProvider,
              FantasyCommonModule_ProvideAdapterManagerFactory.create(fantasyCommonModule,
                  provideTelemetrySubcomponentProvider),
              provideOneIdServiceProvider, setOfTelxReceiverProvider,
              FantasyCommonModule_ProvideReceiverManagerFactory.create(fantasyCommonModule,
                  provideTelemetrySubcomponentProvider),
              provideApplicationCourierProvider, provideSessionTelxBuilderProvider,
              provideBaseUserEntitlementProvider, providePerformanceStatsSharedPreferencesProvider,
              provideDarkModeSettingsRepositoryProvider, provideWebAppConfigServiceProvider,
              provideServiceSubcomponentProvider, dssSessionChangedObserverProvider,
              dssSessionStateObserverProvider, oneIdAuthFlowObserverProvider,
              provideMinorLoginListenerProvider));
      this.provideDmpAdParametersProviderProvider = DoubleCheck.provider(
          com.evtetec.mediaplayer.player.dmp.injection.DmpModule_ProvideDmpAdParametersProviderFactory.create(
              dmpModule, appVersionNestedIntProvider,
              com.evtetec.mediaplayer.player.dmp.injection.DmpModule_ProvideUserAgentFactory.create(
                  dmpModule, provideApplicationProvider),
              new SwitchingProvider<com.solrotix.api.watch.graph.WatchGraphSwidProvider>(
                  fantasyApplicationComponentImpl, 4),
              FantasyCommonModule_ProvideMarketingPrivacyMediaPlayerFactory.create(
                  fantasyCommonModule, provideMarketingPrivacyConsentProvider),
              new SwitchingProvider<com.solrotix.auth.adobe.injection.AdobeAuthInjector>(
                  fantasyApplicationComponentImpl, 3),
              com.solrotix.fantasy.application.injection.player.FantasyPlayerModule_ProvideDmpAgeBandProviderFactory.create(
                  fantasyPlayerModule, provideServiceSubcomponentProvider)));
      this.provideDmpAnalyticsAppDataCallbackProvider = DoubleCheck.provider(
          com.evtetec.mediaplayer.player.dmp.injection.DmpModule_ProvideDmpAnalyticsAppDataCallbackFactory.create(
              dmpModule, provideApplicationProvider,
              com.solrotix.fantasy.application.injection.player.FantasyPlayerModule_ProvideDmpAnalyticsRepositoryFactory.create(
                  fantasyPlayerModule,
                  FantasyApplicationModule_ProvideDssPlayerVersionFactory.create(fantasyApplicationModule),
                  providerStringHelperProvider, provideAppVersionProvider,
                  provideCincoContextBuilderProvider, provideSessionTelxBuilderProvider),
              new SwitchingProvider<com.solrotix.api.watch.graph.WatchGraphSwidProvider>(
                  fantasyApplicationComponentImpl, 4),
              provideDarkModeServiceProvider,
              AdvertisingIdServiceModule_ProvidesAdvertisingIdServiceFactory.create(
                  advertisingIdServiceModule, provideApplicationProvider),
              provideOneIdServiceProvider,
              com.solrotix.fantasy.application.injection.player.FantasyPlayerModule_ProvideSessionInfoFactory.create(
                  fantasyPlayerModule, provideBaseUserEntitlementProvider),
              com.evtetec.mediaplayer.player.dmp.injection.analytics.DmpAnalyticsModule_ProvideDeviceInformationContextFactory.create(
                  dmpAnalyticsModule, provideApplicationProvider),
              provideConnectivityServiceProvider, provideDmpAdParametersProviderProvider,
              sessionEntitlementsProvider,
              (Provider) new com.solrotix.fantasy.injection.entitlements.VideosFactory(
                  entitlementsModule, espnSessionApiProvider)));
      this.provideMediaCapabilitiesProviderProvider = DoubleCheck.provider(
          FantasyApplicationModule_ProvideMediaCapabilitiesProviderFactory.create(
              fantasyApplicationModule, provideApplicationProvider));
      this.providePlaybackServiceManagerProvider = DoubleCheck.provider(
          com.evtetec.mediaplayer.player.dmp.injection.DmpModule_ProvidePlaybackServiceManagerFactory.create(
              dmpModule,
              com.evtetec.mediaplayer.player.dmp.injection.DmpModule_ProvidePlaybackServiceManagerFactoryFactory.create(
                  dmpModule),
              provideApplicationProvider,
              com.solrotix.fantasy.application.injection.player.FantasyPlayerModule_ProvideEventsSdkFactory.create(
                  fantasyPlayerModule, provideDssSessionProvider),
              provideDeviceInfoProvider,
              com.solrotix.fantasy.application.injection.player.FantasyPlayerModule_ProvideEdgeSdkFactory.create(
                  fantasyPlayerModule, provideDssSessionProvider),
              provideMediaCapabilitiesProviderProvider,
              com.solrotix.fantasy.application.injection.player.FantasyPlayerModule_ProvideErrorApiFactory.create(
                  fantasyPlayerModule, provideDssSessionProvider),
              com.evtetec.mediaplayer.player.dmp.injection.DmpModule_ProvideAnalyticsAppDataCallbackFactory.create(
                  dmpModule, provideDmpAnalyticsAppDataCallbackProvider)));
    }

    @Override
    public void inject(FantasyApplication application) {
      injectFantasyApplication(application);
    }

    @Override
    public WidgetComponent.Builder widgetSubcomponent() {
      return new WidgetComponentBuilder(fantasyApplicationComponentImpl);
    }

    private FantasyApplication injectFantasyApplication(FantasyApplication instance) {
      FantasyApplication_MembersInjector.injectDispatchingAndroidInjector(instance,
          dispatchingAndroidInjectorOfObject());
      FantasyApplication_MembersInjector.injectFantasyApplicationViewModel(instance,
          provideFantasyApplicationViewModelProvider.get());
      return instance;
    }

    /**
     * Builds the bindings whose classes take their dependencies through an injected constructor and
     * have no factory of their own.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final FantasyApplicationComponentImpl fantasyApplicationComponentImpl;

      private final int id;

      SwitchingProvider(FantasyApplicationComponentImpl fantasyApplicationComponentImpl, int id) {
        this.fantasyApplicationComponentImpl = fantasyApplicationComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.solrotix.dss.core.bootstrapper.BootstrapConfigurator
          return (T) new com.solrotix.dss.core.bootstrapper.BootstrapConfigurator(
              fantasyApplicationComponentImpl.application());

          case 1: // com.solrotix.entitlements.DefaultSessionEntitlementsRepository
          return (T) new com.solrotix.entitlements.DefaultSessionEntitlementsRepository(
              fantasyApplicationComponentImpl.coroutineScopeProvider.get(),
              new com.solrotix.entitlements.DefaultDssSessionEntitlementsDataSource(
                  fantasyApplicationComponentImpl.espnSessionApiProvider.get()),
              fantasyApplicationComponentImpl.provideSignpostManagerProvider.get(),
              fantasyApplicationComponentImpl.errorClassifierProvider.get(),
              fantasyApplicationComponentImpl.provideSharedPreferencesProvider.get());

          case 2: // com.solrotix.entitlements.SessionEntitlements
          return (T) new com.solrotix.entitlements.ApplicationSessionEntitlements(
              fantasyApplicationComponentImpl.coroutineScopeProvider.get(),
              fantasyApplicationComponentImpl.defaultSessionEntitlementsRepositoryProvider.get());

          case 3: // com.solrotix.auth.adobe.injection.AdobeAuthInjector
          return (T) new com.solrotix.auth.adobe.injection.AdobeAuthInjector(
              fantasyApplicationComponentImpl.application(),
              fantasyApplicationComponentImpl.coroutineScopeProvider.get(),
              com.solrotix.fantasy.application.injection.player.FantasyPlayerModule_ProvideNoOpAuthorizationConfigRepositoryFactory.provideNoOpAuthorizationConfigRepository(
                  fantasyApplicationComponentImpl.fantasyPlayerModule),
              com.solrotix.fantasy.application.injection.player.CoroutinesScopesModule_ProvidesAppCoroutineDispatchersFactory.providesAppCoroutineDispatchers(),
              com.solrotix.fantasy.application.injection.player.FantasyPlayerModule_ProvideNoOpAccountRepositoryFactory.provideNoOpAccountRepository(
                  fantasyApplicationComponentImpl.fantasyPlayerModule),
              com.solrotix.fantasy.application.injection.player.FantasyPlayerModule_ProvideNoOpDataPrivacyComplianceManagerFactory.provideNoOpDataPrivacyComplianceManager(
                  fantasyApplicationComponentImpl.fantasyPlayerModule),
              com.evtetec.mediaplayer.player.dmp.injection.DmpModule_ProvideAdobeAuthObservabilityListenerFactory.provideAdobeAuthObservabilityListener(
                  fantasyApplicationComponentImpl.dmpModule,
                  fantasyApplicationComponentImpl.provideSignpostManagerProvider.get()),
              com.evtetec.mediaplayer.player.dmp.injection.DmpModule_AdobeAuthFlowEnabledFactory.adobeAuthFlowEnabled(
                  fantasyApplicationComponentImpl.dmpModule),
              com.evtetec.mediaplayer.player.dmp.injection.DmpModule_ProvideV2AdobeAuthFlowFactory.create(
                  fantasyApplicationComponentImpl.dmpModule));

          case 4: // com.solrotix.api.watch.graph.WatchGraphSwidProvider
          return (T) fantasyApplicationComponentImpl.provideServiceSubcomponentProvider.get().getFantasySwidUseCase();

          default: throw new AssertionError(id);
        }
      }
    }
  }

}
