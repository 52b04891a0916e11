/*
 * Dagger factory with no dependencies that builds a new EdgeMessageValidator on every get. create
 * always returns the one shared factory kept in InstanceHolder.
 */
package com.jalnovo.sdk.internal.sockets;

import dagger.internal.Factory;

public final class EdgeMessageValidator_Factory implements Factory<EdgeMessageValidator> {
  @Override
  public EdgeMessageValidator get() {
    return newInstance();
  }

  public static EdgeMessageValidator_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static EdgeMessageValidator newInstance() {
    return new EdgeMessageValidator();
  }

  /**
   * The holder class is initialised on first use, so INSTANCE is created only when create is first
   * called.
   */
  public static final class InstanceHolder {
    private static final EdgeMessageValidator_Factory INSTANCE = new EdgeMessageValidator_Factory();

    public static EdgeMessageValidator_Factory getInstance() {
      return INSTANCE;
    }
  }
}
