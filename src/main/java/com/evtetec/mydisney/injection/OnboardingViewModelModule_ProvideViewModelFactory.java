/*
 * Each get() resolves the fragment, exception handler, BreadCrumber and default view state right
 * away. The result, view-state and side-effect factories go to the module as providers, so they
 * are read only when something calls get() on them. create() fixes the module and the seven
 * providers. The static method lets callers that already hold the eager values skip those
 * providers. No view model is cached here: each get() calls the module again, and whether that
 * yields a new or a retained view model depends on the module.
 */
package com.evtetec.mydisney.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.mvi.viewmodel.BreadCrumber;
import com.evtetec.mydisney.viewmodel.OnboardingResultFactory;
import com.evtetec.mydisney.viewmodel.OnboardingSideEffectFactory;
import com.evtetec.mydisney.viewmodel.OnboardingViewModel;
import com.evtetec.mydisney.viewmodel.OnboardingViewState;
import com.evtetec.mydisney.viewmodel.OnboardingViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builds OnboardingViewModel from a Fragment, three factories, an exception handler, a BreadCrumber and
 * the default view state.
 */
public final class OnboardingViewModelModule_ProvideViewModelFactory implements Factory<OnboardingViewModel> {
  private final OnboardingViewModelModule module;

  private final Provider<Fragment> fragmentProvider;

  /**
   * This provider and the next two are passed to the module as providers in get() and are never
   * resolved in this class. The factories behind them are read only when something downstream
   * calls get().
   */
  private final Provider<OnboardingResultFactory> resultFactoryProvider;

  private final Provider<OnboardingViewStateFactory> viewStateFactoryProvider;

  private final Provider<OnboardingSideEffectFactory> sideEffectFactoryProvider;

  /**
   * Resolved eagerly, so the view model receives the function itself: one that takes a String and
   * a Throwable and returns Unit.
   */
  private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  private final Provider<BreadCrumber> breadCrumberProvider;

  private final Provider<OnboardingViewState> defaultViewStateProvider;

  /**
   * Private, so create() is the only way to build one.
   */
  private OnboardingViewModelModule_ProvideViewModelFactory(OnboardingViewModelModule module,
      Provider<Fragment> fragmentProvider,
      Provider<OnboardingResultFactory> resultFactoryProvider,
      Provider<OnboardingViewStateFactory> viewStateFactoryProvider,
      Provider<OnboardingSideEffectFactory> sideEffectFactoryProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<BreadCrumber> breadCrumberProvider,
      Provider<OnboardingViewState> defaultViewStateProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.breadCrumberProvider = breadCrumberProvider;
    this.defaultViewStateProvider = defaultViewStateProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // The four .get() calls run left to right (fragment, handler, BreadCrumber, view state) before
    // the module is called. If any of those providers fails, the call stops before the factory
    // providers are touched.
    return provideViewModel(module, fragmentProvider.get(), resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, exceptionHandlerProvider.get(), breadCrumberProvider.get(), defaultViewStateProvider.get());
  }

  public static OnboardingViewModelModule_ProvideViewModelFactory create(
      OnboardingViewModelModule module, Provider<Fragment> fragmentProvider,
      Provider<OnboardingResultFactory> resultFactoryProvider,
      Provider<OnboardingViewStateFactory> viewStateFactoryProvider,
      Provider<OnboardingSideEffectFactory> sideEffectFactoryProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<BreadCrumber> breadCrumberProvider,
      Provider<OnboardingViewState> defaultViewStateProvider) {
    return new OnboardingViewModelModule_ProvideViewModelFactory(module, fragmentProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, exceptionHandlerProvider, breadCrumberProvider, defaultViewStateProvider);
  }

  /**
   * Static form of get(). The three factory parameters are javax.inject.Provider, which keeps them
   * lazy. The module's view model goes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static OnboardingViewModel provideViewModel(OnboardingViewModelModule instance,
      Fragment fragment,
      javax.inject.Provider<OnboardingResultFactory> resultFactoryProvider,
      javax.inject.Provider<OnboardingViewStateFactory> viewStateFactoryProvider,
      javax.inject.Provider<OnboardingSideEffectFactory> sideEffectFactoryProvider,
      Function2<String, Throwable, Unit> exceptionHandler, BreadCrumber breadCrumber,
      OnboardingViewState defaultViewState) {
    OnboardingViewModel viewModel = instance.provideViewModel(fragment, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, exceptionHandler, breadCrumber, defaultViewState);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
