/*
 * Sets an EdgeSdkPlugin's edgeEdgeSdkContainer field from a provider; create builds the injector,
 * and injectMembers calls injectEdgeEdgeSdkContainer.
 */
package com.jalnovo.sdk.edge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EdgeSdkPlugin_MembersInjector implements MembersInjector<EdgeSdkPlugin> {
  private final Provider<EdgeSdkContainer> edgeEdgeSdkContainerProvider;

  public EdgeSdkPlugin_MembersInjector(Provider<EdgeSdkContainer> edgeEdgeSdkContainerProvider) {
    this.edgeEdgeSdkContainerProvider = edgeEdgeSdkContainerProvider;
  }

  public static MembersInjector<EdgeSdkPlugin> create(
      Provider<EdgeSdkContainer> edgeEdgeSdkContainerProvider) {
    return new EdgeSdkPlugin_MembersInjector(edgeEdgeSdkContainerProvider);
  }

  @Override
  public void injectMembers(EdgeSdkPlugin instance) {
    // The provider is asked on every injection, so injecting the same plugin twice replaces its
    // container.
    injectEdgeEdgeSdkContainer(instance, edgeEdgeSdkContainerProvider.get());
  }

  /**
   * Assigns the field directly, so edgeEdgeSdkContainer must stay accessible from this package.
   */
  public static void injectEdgeEdgeSdkContainer(EdgeSdkPlugin instance,
      EdgeSdkContainer edgeEdgeSdkContainer) {
    instance.edgeEdgeSdkContainer = edgeEdgeSdkContainer;
  }
}
