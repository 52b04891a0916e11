/*
 * Builds a NewRelicInitializationDataProvider from the Application and a StringHelper by calling
 * TelxModule. Each get() reads both providers and passes them through the static method, which
 * delegates to the module and refuses null. Its output has the type the New Relic receiver factory
 * takes as its data provider.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.telx.newrelic.NewRelicInitializationDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelxModule_ProvideNewRelicInitializationDataProviderFactory implements Factory<NewRelicInitializationDataProvider> {
  private final TelxModule module;

  /**
   * Supplies the Application that is handed to the module; it is read on every get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private TelxModule_ProvideNewRelicInitializationDataProviderFactory(TelxModule module,
      Provider<Application> applicationProvider, Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public NewRelicInitializationDataProvider get() {
    // Nothing is cached here, so two get() calls make two module calls and may return different
    // objects.
    return provideNewRelicInitializationDataProvider(module, applicationProvider.get(), stringHelperProvider.get());
  }

  public static TelxModule_ProvideNewRelicInitializationDataProviderFactory create(
      TelxModule module, Provider<Application> applicationProvider,
      Provider<StringHelper> stringHelperProvider) {
    return new TelxModule_ProvideNewRelicInitializationDataProviderFactory(module, applicationProvider, stringHelperProvider);
  }

  /**
   * Static form of get(). The module's result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static NewRelicInitializationDataProvider provideNewRelicInitializationDataProvider(
      TelxModule instance, Application application, StringHelper stringHelper) {
    NewRelicInitializationDataProvider provider = instance.provideNewRelicInitializationDataProvider(application, stringHelper);
    // A null from the module fails here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
