/*
 * Dagger factory with no dependencies. create() hands out one shared instance held in
 * InstanceHolder, while each get() or newInstance() constructs a fresh DefaultAndroidCryptoUtils
 * with its no-argument constructor.
 */
package com.jalnovo.sdk.internal.sockets;

import dagger.internal.Factory;

public final class DefaultAndroidCryptoUtils_Factory implements Factory<DefaultAndroidCryptoUtils> {
  @Override
  public DefaultAndroidCryptoUtils get() {
    return newInstance();
  }

  public static DefaultAndroidCryptoUtils_Factory create() {
    return InstanceHolder.instance();
  }

  public static DefaultAndroidCryptoUtils newInstance() {
    return new DefaultAndroidCryptoUtils();
  }

  public static final class InstanceHolder {
    static final private DefaultAndroidCryptoUtils_Factory INSTANCE = new DefaultAndroidCryptoUtils_Factory();

    public static DefaultAndroidCryptoUtils_Factory instance() {
      return INSTANCE;
    }
  }
}
