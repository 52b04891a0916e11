/*
 * Builds the FullscreenPlayerRouter from two inputs: a TagFragmentViewModelProvider keyed by
 * String and a Courier. get() resolves both providers in that order and passes them to
 * FullscreenPlayerMviModule.provideRouterFullscreenActivity. A null router is rejected with
 * NullPointerException.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.courier.Courier;
import com.evtetec.mediaplayer.fullscreen.router.FullscreenPlayerRouter;
import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvideRouterFullscreenActivityFactory implements Factory<FullscreenPlayerRouter> {
  private final FullscreenPlayerMviModule module;

  /**
   * Type parameter String must match the binding exactly; a provider with another key type would
   * not satisfy this dependency.
   */
  private final Provider<TagFragmentViewModelProvider<String>> childViewModelProvider;

  /**
   * Only the Courier type is visible here. Which of the Courier bindings supplies it is decided
   * where this factory is created.
   */
  private final Provider<Courier> courierProvider;

  public FullscreenPlayerMviModule_ProvideRouterFullscreenActivityFactory(
      FullscreenPlayerMviModule module,
      Provider<TagFragmentViewModelProvider<String>> childViewModelProvider,
      Provider<Courier> courierProvider) {
    this.module = module;
    this.childViewModelProvider = childViewModelProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public FullscreenPlayerRouter get() {
    // Providers are resolved on every call, so each get() may yield a new router unless the
    // binding is scoped.
    return provideRouterFullscreenActivity(
        module, childViewModelProvider.get(), courierProvider.get());
  }

  public static FullscreenPlayerMviModule_ProvideRouterFullscreenActivityFactory create(
      FullscreenPlayerMviModule module,
      Provider<TagFragmentViewModelProvider<String>> childViewModelProvider,
      Provider<Courier> courierProvider) {
    return new FullscreenPlayerMviModule_ProvideRouterFullscreenActivityFactory(
        module, childViewModelProvider, courierProvider);
  }

  /** Proxies {@link FullscreenPlayerMviModule#provideRouterFullscreenActivity(TagFragmentViewModelProvider, Courier)}. */
  public static FullscreenPlayerRouter provideRouterFullscreenActivity(
      FullscreenPlayerMviModule instance,
      TagFragmentViewModelProvider<String> childProvider,
      Courier courier) {
    // The two inputs are not null-checked; only the router the module returns is.
    return Preconditions.checkNotNull(
        instance.provideRouterFullscreenActivity(childProvider, courier),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
