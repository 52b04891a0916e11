/*
 * Supplies the EdgeSdk binding by resolving five dependencies and passing them to
 * EdgeSdkModule.provideEdgeSdk: an instance id, a DefaultTokenProvider, an EndpointProvider, an
 * ICommonHeadersProvider and an EdgeSdkFactory. Unlike the header and endpoint factories, this
 * factory unwraps every dependency with get() before calling the module, so all of them exist when
 * the EdgeSdk is built.
 */
package com.jalnovo.sdk.internal.edge;

import com.jalnovo.sdk.edge.EdgeSdk;
import com.jalnovo.sdk.edge.EdgeSdkFactory;
import com.jalnovo.sdk.edge.request.common.DefaultTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new EdgeSdk on each get(). DaggerEdgeSdkPluginComponent wraps this factory in
 * DoubleCheck, which limits construction to once per component.
 */
public final class EdgeSdkModule_ProvideEdgeSdkFactory implements Factory<EdgeSdk> {
  private final EdgeSdkModule module;

  private final Provider<String> instanceIdProvider;

  private final Provider<DefaultTokenProvider> tokenProvider;

  private final Provider<EndpointProvider> endpointProvider;

  private final Provider<ICommonHeadersProvider> commonHeadersProvider;

  private final Provider<EdgeSdkFactory> edgeSdkFactoryProvider;

  public EdgeSdkModule_ProvideEdgeSdkFactory(EdgeSdkModule module,
      Provider<String> instanceIdProvider, Provider<DefaultTokenProvider> tokenProvider,
      Provider<EndpointProvider> endpointProvider,
      Provider<ICommonHeadersProvider> commonHeadersProvider,
      Provider<EdgeSdkFactory> edgeSdkFactoryProvider) {
    this.module = module;
    this.instanceIdProvider = instanceIdProvider;
    this.tokenProvider = tokenProvider;
    this.endpointProvider = endpointProvider;
    this.commonHeadersProvider = commonHeadersProvider;
    this.edgeSdkFactoryProvider = edgeSdkFactoryProvider;
  }

  @Override
  public EdgeSdk get() {
    // Providers are resolved left to right, so if one throws, the later ones are never asked and
    // no EdgeSdk is made.
    return provideEdgeSdk(module, instanceIdProvider.get(), tokenProvider.get(), endpointProvider.get(), commonHeadersProvider.get(), edgeSdkFactoryProvider.get());
  }

  public static EdgeSdkModule_ProvideEdgeSdkFactory create(EdgeSdkModule module,
      Provider<String> instanceIdProvider, Provider<DefaultTokenProvider> tokenProvider,
      Provider<EndpointProvider> endpointProvider,
      Provider<ICommonHeadersProvider> commonHeadersProvider,
      Provider<EdgeSdkFactory> edgeSdkFactoryProvider) {
    return new EdgeSdkModule_ProvideEdgeSdkFactory(module, instanceIdProvider, tokenProvider, endpointProvider, commonHeadersProvider, edgeSdkFactoryProvider);
  }

  public static EdgeSdk provideEdgeSdk(EdgeSdkModule instance, String instanceId,
      DefaultTokenProvider tokenProvider, EndpointProvider endpointProvider,
      ICommonHeadersProvider commonHeadersProvider, EdgeSdkFactory edgeSdkFactory) {
    EdgeSdk edgeSdk = instance.provideEdgeSdk(instanceId, tokenProvider, endpointProvider, commonHeadersProvider, edgeSdkFactory);
    // A null from the module becomes a NullPointerException here instead of reaching the
    // container.
    Preconditions.checkNotNullFromProvides(edgeSdk);
    return edgeSdk;
  }
}
