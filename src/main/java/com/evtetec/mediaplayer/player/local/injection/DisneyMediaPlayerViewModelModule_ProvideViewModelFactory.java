/*
 * Builds the media player view model on request by handing a set of dependencies to the module's
 * provideViewModel method. The constructor or create stores one Provider per dependency. Each
 * get() resolves the fragment, the default view state, the exception handler and the breadcrumb
 * helper right away. It passes the result, view state and side effect factory Providers on
 * unresolved, so the module decides when or whether those factories are created. The class caches
 * nothing, so every get() call runs the module method again.
 */
package com.evtetec.mediaplayer.player.local.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerResultFactory;
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerSideEffectFactory;
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerViewModel;
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerViewState;
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerViewStateFactory;
import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * This is used to provide a MVI style View Model.
 *
 */
public final class DisneyMediaPlayerViewModelModule_ProvideViewModelFactory implements Factory<DisneyMediaPlayerViewModel> {
  /**
   * Module whose provideViewModel does the actual construction; get() only gathers arguments and
   * delegates to it.
   */
  private final DisneyMediaPlayerViewModelModule module;

  private final Provider<Fragment> fragmentProvider;

  /**
   * Kept as a Provider all the way to the module, so no result factory is created unless the
   * module asks for one.
   */
  private final Provider<DisneyMediaPlayerResultFactory> resultFactoryProvider;

  private final Provider<DisneyMediaPlayerViewStateFactory> viewStateFactoryProvider;

  private final Provider<DisneyMediaPlayerSideEffectFactory> sideEffectFactoryProvider;

  private final Provider<DisneyMediaPlayerViewState> defaultViewStateProvider;

  /**
   * Callback taking a String and a Throwable and returning Unit; resolved once per get() and
   * passed to the module as a plain value.
   */
  private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  private final Provider<BreadCrumber> breadCrumberProvider;

  /**
   * Only stores the Providers; nothing is resolved here, so any failure from a Provider shows up
   * later, at get() time.
   */
  public DisneyMediaPlayerViewModelModule_ProvideViewModelFactory(
      DisneyMediaPlayerViewModelModule module,
      Provider<Fragment> fragmentProvider,
      Provider<DisneyMediaPlayerResultFactory> resultFactoryProvider,
      Provider<DisneyMediaPlayerViewStateFactory> viewStateFactoryProvider,
      Provider<DisneyMediaPlayerSideEffectFactory> sideEffectFactoryProvider,
      Provider<DisneyMediaPlayerViewState> defaultViewStateProvider,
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
   * Same as calling the constructor, with the module and the seven Providers in the same order.
   */
  public static DisneyMediaPlayerViewModelModule_ProvideViewModelFactory create(
      DisneyMediaPlayerViewModelModule module,
      Provider<Fragment> fragmentProvider,
      Provider<DisneyMediaPlayerResultFactory> resultFactoryProvider,
      Provider<DisneyMediaPlayerViewStateFactory> viewStateFactoryProvider,
      Provider<DisneyMediaPlayerSideEffectFactory> sideEffectFactoryProvider,
      Provider<DisneyMediaPlayerViewState> defaultViewStateProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<BreadCrumber> breadCrumberProvider) {
    return new DisneyMediaPlayerViewModelModule_ProvideViewModelFactory(module, fragmentProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider, exceptionHandlerProvider, breadCrumberProvider);
  }

  /**
   * Static form of the construction step, callable with values already resolved; only the three
   * factory arguments stay as Providers.
   */
  public static DisneyMediaPlayerViewModel provideViewModel(
      DisneyMediaPlayerViewModelModule instance,
      Fragment fragment,
      Provider<DisneyMediaPlayerResultFactory> resultFactory,
      Provider<DisneyMediaPlayerViewStateFactory> viewStateFactory,
      Provider<DisneyMediaPlayerSideEffectFactory> sideEffectFactory,
      DisneyMediaPlayerViewState defaultViewState,
      Function2<String, Throwable, Unit> exceptionHandler,
      BreadCrumber breadCrumber) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before being
    // returned, so whatever that call enforces on the value applies to every view model this
    // factory hands out.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, resultFactory, viewStateFactory, sideEffectFactory, defaultViewState, exceptionHandler, breadCrumber));
  }

  /**
   * Each call builds through the module again; the factory keeps no earlier view model.
   */
  @Override
  public DisneyMediaPlayerViewModel get() {
    // Java evaluates arguments left to right, so the four Providers resolved here run in the
    // listed order before the module is called; if one throws, the later ones are not asked and no
    // view model is built.
    return provideViewModel(module, fragmentProvider.get(), resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider.get(), exceptionHandlerProvider.get(), breadCrumberProvider.get());
  }
}
