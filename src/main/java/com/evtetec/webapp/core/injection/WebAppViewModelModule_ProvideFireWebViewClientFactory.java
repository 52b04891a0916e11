/*
 * Builds the FireWebViewClient by resolving a WebAppInstanceSubcomponent, WebAppCoreDependencies
 * and an AssetHelper and handing them, in that order, to
 * WebAppViewModelModule.provideFireWebViewClient. The client returned here is one of the inputs to
 * the engine factory assembled by WebAppViewModelModule_ProvideEngineFactoryFactory, so a failure
 * here also blocks building the engine factory. Only create makes instances, and each one keeps
 * the module and the three providers for its lifetime.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.helper.app.AssetHelper;
import com.evtetec.webapp.core.engine.FireWebViewClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppViewModelModule_ProvideFireWebViewClientFactory implements Factory<FireWebViewClient> {
  private final WebAppViewModelModule module;

  private final Provider<WebAppInstanceSubcomponent> subcomponentProvider;

  private final Provider<WebAppCoreDependencies> webAppCoreDependenciesProvider;

  private final Provider<AssetHelper> assetHelperProvider;

  private WebAppViewModelModule_ProvideFireWebViewClientFactory(WebAppViewModelModule module,
      Provider<WebAppInstanceSubcomponent> subcomponentProvider,
      Provider<WebAppCoreDependencies> webAppCoreDependenciesProvider,
      Provider<AssetHelper> assetHelperProvider) {
    this.module = module;
    this.subcomponentProvider = subcomponentProvider;
    this.webAppCoreDependenciesProvider = webAppCoreDependenciesProvider;
    this.assetHelperProvider = assetHelperProvider;
  }

  @Override
  public FireWebViewClient get() {
    // The subcomponent is resolved first, then the dependencies and then the asset helper. All
    // three are resolved again on each call, so no client is reused by this factory.
    return provideFireWebViewClient(module, subcomponentProvider.get(), webAppCoreDependenciesProvider.get(), assetHelperProvider.get());
  }

  public static WebAppViewModelModule_ProvideFireWebViewClientFactory create(
      WebAppViewModelModule module, Provider<WebAppInstanceSubcomponent> subcomponentProvider,
      Provider<WebAppCoreDependencies> webAppCoreDependenciesProvider,
      Provider<AssetHelper> assetHelperProvider) {
    return new WebAppViewModelModule_ProvideFireWebViewClientFactory(module, subcomponentProvider, webAppCoreDependenciesProvider, assetHelperProvider);
  }

  /**
   * Callers that already hold the three inputs can build the client directly. The arguments reach
   * the module in this same positional order.
   */
  public static FireWebViewClient provideFireWebViewClient(WebAppViewModelModule instance,
      WebAppInstanceSubcomponent instanceSubcomponent,
      WebAppCoreDependencies webAppCoreDependencies, AssetHelper assetHelper) {
    FireWebViewClient client = instance.provideFireWebViewClient(instanceSubcomponent, webAppCoreDependencies, assetHelper);
    // The client from the module goes through Preconditions.checkNotNullFromProvides before it is
    // returned to the graph.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
