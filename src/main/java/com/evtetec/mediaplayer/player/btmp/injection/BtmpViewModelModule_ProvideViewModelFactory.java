/*
 * Builds the BtmpViewModel from seven inputs, four resolved on the spot and three handed over as
 * providers. get() calls get() for the fragmentProvider value, the default view state, the
 * exception handler and the BreadCrumber. It passes resultFactoryProvider,
 * viewStateFactoryProvider and sideEffectFactoryProvider along unresolved, leaving it to
 * BtmpViewModelModule.provideViewModel whether and when those factories are created. The result
 * goes through the static helper's null check before it is returned.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import androidx.fragment.app.t;

import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpResultFactory;
import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpSideEffectFactory;
import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpViewModel;
import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpViewState;
import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpViewStateFactory;
import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BtmpViewModelModule_ProvideViewModelFactory implements Factory<BtmpViewModel> {
  private final BtmpViewModelModule module;

  private final Provider<t> fragmentProvider;

  /**
   * Forwarded as a Provider; this class never calls get() on it, so it never creates a
   * BtmpResultFactory itself.
   */
  private final Provider<BtmpResultFactory> resultFactoryProvider;

  /**
   * Like the result factory provider, this is forwarded unresolved, and its instances are created
   * only if the module asks for them.
   */
  private final Provider<BtmpViewStateFactory> viewStateFactoryProvider;

  private final Provider<BtmpSideEffectFactory> sideEffectFactoryProvider;

  /**
   * Resolved on each get(); the module receives the state value itself, not a provider.
   */
  private final Provider<BtmpViewState> defaultViewStateProvider;

  /**
   * A Kotlin two-argument function returning Unit; its String and Throwable inputs are supplied by
   * whoever invokes it, not by this class.
   */
  private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  private final Provider<BreadCrumber> breadCrumberProvider;

  public BtmpViewModelModule_ProvideViewModelFactory(BtmpViewModelModule module,
      Provider<t> fragmentProvider, Provider<BtmpResultFactory> resultFactoryProvider,
      Provider<BtmpViewStateFactory> viewStateFactoryProvider,
      Provider<BtmpSideEffectFactory> sideEffectFactoryProvider,
      Provider<BtmpViewState> defaultViewStateProvider,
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

  public static BtmpViewModelModule_ProvideViewModelFactory create(BtmpViewModelModule module,
      Provider<t> fragmentProvider, Provider<BtmpResultFactory> resultFactoryProvider,
      Provider<BtmpViewStateFactory> viewStateFactoryProvider,
      Provider<BtmpSideEffectFactory> sideEffectFactoryProvider,
      Provider<BtmpViewState> defaultViewStateProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<BreadCrumber> breadCrumberProvider) {
    return new BtmpViewModelModule_ProvideViewModelFactory(module, fragmentProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider, exceptionHandlerProvider, breadCrumberProvider);
  }

  /**
   * Mixes resolved values and providers in its signature, so a direct caller must wrap the three
   * factories in Provider instances itself.
   */
  public static BtmpViewModel provideViewModel(BtmpViewModelModule instance, t fragment,
      Provider<BtmpResultFactory> resultFactoryProvider,
      Provider<BtmpViewStateFactory> viewStateFactoryProvider,
      Provider<BtmpSideEffectFactory> sideEffectFactoryProvider, BtmpViewState defaultViewState,
      Function2<String, Throwable, Unit> exceptionHandler, BreadCrumber breadCrumber) {
    BtmpViewModel viewModel = instance.provideViewModel(fragment, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewState, exceptionHandler, breadCrumber);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }

  @Override
  public BtmpViewModel get() {
    // Four lookups run here in left-to-right order: fragmentProvider, default view state,
    // exception handler, BreadCrumber. If one throws, the later lookups and the module call are
    // skipped.
    return provideViewModel(module, fragmentProvider.get(), resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider.get(), exceptionHandlerProvider.get(), breadCrumberProvider.get());
  }
}
