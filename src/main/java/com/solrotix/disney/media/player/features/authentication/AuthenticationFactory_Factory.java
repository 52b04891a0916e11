/*
 * Supplies a new AuthenticationFactory per get call and needs no dependencies; InstanceHolder
 * holds the single shared factory, created on first access.
 */
package com.solrotix.disney.media.player.features.authentication;

import dagger.internal.Factory;

public final class AuthenticationFactory_Factory implements Factory {
  @Override
  public final Object get() {
    return new AuthenticationFactory();
  }

  public static final class InstanceHolder {
    public static final AuthenticationFactory_Factory INSTANCE = new AuthenticationFactory_Factory();
  }
}
