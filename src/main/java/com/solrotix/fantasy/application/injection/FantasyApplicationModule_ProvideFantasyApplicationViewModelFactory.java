/*
 * Builds the FantasyApplicationViewModel for injection from the module plus nineteen dependencies,
 * each held as a Provider field. get() resolves all of them in field order and passes the results
 * to the static helper. The helper forwards them in that same order to
 * FantasyApplicationModule.provideFantasyApplicationViewModel and rejects a null result. The
 * constructor, create, get and the static helper share one parameter order, so adding or removing
 * a dependency means changing all four together.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;
import android.content.SharedPreferences;

import com.evtetec.courier.Courier;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.mvi.relay.ApplicationLifecycleEventRelay;
import com.evtetec.mydisney.OneIdService;
import com.evtetec.telx.AdapterManager;
import com.evtetec.telx.ReceiverManager;
import com.evtetec.telx.TelxReceiver;
import com.evtetec.webapp.service.config.WebAppConfigService;
import com.solrotix.billing.UserEntitlementManager;
import com.solrotix.fantasy.application.ApplicationViewModelStoreOwner;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;
import com.solrotix.fantasy.application.telemetry.SessionTelxBuilder;
import com.solrotix.fantasy.dss.DssSessionChangedObserver;
import com.solrotix.fantasy.dss.DssSessionStateObserver;
import com.solrotix.fantasy.dss.OneIdAuthFlowObserver;
import com.solrotix.fantasy.minorloginemail.MinorLoginEmailCoordinator;
import com.solrotix.fantasy.sharedPreferences.PreferencesWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

/**
 * Holds no view model itself: each get() call builds a new one through the module, so reusing one
 * instance, if wanted, is not handled here.
 */
public final class FantasyApplicationModule_ProvideFantasyApplicationViewModelFactory implements Factory<FantasyApplicationViewModel> {
  /**
   * Does the actual construction through its provideFantasyApplicationViewModel method, and is
   * passed as the first argument of the static helper.
   */
  private final FantasyApplicationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApplicationViewModelStoreOwner> viewModelStoreOwnerProvider;

  private final Provider<ApplicationLifecycleEventRelay> applicationLifecycleEventRelayProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<AdapterManager> adapterManagerProvider;

  private final Provider<OneIdService> oneIdServiceProvider;

  /**
   * Yields a whole Set of TelxReceiver in one lookup, and the set is passed on as a single
   * argument.
   */
  private final Provider<Set<TelxReceiver>> telemetryReceiversProvider;

  /**
   * Comes right after the telemetry receiver set in every parameter list; both are passed on
   * untouched, and this class never combines them.
   */
  private final Provider<ReceiverManager> receiverManagerProvider;

  private final Provider<Courier> courierProvider;

  /**
   * Its type matches what FantasyApplicationModule_ProvideSessionTelxBuilderFactory produces, so
   * that factory can serve as this provider.
   */
  private final Provider<SessionTelxBuilder> sessionTelxBuilderProvider;

  private final Provider<UserEntitlementManager> baseUserEntitlementManagerProvider;

  /**
   * Typed as plain SharedPreferences; only the field name ties it to the performance-stats
   * preferences, so passing a different SharedPreferences provider to create would still compile.
   */
  private final Provider<SharedPreferences> performanceStatsSharedPreferencesProvider;

  /**
   * Typed PreferencesWrapper, the type
   * FantasyApplicationModule_ProvideDarkModeSettingsRepositoryFactory produces, so that factory
   * can serve as this provider if it is the one passed to create.
   */
  private final Provider<PreferencesWrapper> darkModeSettingsRepositoryProvider;

  private final Provider<WebAppConfigService> webAppConfigServiceProvider;

  /**
   * Supplies the FantasyServiceSubcomponent object itself, not something built from it; the module
   * receives it as its fifteenth argument.
   */
  private final Provider<FantasyServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<DssSessionChangedObserver> dssSessionChangedObserverProvider;

  private final Provider<DssSessionStateObserver> dssSessionStateObserverProvider;

  private final Provider<OneIdAuthFlowObserver> oneIdAuthFlowObserverProvider;

