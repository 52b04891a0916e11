/*
 * Builds an InsightsReceiverInitializeDataProvider from the Application and a StringHelper by
 * calling TelxModule. Each get() reads both providers and routes them through the static method,
 * which delegates to the module and refuses a null result. Its output has the type the insights
 * receiver factory takes as its data provider.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.telx.insights.receiver.InsightsReceiverInitializeDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelxModule_ProvideInsightsReceiverInitializeDataProviderFactory implements Factory<InsightsReceiverInitializeDataProvider> {
  private final TelxModule module;

  /**
   * Supplies the Application passed to the module; it is read once for each get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private TelxModule_ProvideInsightsReceiverInitializeDataProviderFactory(TelxModule module,
      Provider<Application> applicationProvider, Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public InsightsReceiverInitializeDataProvider get() {
    // The Application is fetched before the StringHelper, which matches the parameter order of the
    // module method.
    return provideInsightsReceiverInitializeDataProvider(module, applicationProvider.get(), stringHelperProvider.get());
  }

  public static TelxModule_ProvideInsightsReceiverInitializeDataProviderFactory create(
      TelxModule module, Provider<Application> applicationProvider,
      Provider<StringHelper> stringHelperProvider) {
    return new TelxModule_ProvideInsightsReceiverInitializeDataProviderFactory(module, applicationProvider, stringHelperProvider);
  }

  /**
   * Static form of get(). The module's result goes through Preconditions.checkNotNullFromProvides
   * before the caller receives it.
   */
  public static InsightsReceiverInitializeDataProvider provideInsightsReceiverInitializeDataProvider(
      TelxModule instance, Application application, StringHelper stringHelper) {
    InsightsReceiverInitializeDataProvider provider = instance.provideInsightsReceiverInitializeDataProvider(application, stringHelper);
    // A null from the module raises a NullPointerException here instead of reaching the caller.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
