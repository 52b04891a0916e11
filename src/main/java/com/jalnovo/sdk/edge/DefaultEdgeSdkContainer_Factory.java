/*
 * create stores the EdgeSdk provider, and get passes the EdgeSdk it gives to newInstance.
 */
package com.jalnovo.sdk.edge;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DefaultEdgeSdkContainer: a new container on every get(), around the EdgeSdk
 * the provider gives.
 */
public final class DefaultEdgeSdkContainer_Factory implements Factory<DefaultEdgeSdkContainer> {
  private final Provider<EdgeSdk> edgeSdkProvider;

  public DefaultEdgeSdkContainer_Factory(Provider<EdgeSdk> edgeSdkProvider) {
    this.edgeSdkProvider = edgeSdkProvider;
  }

  @Override
  public DefaultEdgeSdkContainer get() {
    // The EdgeSdk is fetched anew on each get, so the provider's binding decides whether
    // containers share one.
    return newInstance(edgeSdkProvider.get());
  }

  public static DefaultEdgeSdkContainer_Factory create(Provider<EdgeSdk> edgeSdkProvider) {
    return new DefaultEdgeSdkContainer_Factory(edgeSdkProvider);
  }

  public static DefaultEdgeSdkContainer newInstance(EdgeSdk edgeSdk) {
    return new DefaultEdgeSdkContainer(edgeSdk);
  }
}