  /**
   * Last constructor parameter and last argument everywhere below; a new dependency appended after
   * it must take the same final position in create, get and both module calls.
   */
  private final Provider<MinorLoginEmailCoordinator> fantasyMinorLoginListenerProvider;

  /**
   * Private, so create is the only entry point. Arguments are stored in the given order with no
   * null checks, so a null provider only shows up as a NullPointerException on the first get().
   */
  private FantasyApplicationModule_ProvideFantasyApplicationViewModelFactory(
      FantasyApplicationModule module, Provider<Application> applicationProvider,
      Provider<ApplicationViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<ApplicationLifecycleEventRelay> applicationLifecycleEventRelayProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<AdapterManager> adapterManagerProvider,
      Provider<OneIdService> oneIdServiceProvider,
      Provider<Set<TelxReceiver>> telemetryReceiversProvider,
      Provider<ReceiverManager> receiverManagerProvider, Provider<Courier> courierProvider,
      Provider<SessionTelxBuilder> sessionTelxBuilderProvider,
      Provider<UserEntitlementManager> baseUserEntitlementManagerProvider,
      Provider<SharedPreferences> performanceStatsSharedPreferencesProvider,
      Provider<PreferencesWrapper> darkModeSettingsRepositoryProvider,
      Provider<WebAppConfigService> webAppConfigServiceProvider,
      Provider<FantasyServiceSubcomponent> serviceSubcomponentProvider,
      Provider<DssSessionChangedObserver> dssSessionChangedObserverProvider,
      Provider<DssSessionStateObserver> dssSessionStateObserverProvider,
      Provider<OneIdAuthFlowObserver> oneIdAuthFlowObserverProvider,
      Provider<MinorLoginEmailCoordinator> fantasyMinorLoginListenerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.applicationLifecycleEventRelayProvider = applicationLifecycleEventRelayProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.adapterManagerProvider = adapterManagerProvider;
    this.oneIdServiceProvider = oneIdServiceProvider;
    this.telemetryReceiversProvider = telemetryReceiversProvider;
    this.receiverManagerProvider = receiverManagerProvider;
    this.courierProvider = courierProvider;
    this.sessionTelxBuilderProvider = sessionTelxBuilderProvider;
    this.baseUserEntitlementManagerProvider = baseUserEntitlementManagerProvider;
    this.performanceStatsSharedPreferencesProvider = performanceStatsSharedPreferencesProvider;
    this.darkModeSettingsRepositoryProvider = darkModeSettingsRepositoryProvider;
    this.webAppConfigServiceProvider = webAppConfigServiceProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.dssSessionChangedObserverProvider = dssSessionChangedObserverProvider;
    this.dssSessionStateObserverProvider = dssSessionStateObserverProvider;
    this.oneIdAuthFlowObserverProvider = oneIdAuthFlowObserverProvider;
    this.fantasyMinorLoginListenerProvider = fantasyMinorLoginListenerProvider;
  }

  @Override
  public FantasyApplicationViewModel get() {
    // Resolves every provider in declaration order, left to right as Java evaluates arguments,
    // before the module is called. If one provider throws, the later ones are not resolved and no
    // view model is built. Each call repeats every lookup.
    return provideFantasyApplicationViewModel(module, applicationProvider.get(), viewModelStoreOwnerProvider.get(), applicationLifecycleEventRelayProvider.get(), stringHelperProvider.get(), adapterManagerProvider.get(), oneIdServiceProvider.get(), telemetryReceiversProvider.get(), receiverManagerProvider.get(), courierProvider.get(), sessionTelxBuilderProvider.get(), baseUserEntitlementManagerProvider.get(), performanceStatsSharedPreferencesProvider.get(), darkModeSettingsRepositoryProvider.get(), webAppConfigServiceProvider.get(), serviceSubcomponentProvider.get(), dssSessionChangedObserverProvider.get(), dssSessionStateObserverProvider.get(), oneIdAuthFlowObserverProvider.get(), fantasyMinorLoginListenerProvider.get());
  }

