/*
 * Supplies a String from FantasyApplicationModule.provideDssPlayerVersion, which takes no
 * arguments, so the factory holds only the module.
 */
package com.solrotix.fantasy.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyApplicationModule_ProvideDssPlayerVersionFactory implements Factory<String> {
  private final FantasyApplicationModule module;

  private FantasyApplicationModule_ProvideDssPlayerVersionFactory(
      FantasyApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Calls the module anew on each get(); the value is not stored.
    return provideDssPlayerVersion(module);
  }

  /**
   * The only way to build this factory, since the constructor is private.
   */
  public static FantasyApplicationModule_ProvideDssPlayerVersionFactory create(
      FantasyApplicationModule module) {
    return new FantasyApplicationModule_ProvideDssPlayerVersionFactory(module);
  }

  /**
   * The string passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static String provideDssPlayerVersion(FantasyApplicationModule instance) {
    String dssPlayerVersion = instance.provideDssPlayerVersion();
    // A null string raises a NullPointerException here instead of being returned.
    Preconditions.checkNotNullFromProvides(dssPlayerVersion);
    return dssPlayerVersion;
  }
}
