/*
 * Dagger factory for BamSdkLocationProvider. create always returns one shared factory, while get,
 * provideInstance and newBamSdkLocationProvider each call the no-argument constructor and return a
 * new provider.
 */
package com.solrotix.fantasy.inapppurchase.paywall;

import dagger.internal.Factory;

public final class BamSdkLocationProvider_Factory implements Factory<BamSdkLocationProvider> {
  private static final BamSdkLocationProvider_Factory INSTANCE = new BamSdkLocationProvider_Factory();

  @Override
  public BamSdkLocationProvider get() {
    return provideInstance();
  }

  public static BamSdkLocationProvider provideInstance() {
    return new BamSdkLocationProvider();
  }

  public static BamSdkLocationProvider_Factory create() {
    return INSTANCE;
  }

  public static BamSdkLocationProvider newBamSdkLocationProvider() {
    return new BamSdkLocationProvider();
  }
}
