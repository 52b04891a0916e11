/*
 * Supplies the application version string from FantasyCommonModule, refusing a null value.
 */
package com.solrotix.fantasy.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyCommonModule_ProvideAppVersionFactory implements Factory<String> {
  private final FantasyCommonModule module;

  private FantasyCommonModule_ProvideAppVersionFactory(FantasyCommonModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAppVersion(module);
  }

  public static FantasyCommonModule_ProvideAppVersionFactory create(FantasyCommonModule module) {
    return new FantasyCommonModule_ProvideAppVersionFactory(module);
  }

  public static String provideAppVersion(FantasyCommonModule instance) {
    String appVersion = instance.provideAppVersion();
    // Only null is rejected; the string's content is not examined here.
    Preconditions.checkNotNullFromProvides(appVersion);
    return appVersion;
  }
}
