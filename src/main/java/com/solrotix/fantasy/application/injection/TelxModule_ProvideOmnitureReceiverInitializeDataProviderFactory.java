/*
 * Builds an OmnitureInitializationDataProvider from the Application alone by calling TelxModule.
 * Each get() reads the Application provider and passes it through the static method, which
 * delegates to the module and refuses a null result. Its output has the type the Omniture receiver
 * instance factory takes as its data provider.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.omniture.OmnitureInitializationDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelxModule_ProvideOmnitureReceiverInitializeDataProviderFactory implements Factory<OmnitureInitializationDataProvider> {
  private final TelxModule module;

  /**
   * The only dependency; unlike the Insights, New Relic and Nielsen data factories, no
   * StringHelper is needed.
   */
  private final Provider<Application> applicationProvider;

  private TelxModule_ProvideOmnitureReceiverInitializeDataProviderFactory(TelxModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OmnitureInitializationDataProvider get() {
    // Nothing is cached, so each get() calls the module again.
    return provideOmnitureReceiverInitializeDataProvider(module, applicationProvider.get());
  }

  public static TelxModule_ProvideOmnitureReceiverInitializeDataProviderFactory create(
      TelxModule module, Provider<Application> applicationProvider) {
    return new TelxModule_ProvideOmnitureReceiverInitializeDataProviderFactory(module, applicationProvider);
  }

  /**
   * Static form of get(). The module's result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static OmnitureInitializationDataProvider provideOmnitureReceiverInitializeDataProvider(
      TelxModule instance, Application application) {
    OmnitureInitializationDataProvider provider = instance.provideOmnitureReceiverInitializeDataProvider(application);
    // A null from the module fails here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
