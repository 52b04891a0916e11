/*
 * Creates DefaultThreadGuard objects for Dagger: create() returns one shared factory held in
 * InstanceHolder, while each get() builds a new DefaultThreadGuard through newInstance().
 */
package com.jalnovo.sdk.internal.core.ktx;

import dagger.internal.Factory;

public final class DefaultThreadGuard_Factory implements Factory<DefaultThreadGuard> {
  public static DefaultThreadGuard_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultThreadGuard newInstance() {
    return new DefaultThreadGuard();
  }

  @Override
  public DefaultThreadGuard get() {
    return newInstance();
  }

  /**
   * The holder class delays building the shared factory until create() first reads INSTANCE, and
   * JVM class initialization runs that setup only once.
   */
  public static final class InstanceHolder {
    private static final DefaultThreadGuard_Factory INSTANCE = new DefaultThreadGuard_Factory();
  }
}
