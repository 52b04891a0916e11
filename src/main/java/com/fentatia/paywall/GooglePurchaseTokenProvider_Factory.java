/*
 * Supplies GooglePurchaseTokenProvider instances through one shared factory object; create always
 * returns that object, while get builds a new provider on every call and caches nothing.
 */
package com.fentatia.paywall;

import dagger.internal.Factory;

public final class GooglePurchaseTokenProvider_Factory implements Factory<GooglePurchaseTokenProvider> {
  private static final GooglePurchaseTokenProvider_Factory INSTANCE = new GooglePurchaseTokenProvider_Factory();

  public static GooglePurchaseTokenProvider_Factory create() {
    return INSTANCE;
  }

  public static GooglePurchaseTokenProvider newInstance() {
    return new GooglePurchaseTokenProvider();
  }

  @Override
  public GooglePurchaseTokenProvider get() {
    return newInstance();
  }
}
