/*
 * Builds the FullscreenPlayerRouter from two inputs, a String-parameterised child view-model
 * provider and a Courier, by handing both to the module and null-checking its result. Each get()
 * resolves both providers and asks the module again, keeping nothing between calls.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.courier.Courier;
import com.evtetec.mediaplayer.fullscreen.btmp.router.FullscreenPlayerRouter;
import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenPlayerMviModule_ProvideRouterFullscreenActivityFactory implements dagger.internal.Factory<FullscreenPlayerRouter> {
  private final FullscreenPlayerMviModule module;

  /**
   * Supplies a TagFragmentViewModelProvider parameterised by String; the router receives that
   * provider object itself, not a view model.
   */
  private final Provider<TagFragmentViewModelProvider<String>> childViewModelProvider;

  /**
   * This Courier type matches what the media courier factory of the Telx module produces.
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
    // The child view-model provider is resolved before the Courier, so if it throws, the Courier
    // provider is never asked.
    return provideRouterFullscreenActivity(module, childViewModelProvider.get(), courierProvider.get());
  }

  public static FullscreenPlayerMviModule_ProvideRouterFullscreenActivityFactory create(
      FullscreenPlayerMviModule module,
      Provider<TagFragmentViewModelProvider<String>> childViewModelProvider,
      Provider<Courier> courierProvider) {
    return new FullscreenPlayerMviModule_ProvideRouterFullscreenActivityFactory(module, childViewModelProvider, courierProvider);
  }

  public static FullscreenPlayerRouter provideRouterFullscreenActivity(
      FullscreenPlayerMviModule instance,
      TagFragmentViewModelProvider<String> childViewModelProvider, Courier courier) {
    FullscreenPlayerRouter router = instance.provideRouterFullscreenActivity(childViewModelProvider, courier);
    // Preconditions.checkNotNullFromProvides is applied to the router before it is returned. The
    // MviRouter factory consumes this value.
    Preconditions.checkNotNullFromProvides(router);
    return router;
  }
}
