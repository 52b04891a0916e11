/*
 * Builds the FullscreenDmpViewModel from the activity, three factory providers, an exception
 * handler and a BreadCrumber. get() resolves the activity, the handler and the BreadCrumber to
 * values. It passes the result, view-state and side-effect factory providers through unresolved,
 * so the module decides when, and how often, those factories are obtained. create() wires the
 * module and all six providers. provideViewModel serves callers that hold the resolved values.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import com.evtetec.mediaplayer.fullscreen.dmp.FullscreenDmpActivity;
import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpResultFactory;
import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpSideEffectFactory;
import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpViewModel;
import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpViewStateFactory;
import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FullscreenDmpViewModelModule_ProvideViewModelFactory implements Factory<FullscreenDmpViewModel> {
  private final FullscreenDmpViewModelModule module;

  private final Provider<FullscreenDmpActivity> activityProvider;

  private final Provider<FullscreenDmpResultFactory> resultFactoryProvider;

  private final Provider<FullscreenDmpViewStateFactory> viewStateFactoryProvider;

  private final Provider<FullscreenDmpSideEffectFactory> sideEffectFactoryProvider;

  /**
   * A function taking a String and a Throwable and returning Unit; it is resolved in get() and
   * reaches the module as a ready function, not as a provider.
   */
  private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  private final Provider<BreadCrumber> breadCrumberProvider;

  private FullscreenDmpViewModelModule_ProvideViewModelFactory(FullscreenDmpViewModelModule module,
      Provider<FullscreenDmpActivity> activityProvider,
      Provider<FullscreenDmpResultFactory> resultFactoryProvider,
      Provider<FullscreenDmpViewStateFactory> viewStateFactoryProvider,
      Provider<FullscreenDmpSideEffectFactory> sideEffectFactoryProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<BreadCrumber> breadCrumberProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.breadCrumberProvider = breadCrumberProvider;
  }

  @Override
  public FullscreenDmpViewModel get() {
    // Arguments are evaluated left to right: the activity is resolved first, then the exception
    // handler, then the BreadCrumber. The three factory providers are passed as they are, and
    // dagger.internal.Provider is accepted where provideViewModel expects javax.inject.Provider.
    return provideViewModel(module, activityProvider.get(), resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, exceptionHandlerProvider.get(), breadCrumberProvider.get());
  }

  public static FullscreenDmpViewModelModule_ProvideViewModelFactory create(
      FullscreenDmpViewModelModule module, Provider<FullscreenDmpActivity> activityProvider,
      Provider<FullscreenDmpResultFactory> resultFactoryProvider,
      Provider<FullscreenDmpViewStateFactory> viewStateFactoryProvider,
      Provider<FullscreenDmpSideEffectFactory> sideEffectFactoryProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<BreadCrumber> breadCrumberProvider) {
    // Each provider has a distinct type argument, so swapping two arguments here or in the
    // constructor fails to compile rather than miswiring.
    return new FullscreenDmpViewModelModule_ProvideViewModelFactory(module, activityProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, exceptionHandlerProvider, breadCrumberProvider);
  }

  /**
   * The three factories arrive as javax.inject.Provider, so the module can pull them lazily,
   * possibly more than once. Each get() the module makes may return a new instance, depending on
   * how those bindings are scoped.
   */
  public static FullscreenDmpViewModel provideViewModel(FullscreenDmpViewModelModule module,
      FullscreenDmpActivity activity,
      javax.inject.Provider<FullscreenDmpResultFactory> resultFactoryProvider,
      javax.inject.Provider<FullscreenDmpViewStateFactory> viewStateFactoryProvider,
      javax.inject.Provider<FullscreenDmpSideEffectFactory> sideEffectFactoryProvider,
      Function2<String, Throwable, Unit> exceptionHandler, BreadCrumber breadCrumber) {
    // The view model that is built always passes through Preconditions.checkNotNullFromProvides
    // before it is returned.
    FullscreenDmpViewModel viewModel = module.provideViewModel(activity, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, exceptionHandler, breadCrumber);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
