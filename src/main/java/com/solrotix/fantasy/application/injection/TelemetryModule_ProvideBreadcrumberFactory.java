/*
 * Supplies a BreadCrumber by passing another BreadCrumber, taken from breadCrumberProvider,
 * through the module's provideBreadcrumber and returning whatever the module gives back. create
 * builds the factory. get() resolves the input on every call and uses the static helper, which
 * rejects a null result.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelemetryModule_ProvideBreadcrumberFactory implements Factory<BreadCrumber> {
  private final TelemetryModule module;

  /**
   * Supplies the input BreadCrumber handed to the module; the input type and the provided type are
   * the same.
   */
  private final Provider<BreadCrumber> breadCrumberProvider;

  private TelemetryModule_ProvideBreadcrumberFactory(TelemetryModule module,
      Provider<BreadCrumber> breadCrumberProvider) {
    this.module = module;
    this.breadCrumberProvider = breadCrumberProvider;
  }

  @Override
  public BreadCrumber get() {
    return provideBreadcrumber(module, breadCrumberProvider.get());
  }

  public static TelemetryModule_ProvideBreadcrumberFactory create(TelemetryModule module,
      Provider<BreadCrumber> breadCrumberProvider) {
    return new TelemetryModule_ProvideBreadcrumberFactory(module, breadCrumberProvider);
  }

  public static BreadCrumber provideBreadcrumber(TelemetryModule instance,
      BreadCrumber breadCrumberProvider) {
    BreadCrumber crumber = instance.provideBreadcrumber(breadCrumberProvider);
    // Throws NullPointerException when the module returns null instead of a BreadCrumber.
    Preconditions.checkNotNullFromProvides(crumber);
    return crumber;
  }
}
