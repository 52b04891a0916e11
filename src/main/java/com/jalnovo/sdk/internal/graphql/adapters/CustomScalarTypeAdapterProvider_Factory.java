/*
 * Supplies CustomScalarTypeAdapterProvider objects to Dagger from one stored provider. get()
 * resolves that provider and passes the result to newInstance(), which does nothing but call the
 * constructor. create() is a static way to build the factory itself.
 */
package com.jalnovo.sdk.internal.graphql.adapters;

import com.jalnovo.sdk.internal.networking.ConverterProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CustomScalarTypeAdapterProvider from the converter provider. It is unscoped, so each
 * get() creates a new provider.
 */
public final class CustomScalarTypeAdapterProvider_Factory implements Factory<CustomScalarTypeAdapterProvider> {
  private final Provider<ConverterProvider> converterProvider;

  public CustomScalarTypeAdapterProvider_Factory(Provider<ConverterProvider> converterProvider) {
    this.converterProvider = converterProvider;
  }

  @Override
  public CustomScalarTypeAdapterProvider get() {
    // The converter provider is resolved again on each call. The new adapter provider takes its
    // Moshi identity converter from whatever this call returns.
    return newInstance(converterProvider.get());
  }

  public static CustomScalarTypeAdapterProvider_Factory create(
      Provider<ConverterProvider> converterProvider) {
    return new CustomScalarTypeAdapterProvider_Factory(converterProvider);
  }

  public static CustomScalarTypeAdapterProvider newInstance(ConverterProvider converterProvider) {
    return new CustomScalarTypeAdapterProvider(converterProvider);
  }
}
