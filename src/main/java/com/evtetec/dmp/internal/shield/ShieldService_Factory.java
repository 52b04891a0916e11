/*
 * Supplies ShieldService objects by resolving the EdgeSdk provider on each get call and passing
 * the result to the ShieldService constructor, so every call yields a new ShieldService.
 */
package com.evtetec.dmp.internal.shield;

import com.jalnovo.sdk.edge.EdgeSdk;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShieldService_Factory implements Factory<ShieldService> {
  private final Provider<EdgeSdk> edgeSdkProvider;

  public ShieldService_Factory(Provider<EdgeSdk> edgeSdkProvider) {
    this.edgeSdkProvider = edgeSdkProvider;
  }

  @Override
  public ShieldService get() {
    return newInstance(edgeSdkProvider.get());
  }

  /**
   * Only stores the provider; no EdgeSdk is obtained until get runs.
   */
  public static ShieldService_Factory create(Provider<EdgeSdk> edgeSdkProvider) {
    return new ShieldService_Factory(edgeSdkProvider);
  }

  public static ShieldService newInstance(EdgeSdk edgeSdk) {
    return new ShieldService(edgeSdk);
  }
}
