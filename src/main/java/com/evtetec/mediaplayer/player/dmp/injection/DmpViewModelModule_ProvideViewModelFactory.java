/*
 * Produces the DmpViewModel by handing DmpViewModelModule.provideViewModel a mix of resolved
 * values and unresolved Providers. get() resolves the Fragment, default view state, exception
 * handler and BreadCrumber up front, but passes the result, view state and side effect factory
 * Providers themselves, so when or whether those three are built is left to the module. The result
 * is null-checked and returned; create and the static provideViewModel are the two entry points.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpResultFactory;
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpSideEffectFactory;
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewModel;
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewState;
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewStateFactory;
import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DmpViewModelModule_ProvideViewModelFactory implements Factory<DmpViewModel> {
  private final DmpViewModelModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<DmpResultFactory> resultFactoryProvider;

  private final Provider<DmpViewStateFactory> viewStateFactoryProvider;

  private final Provider<DmpSideEffectFactory> sideEffectFactoryProvider;

  private final Provider<DmpViewState> defaultViewStateProvider;

  /**
   * A Kotlin function of a String and a Throwable returning Unit, resolved once per get() and
   * passed to the module as is.
   */
  private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  private final Provider<BreadCrumber> breadCrumberProvider;

  private DmpViewModelModule_ProvideViewModelFactory(DmpViewModelModule module,
      Provider<Fragment> fragmentProvider,
      Provider<DmpResultFactory> resultFactoryProvider,
      Provider<DmpViewStateFactory> viewStateFactoryProvider,
      Provider<DmpSideEffectFactory> sideEffectFactoryProvider,
      Provider<DmpViewState> defaultViewStateProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<BreadCrumber> breadCrumberProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.defaultViewStateProvider = defaultViewStateProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.breadCrumberProvider = breadCrumberProvider;
  }

  /**
   * Per call the Fragment, default view state, exception handler and BreadCrumber Providers are
   * each resolved once, left to right, while the three factory Providers are not called here. For
   * example, two get() calls make two calls to fragmentProvider.get() and none to
   * resultFactoryProvider.get().
   */
  @Override
  public DmpViewModel get() {
    return provideViewModel(module, fragmentProvider.get(), resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider.get(), exceptionHandlerProvider.get(), breadCrumberProvider.get());
  }

  public static DmpViewModelModule_ProvideViewModelFactory create(DmpViewModelModule module,
      Provider<Fragment> fragmentProvider,
      Provider<DmpResultFactory> resultFactoryProvider,
      Provider<DmpViewStateFactory> viewStateFactoryProvider,
      Provider<DmpSideEffectFactory> sideEffectFactoryProvider,
      Provider<DmpViewState> defaultViewStateProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<BreadCrumber> breadCrumberProvider) {
    return new DmpViewModelModule_ProvideViewModelFactory(module, fragmentProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider, exceptionHandlerProvider, breadCrumberProvider);
  }

  /**
   * The three factory parameters are javax.inject.Provider, so the dagger.internal.Provider fields
   * that get() passes must be assignable to that type; direct callers may pass any
   * javax.inject.Provider.
   */
  public static DmpViewModel provideViewModel(DmpViewModelModule instance, Fragment fragment,
      javax.inject.Provider<DmpResultFactory> resultFactoryProvider,
      javax.inject.Provider<DmpViewStateFactory> viewStateFactoryProvider,
      javax.inject.Provider<DmpSideEffectFactory> sideEffectFactoryProvider,
      DmpViewState defaultViewState,
      Function2<String, Throwable, Unit> exceptionHandler, BreadCrumber breadCrumber) {
    DmpViewModel viewModel = instance.provideViewModel(fragment, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewState, exceptionHandler, breadCrumber);
    // The module's view model passes through Preconditions.checkNotNullFromProvides and is returned
    // unchanged.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
