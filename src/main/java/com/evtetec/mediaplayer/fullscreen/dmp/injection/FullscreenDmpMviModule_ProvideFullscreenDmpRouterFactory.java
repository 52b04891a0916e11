/*
 * Dagger factory for FullscreenDmpRouter that gathers three dependencies (a String-tagged fragment
 * view-model provider, a Courier and the ad unit String) and passes them to
 * FullscreenDmpMviModule.provideFullscreenDmpRouter. create only stores the module and the
 * providers; get resolves all three providers and builds a router, so each call yields whatever
 * the module returns for those inputs.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import com.evtetec.courier.Courier;
import com.evtetec.mediaplayer.fullscreen.dmp.router.FullscreenDmpRouter;
import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FullscreenDmpMviModule_ProvideFullscreenDmpRouterFactory implements Factory<FullscreenDmpRouter> {
  private final FullscreenDmpMviModule module;

  private final Provider<TagFragmentViewModelProvider<String>> childViewModelProvider;

  private final Provider<Courier> courierProvider;

  private final Provider<String> adUnitProvider;

  private FullscreenDmpMviModule_ProvideFullscreenDmpRouterFactory(FullscreenDmpMviModule module,
      Provider<TagFragmentViewModelProvider<String>> childViewModelProvider,
      Provider<Courier> courierProvider, Provider<String> adUnitProvider) {
    this.module = module;
    this.childViewModelProvider = childViewModelProvider;
    this.courierProvider = courierProvider;
    this.adUnitProvider = adUnitProvider;
  }

  @Override
  public FullscreenDmpRouter get() {
    // Providers are resolved left to right, childViewModelProvider, then courierProvider, then
    // adUnitProvider, before the module is called.
    return provideFullscreenDmpRouter(module, childViewModelProvider.get(), courierProvider.get(), adUnitProvider.get());
  }

  public static FullscreenDmpMviModule_ProvideFullscreenDmpRouterFactory create(
      FullscreenDmpMviModule module,
      Provider<TagFragmentViewModelProvider<String>> childViewModelProvider,
      Provider<Courier> courierProvider, Provider<String> adUnitProvider) {
    return new FullscreenDmpMviModule_ProvideFullscreenDmpRouterFactory(module, childViewModelProvider, courierProvider, adUnitProvider);
  }

  public static FullscreenDmpRouter provideFullscreenDmpRouter(FullscreenDmpMviModule instance,
      TagFragmentViewModelProvider<String> childViewModelProvider, Courier courier,
      String adUnit) {
    FullscreenDmpRouter router = instance.provideFullscreenDmpRouter(childViewModelProvider, courier, adUnit);
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so only a
    // non-null router is returned.
    Preconditions.checkNotNullFromProvides(router);
    return router;
  }
}
