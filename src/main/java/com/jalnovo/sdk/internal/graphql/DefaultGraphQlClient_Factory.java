/*
 * Supplies DefaultGraphQlClient instances built around a single Converter. get() resolves the
 * converter provider on every call and builds a new client, while newInstance builds one from a
 * converter the caller already has.
 */
package com.jalnovo.sdk.internal.graphql;

import com.jalvivik.core.networking.converters.Converter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGraphQlClient_Factory implements Factory<DefaultGraphQlClient> {
  private final Provider<Converter> converterProvider;

  public DefaultGraphQlClient_Factory(Provider<Converter> converterProvider) {
    this.converterProvider = converterProvider;
  }

  @Override
  public DefaultGraphQlClient get() {
    return newInstance(converterProvider.get());
  }

  public static DefaultGraphQlClient_Factory create(Provider<Converter> converterProvider) {
    return new DefaultGraphQlClient_Factory(converterProvider);
  }

  public static DefaultGraphQlClient newInstance(Converter converterProvider) {
    return new DefaultGraphQlClient(converterProvider);
  }
}
