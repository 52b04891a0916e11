/*
 * Fills the api, converterProvider and scalarTypeProvider fields of a GraphQlPlugin that has
 * already been constructed. injectMembers pulls one value from each provider and writes it through
 * the matching static inject method. The component also calls those static methods directly, with
 * values it has resolved itself, so the providers held here are bypassed on that path.
 */
package com.jalnovo.sdk.graphql;

import com.jalnovo.sdk.content.GraphQlConverterProvider;
import com.jalnovo.sdk.internal.graphql.adapters.CustomScalarTypeAdapterProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GraphQlPlugin_MembersInjector implements MembersInjector<GraphQlPlugin> {
  private final Provider<GraphQlApi> apiProvider;

  private final Provider<GraphQlConverterProvider> converterProvider;

  private final Provider<CustomScalarTypeAdapterProvider> scalarTypeProvider;

  public GraphQlPlugin_MembersInjector(Provider<GraphQlApi> apiProvider,
      Provider<GraphQlConverterProvider> converterProvider,
      Provider<CustomScalarTypeAdapterProvider> scalarTypeProvider) {
    this.apiProvider = apiProvider;
    this.converterProvider = converterProvider;
    this.scalarTypeProvider = scalarTypeProvider;
  }

  public static MembersInjector<GraphQlPlugin> create(Provider<GraphQlApi> apiProvider,
      Provider<GraphQlConverterProvider> converterProvider,
      Provider<CustomScalarTypeAdapterProvider> scalarTypeProvider) {
    return new GraphQlPlugin_MembersInjector(apiProvider, converterProvider, scalarTypeProvider);
  }

  @Override
  public void injectMembers(GraphQlPlugin instance) {
    // Each get() runs at injection time, one after another, so if a later provider throws, the
    // fields already written stay set and the rest remain untouched.
    injectApi(instance, apiProvider.get());
    injectConverterProvider(instance, converterProvider.get());
    injectScalarTypeProvider(instance, scalarTypeProvider.get());
  }

  /**
   * Assigns the field directly, so GraphQlPlugin.api must be visible from this package; no null
   * check is made, so a null api is stored as given.
   */
  public static void injectApi(GraphQlPlugin instance, GraphQlApi api) {
    instance.api = api;
  }

  public static void injectConverterProvider(GraphQlPlugin instance,
      GraphQlConverterProvider converterProvider) {
    instance.converterProvider = converterProvider;
  }

  public static void injectScalarTypeProvider(GraphQlPlugin instance,
      CustomScalarTypeAdapterProvider scalarTypeProvider) {
    instance.scalarTypeProvider = scalarTypeProvider;
  }
}
