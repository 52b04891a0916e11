/*
 * Builds PlatformMetricsProvider objects for Dagger's Factory contract by holding a Context
 * provider and a NetworkTypeProvider provider, resolving both each time get is called.
 */
package com.evtetec.dmp.internal.pqoe;

import android.content.Context;

import com.evtetec.dmp.internal.network.NetworkTypeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlatformMetricsProvider_Factory implements Factory<PlatformMetricsProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkTypeProvider> networkTypeProvider;

  public PlatformMetricsProvider_Factory(Provider<Context> contextProvider,
      Provider<NetworkTypeProvider> networkTypeProvider) {
    this.contextProvider = contextProvider;
    this.networkTypeProvider = networkTypeProvider;
  }

  /**
   * Resolves the context first and the network type provider second, since Java evaluates
   * arguments left to right, and constructs a fresh PlatformMetricsProvider on every call.
   */
  @Override
  public PlatformMetricsProvider get() {
    return newInstance(contextProvider.get(), networkTypeProvider.get());
  }

  public static PlatformMetricsProvider_Factory create(Provider<Context> contextProvider,
      Provider<NetworkTypeProvider> networkTypeProvider) {
    return new PlatformMetricsProvider_Factory(contextProvider, networkTypeProvider);
  }

  public static PlatformMetricsProvider newInstance(Context context,
      NetworkTypeProvider networkTypeProvider) {
    return new PlatformMetricsProvider(context, networkTypeProvider);
  }
}
