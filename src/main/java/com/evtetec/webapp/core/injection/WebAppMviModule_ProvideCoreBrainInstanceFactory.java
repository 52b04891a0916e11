/*
 * Builds the CoreBrain from eight collaborators: an ActivityHelper, the core dependencies, a
 * WebAppInstanceSubcomponent, CoreCommands, a set of WebAppSupportsProvider, an
 * AdvertisingIdService, the WebAppGateway and HomeUrlPreferences. get() resolves all eight
 * providers and passes the values to the static provideCoreBrainInstance. That method calls
 * WebAppMviModule.provideCoreBrainInstance and rejects a null result.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.advertising.id.AdvertisingIdService;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.webapp.core.WebAppGateway;
import com.evtetec.webapp.core.engine.brains.CoreBrain;
import com.evtetec.webapp.core.engine.commands.CoreCommands;
import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider;
import com.evtetec.webapp.core.preferences.HomeUrlPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class WebAppMviModule_ProvideCoreBrainInstanceFactory implements Factory<CoreBrain> {
  private final WebAppMviModule module;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<WebAppCoreDependencies> dependenciesProvider;

  private final Provider<WebAppInstanceSubcomponent> subcomponentProvider;

  private final Provider<CoreCommands> coreCommandsProvider;

  /**
   * This factory passes whatever set the provider returns, including an empty one, to the module
   * without inspecting it.
   */
  private final Provider<Set<WebAppSupportsProvider>> supportsProvidersProvider;

  private final Provider<AdvertisingIdService> advertisingIdServiceProvider;

  private final Provider<WebAppGateway> webAppGatewayProvider;

  private final Provider<HomeUrlPreferences> homeUrlPreferencesProvider;

  /**
   * Private with nine parameters, so create() is the only way to build one. It stores the
   * providers without calling any of them.
   */
  private WebAppMviModule_ProvideCoreBrainInstanceFactory(WebAppMviModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<WebAppCoreDependencies> dependenciesProvider,
      Provider<WebAppInstanceSubcomponent> subcomponentProvider,
      Provider<CoreCommands> coreCommandsProvider,
      Provider<Set<WebAppSupportsProvider>> supportsProvidersProvider,
      Provider<AdvertisingIdService> advertisingIdServiceProvider,
      Provider<WebAppGateway> webAppGatewayProvider,
      Provider<HomeUrlPreferences> homeUrlPreferencesProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.subcomponentProvider = subcomponentProvider;
    this.coreCommandsProvider = coreCommandsProvider;
    this.supportsProvidersProvider = supportsProvidersProvider;
    this.advertisingIdServiceProvider = advertisingIdServiceProvider;
    this.webAppGatewayProvider = webAppGatewayProvider;
    this.homeUrlPreferencesProvider = homeUrlPreferencesProvider;
  }

  @Override
  public CoreBrain get() {
    // All eight providers are queried left to right in parameter order before the module runs. If
    // any one throws, the later providers are not called and no CoreBrain is built. Every call
    // repeats all eight lookups, so the cost depends on what those providers do.
    return provideCoreBrainInstance(module, activityHelperProvider.get(), dependenciesProvider.get(), subcomponentProvider.get(), coreCommandsProvider.get(), supportsProvidersProvider.get(), advertisingIdServiceProvider.get(), webAppGatewayProvider.get(), homeUrlPreferencesProvider.get());
  }

  public static WebAppMviModule_ProvideCoreBrainInstanceFactory create(WebAppMviModule module,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<WebAppCoreDependencies> dependenciesProvider,
      Provider<WebAppInstanceSubcomponent> subcomponentProvider,
      Provider<CoreCommands> coreCommandsProvider,
      Provider<Set<WebAppSupportsProvider>> supportsProvidersProvider,
      Provider<AdvertisingIdService> advertisingIdServiceProvider,
      Provider<WebAppGateway> webAppGatewayProvider,
      Provider<HomeUrlPreferences> homeUrlPreferencesProvider) {
    return new WebAppMviModule_ProvideCoreBrainInstanceFactory(module, activityHelperProvider, dependenciesProvider, subcomponentProvider, coreCommandsProvider, supportsProvidersProvider, advertisingIdServiceProvider, webAppGatewayProvider, homeUrlPreferencesProvider);
  }

  /**
   * Static form taking the eight resolved values directly. It runs the same module call and null
   * rule as get() without touching any provider.
   */
  public static CoreBrain provideCoreBrainInstance(WebAppMviModule instance,
      ActivityHelper activityHelper, WebAppCoreDependencies dependencies,
      WebAppInstanceSubcomponent subcomponent, CoreCommands coreCommands,
      Set<WebAppSupportsProvider> supportsProviders,
      AdvertisingIdService advertisingIdService, WebAppGateway webAppGateway,
      HomeUrlPreferences homeUrlPreferences) {
    // Arguments are forwarded in the order they arrive. None of the inputs is checked for null
    // here; only the result is.
    CoreBrain coreBrain = instance.provideCoreBrainInstance(activityHelper, dependencies, subcomponent, coreCommands, supportsProviders, advertisingIdService, webAppGateway, homeUrlPreferences);
    // The brain goes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(coreBrain);
    return coreBrain;
  }
}
