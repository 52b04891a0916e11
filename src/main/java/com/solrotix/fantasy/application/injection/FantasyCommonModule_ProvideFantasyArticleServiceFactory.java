/*
 * Builds the FantasyArticleService from four inputs, a ConfigurationClient, a
 * FantasyServiceSubcomponent, a Courier and the app version string, each held as a Provider. On
 * get() all four are resolved in that order and passed to FantasyCommonModule, and a null result
 * is rejected. The static helper lets callers that already hold the inputs skip the Providers.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.courier.Courier;
import com.melrolio.fantasyservice.articles.FantasyArticleService;
import com.melrolio.fantasyservice.configuration.ConfigurationClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyCommonModule_ProvideFantasyArticleServiceFactory implements Factory<FantasyArticleService> {
  private final FantasyCommonModule module;

  /**
   * Supplies the ConfigurationClient; despite the field name, the type it holds is
   * ConfigurationClient.
   */
  private final Provider<ConfigurationClient> retrofitServiceProvider;

  private final Provider<FantasyServiceSubcomponent> subcomponentProvider;

  private final Provider<Courier> courierProvider;

  private final Provider<String> appVersionProvider;

  private FantasyCommonModule_ProvideFantasyArticleServiceFactory(FantasyCommonModule module,
      Provider<ConfigurationClient> retrofitServiceProvider,
      Provider<FantasyServiceSubcomponent> subcomponentProvider,
      Provider<Courier> courierProvider, Provider<String> appVersionProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.subcomponentProvider = subcomponentProvider;
    this.courierProvider = courierProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public FantasyArticleService get() {
    // Java evaluates these arguments left to right, so the client, subcomponent, Courier and
    // version are resolved in that order, and an exception from one stops the later ones from
    // being fetched. Every call resolves all four again.
    return provideFantasyArticleService(module, retrofitServiceProvider.get(), subcomponentProvider.get(), courierProvider.get(), appVersionProvider.get());
  }

  public static FantasyCommonModule_ProvideFantasyArticleServiceFactory create(
      FantasyCommonModule module, Provider<ConfigurationClient> retrofitServiceProvider,
      Provider<FantasyServiceSubcomponent> subcomponentProvider,
      Provider<Courier> courierProvider, Provider<String> appVersionProvider) {
    return new FantasyCommonModule_ProvideFantasyArticleServiceFactory(module, retrofitServiceProvider, subcomponentProvider, courierProvider, appVersionProvider);
  }

  public static FantasyArticleService provideFantasyArticleService(FantasyCommonModule instance,
      ConfigurationClient retrofitService, FantasyServiceSubcomponent subcomponent, Courier courier,
      String appVersion) {
    // The four inputs go to the module unchanged, in the same order as the parameters here, so
    // reordering them would need matching changes to the module method.
    FantasyArticleService articleService = instance.provideFantasyArticleService(retrofitService, subcomponent, courier, appVersion);
    Preconditions.checkNotNullFromProvides(articleService);
    return articleService;
  }
}
