package com.solrotix.fantasy.application.injection;

import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Factory for the player version string. It has no provider inputs, so the module alone decides
 * the value.
 */
public final class FantasyApplicationModule_ProvideDssPlayerVersionFactory implements Factory<String> {
  private final FantasyApplicationModule module;

  private FantasyApplicationModule_ProvideDssPlayerVersionFactory(
      FantasyApplicationModule module) {
    this.module = module;
  }

  /**
   * Every call goes back to the module, and no value is stored in this class.
   */
  @Override
  public String get() {
    return provideDssPlayerVersion(module);
  }

  public static FantasyApplicationModule_ProvideDssPlayerVersionFactory create(
      FantasyApplicationModule module) {
    return new FantasyApplicationModule_ProvideDssPlayerVersionFactory(module);
  }

  /**
   * The string passes through cz0.e before it is returned.
   */
  public static String provideDssPlayerVersion(FantasyApplicationModule instance) {
    String dssPlayerVersion = instance.provideDssPlayerVersion();
    cz0.e(dssPlayerVersion);
    return dssPlayerVersion;
  }
}
