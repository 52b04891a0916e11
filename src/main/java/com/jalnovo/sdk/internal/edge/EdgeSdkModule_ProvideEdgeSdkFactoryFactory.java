/*
 * Supplies the EdgeSdkFactory binding: get() resolves one OkHttpClient and passes it to
 * EdgeSdkModule.provideEdgeSdkFactory. The static method throws NullPointerException if the module
 * returns null. Each get() asks the OkHttpClient provider again, so how many clients exist depends
 * on how that provider is scoped.
 */
package com.jalnovo.sdk.internal.edge;

import com.jalnovo.sdk.edge.EdgeSdkFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class EdgeSdkModule_ProvideEdgeSdkFactoryFactory implements Factory<EdgeSdkFactory> {
  private final EdgeSdkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public EdgeSdkModule_ProvideEdgeSdkFactoryFactory(EdgeSdkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public EdgeSdkFactory get() {
    return provideEdgeSdkFactory(module, okHttpClientProvider.get());
  }

  /**
   * Only stores the module and the provider; no client is requested until get() runs.
   */
  public static EdgeSdkModule_ProvideEdgeSdkFactoryFactory create(EdgeSdkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new EdgeSdkModule_ProvideEdgeSdkFactoryFactory(module, okHttpClientProvider);
  }

  public static EdgeSdkFactory provideEdgeSdkFactory(EdgeSdkModule instance,
      OkHttpClient okHttpClient) {
    EdgeSdkFactory edgeSdkFactory = instance.provideEdgeSdkFactory(okHttpClient);
    Preconditions.checkNotNullFromProvides(edgeSdkFactory);
    return edgeSdkFactory;
  }
}
