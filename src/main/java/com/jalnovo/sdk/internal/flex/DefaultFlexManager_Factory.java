/*
 * Builds a DefaultFlexManager from four providers and resolves each of them at the moment get() is
 * called.
 */
package com.jalnovo.sdk.internal.flex;

import com.jalnovo.sdk.edge.EdgeSdkContainer;
import com.jalnovo.sdk.internal.networking.ConverterProvider;
import com.jalnovo.sdk.internal.token.AccessContextUpdater;
import com.jalnovo.sdk.internal.token.AccessTokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFlexManager_Factory implements Factory<DefaultFlexManager> {
  /**
   * Stored exactly as given; nothing is resolved until get() runs.
   */
  private final Provider<AccessTokenProvider> tokenProvider;

  private final Provider<AccessContextUpdater> accessContextUpdaterProvider;

  private final Provider<ConverterProvider> converterProvider;

  private final Provider<EdgeSdkContainer> edgeSdkContainerProvider;

  public DefaultFlexManager_Factory(Provider<AccessTokenProvider> tokenProvider,
      Provider<AccessContextUpdater> accessContextUpdaterProvider,
      Provider<ConverterProvider> converterProvider,
      Provider<EdgeSdkContainer> edgeSdkContainerProvider) {
    this.tokenProvider = tokenProvider;
    this.accessContextUpdaterProvider = accessContextUpdaterProvider;
    this.converterProvider = converterProvider;
    this.edgeSdkContainerProvider = edgeSdkContainerProvider;
  }

  @Override
  public DefaultFlexManager get() {
    // Calls the four providers in constructor order (token, context updater, converter, container)
    // on every call, so each call yields a new DefaultFlexManager. DaggerFlexPluginComponent wraps
    // this factory in DoubleCheck, so there it runs at most once per component.
    return newInstance(tokenProvider.get(), accessContextUpdaterProvider.get(), converterProvider.get(), edgeSdkContainerProvider.get());
  }

  /**
   * Static entry point used by the component's initialize; it only stores the providers and
   * resolves none of them.
   */
  public static DefaultFlexManager_Factory create(Provider<AccessTokenProvider> tokenProvider,
      Provider<AccessContextUpdater> accessContextUpdaterProvider,
      Provider<ConverterProvider> converterProvider,
      Provider<EdgeSdkContainer> edgeSdkContainerProvider) {
    return new DefaultFlexManager_Factory(tokenProvider, accessContextUpdaterProvider, converterProvider, edgeSdkContainerProvider);
  }

  /**
   * Constructs the manager directly from dependencies that are already resolved; get() uses it,
   * and code that has no providers can use it too.
   */
  public static DefaultFlexManager newInstance(AccessTokenProvider tokenProvider,
      AccessContextUpdater accessContextUpdater, ConverterProvider converter,
      EdgeSdkContainer edgeSdkContainer) {
    return new DefaultFlexManager(tokenProvider, accessContextUpdater, converter, edgeSdkContainer);
  }
}