  /**
   * Takes the module and the nineteen providers in the same order as the private constructor and
   * forwards them unchanged; arguments are matched only by position and type, so the order must be
   * kept exactly.
   */
  public static FantasyApplicationModule_ProvideFantasyApplicationViewModelFactory create(
      FantasyApplicationModule module, Provider<Application> applicationProvider,
      Provider<ApplicationViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<ApplicationLifecycleEventRelay> applicationLifecycleEventRelayProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<AdapterManager> adapterManagerProvider,
      Provider<OneIdService> oneIdServiceProvider,
      Provider<Set<TelxReceiver>> telemetryReceiversProvider,
      Provider<ReceiverManager> receiverManagerProvider, Provider<Courier> courierProvider,
      Provider<SessionTelxBuilder> sessionTelxBuilderProvider,
      Provider<UserEntitlementManager> baseUserEntitlementManagerProvider,
      Provider<SharedPreferences> performanceStatsSharedPreferencesProvider,
      Provider<PreferencesWrapper> darkModeSettingsRepositoryProvider,
      Provider<WebAppConfigService> webAppConfigServiceProvider,
      Provider<FantasyServiceSubcomponent> serviceSubcomponentProvider,
      Provider<DssSessionChangedObserver> dssSessionChangedObserverProvider,
      Provider<DssSessionStateObserver> dssSessionStateObserverProvider,
      Provider<OneIdAuthFlowObserver> oneIdAuthFlowObserverProvider,
      Provider<MinorLoginEmailCoordinator> fantasyMinorLoginListenerProvider) {
    return new FantasyApplicationModule_ProvideFantasyApplicationViewModelFactory(module, applicationProvider, viewModelStoreOwnerProvider, applicationLifecycleEventRelayProvider, stringHelperProvider, adapterManagerProvider, oneIdServiceProvider, telemetryReceiversProvider, receiverManagerProvider, courierProvider, sessionTelxBuilderProvider, baseUserEntitlementManagerProvider, performanceStatsSharedPreferencesProvider, darkModeSettingsRepositoryProvider, webAppConfigServiceProvider, serviceSubcomponentProvider, dssSessionChangedObserverProvider, dssSessionStateObserverProvider, oneIdAuthFlowObserverProvider, fantasyMinorLoginListenerProvider);
  }

  /**
   * Static so a caller that already holds the resolved dependencies can build the view model
   * without a factory instance; it adds nothing but the null check around the module call.
   */
  public static FantasyApplicationViewModel provideFantasyApplicationViewModel(
      FantasyApplicationModule instance, Application application,
      ApplicationViewModelStoreOwner viewModelStoreOwner,
      ApplicationLifecycleEventRelay applicationLifecycleEventRelay, StringHelper stringHelper,
      AdapterManager adapterManager, OneIdService oneIdService,
      Set<TelxReceiver> telemetryReceivers, ReceiverManager receiverManager, Courier courier,
      SessionTelxBuilder sessionTelxBuilder, UserEntitlementManager baseUserEntitlementManager,
      SharedPreferences performanceStatsSharedPreferences,
      PreferencesWrapper darkModeSettingsRepository, WebAppConfigService webAppConfigService,
      FantasyServiceSubcomponent serviceSubcomponent,
      DssSessionChangedObserver dssSessionChangedObserver,
      DssSessionStateObserver dssSessionStateObserver,
      OneIdAuthFlowObserver oneIdAuthFlowObserver,
      MinorLoginEmailCoordinator fantasyMinorLoginListener) {
    // Arguments reach the module in this method's parameter order, minus the module itself; for
    // example the ninth value passed to this helper, receiverManager, becomes the module method's
    // eighth argument.
    FantasyApplicationViewModel viewModel =
        instance.provideFantasyApplicationViewModel(application, viewModelStoreOwner, applicationLifecycleEventRelay, stringHelper, adapterManager, oneIdService, telemetryReceivers, receiverManager, courier, sessionTelxBuilder, baseUserEntitlementManager, performanceStatsSharedPreferences, darkModeSettingsRepository, webAppConfigService, serviceSubcomponent, dssSessionChangedObserver, dssSessionStateObserver, oneIdAuthFlowObserver, fantasyMinorLoginListener);
    // The view model passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
