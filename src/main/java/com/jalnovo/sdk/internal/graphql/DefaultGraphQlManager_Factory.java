/*
 * Builds DefaultGraphQlManager from an access context updater, a GraphQlManagerBlocking and an SDK
 * extension handler. It resolves the three providers on each get() and hands the results to the
 * manager's constructor through newInstance. The blocking manager arrives through its interface
 * type, so the binding chosen for GraphQlManagerBlocking decides which implementation is wrapped.
 */
package com.jalnovo.sdk.internal.graphql;

import com.jalnovo.sdk.internal.token.AccessContextUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGraphQlManager_Factory implements Factory<DefaultGraphQlManager> {
  private final Provider<AccessContextUpdater> accessContextUpdaterProvider;

  /**
   * Typed by the interface, so the blocking manager is resolved through the graph's binding for
   * GraphQlManagerBlocking at the moment get() runs.
   */
  private final Provider<GraphQlManagerBlocking> blockingGraphQlManagerProvider;

  private final Provider<GraphQlSDKExtensionHandler> gqlSDKExtensionHandlerProvider;

  public DefaultGraphQlManager_Factory(
      Provider<AccessContextUpdater> accessContextUpdaterProvider,
      Provider<GraphQlManagerBlocking> blockingGraphQlManagerProvider,
      Provider<GraphQlSDKExtensionHandler> gqlSDKExtensionHandlerProvider) {
    this.accessContextUpdaterProvider = accessContextUpdaterProvider;
    this.blockingGraphQlManagerProvider = blockingGraphQlManagerProvider;
    this.gqlSDKExtensionHandlerProvider = gqlSDKExtensionHandlerProvider;
  }

  @Override
  public DefaultGraphQlManager get() {
    // Nothing is cached: each call resolves all three providers, in constructor order, and
    // constructs a new manager.
    return newInstance(accessContextUpdaterProvider.get(), blockingGraphQlManagerProvider.get(), gqlSDKExtensionHandlerProvider.get());
  }

  public static DefaultGraphQlManager_Factory create(
      Provider<AccessContextUpdater> accessContextUpdaterProvider,
      Provider<GraphQlManagerBlocking> blockingGraphQlManagerProvider,
      Provider<GraphQlSDKExtensionHandler> gqlSDKExtensionHandlerProvider) {
    return new DefaultGraphQlManager_Factory(accessContextUpdaterProvider, blockingGraphQlManagerProvider, gqlSDKExtensionHandlerProvider);
  }

  /**
   * A direct construction path for callers that already hold resolved dependencies; get() goes
   * through it as well.
   */
  public static DefaultGraphQlManager newInstance(AccessContextUpdater accessContextUpdater,
      GraphQlManagerBlocking blockingGraphQlManager,
      GraphQlSDKExtensionHandler gqlSDKExtensionHandler) {
    return new DefaultGraphQlManager(accessContextUpdater, blockingGraphQlManager, gqlSDKExtensionHandler);
  }
}
