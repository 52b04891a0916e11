/*
 * Supplies the BreadCrumber from FantasyApplicationModule.provideViewModelBreadCrumbs(), either
 * through a Factory instance made by create() or through the static helper directly.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyApplicationModule_ProvideViewModelBreadCrumbsFactory implements Factory<BreadCrumber> {
  private final FantasyApplicationModule module;

  private FantasyApplicationModule_ProvideViewModelBreadCrumbsFactory(
      FantasyApplicationModule module) {
    this.module = module;
  }

  @Override
  public BreadCrumber get() {
    // Each call reaches the module afresh; the factory stores no earlier result.
    return provideViewModelBreadCrumbs(module);
  }

  public static FantasyApplicationModule_ProvideViewModelBreadCrumbsFactory create(
      FantasyApplicationModule module) {
    return new FantasyApplicationModule_ProvideViewModelBreadCrumbsFactory(module);
  }

  public static BreadCrumber provideViewModelBreadCrumbs(FantasyApplicationModule instance) {
    // The returned value is the object the module built, after it has gone through
    // Preconditions.checkNotNullFromProvides.
    BreadCrumber viewModelBreadCrumbs = instance.provideViewModelBreadCrumbs();
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never hands out a null BreadCrumber.
    Preconditions.checkNotNullFromProvides(viewModelBreadCrumbs);
    return viewModelBreadCrumbs;
  }
}
