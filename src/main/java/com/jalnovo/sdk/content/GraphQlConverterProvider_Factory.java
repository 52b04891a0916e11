/*
 * get() takes the current ConverterProvider from its provider and hands it to newInstance, which
 * get and direct callers share.
 */
package com.jalnovo.sdk.content;

import com.jalnovo.sdk.internal.networking.ConverterProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GraphQlConverterProvider over the SDK's converter provider. It is unscoped, so each
 * get() creates a new one.
 */
public final class GraphQlConverterProvider_Factory implements Factory<GraphQlConverterProvider> {
  private final Provider<ConverterProvider> convertersProvider;

  public GraphQlConverterProvider_Factory(Provider<ConverterProvider> convertersProvider) {
    this.convertersProvider = convertersProvider;
  }

  @Override
  public GraphQlConverterProvider get() {
    // The converter provider is resolved on every get, not at construction, so its own binding
    // decides whether instances share one.
    return newInstance(convertersProvider.get());
  }

  public static GraphQlConverterProvider_Factory create(
      Provider<ConverterProvider> convertersProvider) {
    return new GraphQlConverterProvider_Factory(convertersProvider);
  }

  public static GraphQlConverterProvider newInstance(ConverterProvider converters) {
    return new GraphQlConverterProvider(converters);
  }
}
