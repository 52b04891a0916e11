/*
 * Dagger factory that supplies the Converter built by EdgeConverterModule.edgeConverter from a
 * ConverterProvider and InternalUrnTypeMappings. create only stores the module and the two
 * providers; get resolves the providers and calls the static edgeConverter, which makes the module
 * call and checks the result for null. The static form lets callers that already hold both
 * dependencies get a converter without a factory instance.
 */
package com.jalnovo.sdk.internal.sockets;

import com.jalvivik.core.networking.converters.Converter;
import com.jalnovo.sdk.internal.networking.ConverterProvider;
import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EdgeConverterModule_EdgeConverterFactory implements Factory<Converter> {
  private final EdgeConverterModule module;

  private final Provider<ConverterProvider> converterProvider;

  private final Provider<InternalUrnTypeMappings> internalUrnTypeMappingsProvider;

  public EdgeConverterModule_EdgeConverterFactory(EdgeConverterModule module,
      Provider<ConverterProvider> converterProvider,
      Provider<InternalUrnTypeMappings> internalUrnTypeMappingsProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
    this.internalUrnTypeMappingsProvider = internalUrnTypeMappingsProvider;
  }

  @Override
  public Converter get() {
    // Both providers are asked again on every call, so whether one converter is shared depends on
    // how those providers are scoped, not on this factory.
    return edgeConverter(module, converterProvider.get(), internalUrnTypeMappingsProvider.get());
  }

  public static EdgeConverterModule_EdgeConverterFactory create(EdgeConverterModule module,
      Provider<ConverterProvider> converterProvider,
      Provider<InternalUrnTypeMappings> internalUrnTypeMappingsProvider) {
    return new EdgeConverterModule_EdgeConverterFactory(module, converterProvider, internalUrnTypeMappingsProvider);
  }

  public static Converter edgeConverter(EdgeConverterModule instance,
      ConverterProvider converterProvider, InternalUrnTypeMappings internalUrnTypeMappings) {
    Converter converter = instance.edgeConverter(converterProvider, internalUrnTypeMappings);
    // A null returned by the module method is rejected here with an exception instead of being
    // injected.
    Preconditions.checkNotNullFromProvides(converter);
    return converter;
  }
}
