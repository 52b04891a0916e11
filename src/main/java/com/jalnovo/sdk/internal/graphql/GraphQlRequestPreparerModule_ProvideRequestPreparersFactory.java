/*
 * Adapts GraphQlRequestPreparerModule.provideRequestPreparers into a provider of a RequestPreparer
 * list. get() resolves the location header preparer and then the platform ID header preparer, and
 * passes both to the static provideRequestPreparers. That method calls the module and rejects a
 * null result, so this path never yields a null list.
 */
package com.jalnovo.sdk.internal.graphql;

import com.jalnovo.sdk.edge.request.RequestPreparer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class GraphQlRequestPreparerModule_ProvideRequestPreparersFactory implements Factory<List<RequestPreparer>> {
  /**
   * The same module object is reused for every get(); only the two preparer providers are resolved
   * again on each call.
   */
  private final GraphQlRequestPreparerModule module;

  private final Provider<LocationHeaderPreparer> locationHeaderPreparerProvider;

  private final Provider<PlatformIdHeaderPreparer> platformIdHeaderPreparerProvider;

  public GraphQlRequestPreparerModule_ProvideRequestPreparersFactory(
      GraphQlRequestPreparerModule module,
      Provider<LocationHeaderPreparer> locationHeaderPreparerProvider,
      Provider<PlatformIdHeaderPreparer> platformIdHeaderPreparerProvider) {
    this.module = module;
    this.locationHeaderPreparerProvider = locationHeaderPreparerProvider;
    this.platformIdHeaderPreparerProvider = platformIdHeaderPreparerProvider;
  }

  @Override
  public List<RequestPreparer> get() {
    // Resolves the location preparer before the platform ID preparer; the module alone decides
    // which preparers go into the list and in what order.
    return provideRequestPreparers(module, locationHeaderPreparerProvider.get(), platformIdHeaderPreparerProvider.get());
  }

  public static GraphQlRequestPreparerModule_ProvideRequestPreparersFactory create(
      GraphQlRequestPreparerModule module,
      Provider<LocationHeaderPreparer> locationHeaderPreparerProvider,
      Provider<PlatformIdHeaderPreparer> platformIdHeaderPreparerProvider) {
    return new GraphQlRequestPreparerModule_ProvideRequestPreparersFactory(module, locationHeaderPreparerProvider, platformIdHeaderPreparerProvider);
  }

  public static List<RequestPreparer> provideRequestPreparers(GraphQlRequestPreparerModule instance,
      LocationHeaderPreparer locationHeaderPreparer,
      PlatformIdHeaderPreparer platformIdHeaderPreparer) {
    List<RequestPreparer> preparers = instance.provideRequestPreparers(locationHeaderPreparer, platformIdHeaderPreparer);
    // If the module returns null, this throws at provision time instead of passing a null list on
    // to the consumer.
    Preconditions.checkNotNullFromProvides(preparers);
    return preparers;
  }
}
