/*
 * Builds the WebAppViewModel by passing seven dependencies to
 * WebAppViewModelModule.provideViewModel: the store owner, a default view state, the result,
 * view-state and side-effect factories, an exception handler and core dependencies. create
 * captures the module and seven providers. get() resolves them all and forwards them to the static
 * provideViewModel, which performs the null check on the module's result.
 */
package com.evtetec.webapp.core.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.webapp.core.viewmodel.WebAppResultFactory;
import com.evtetec.webapp.core.viewmodel.WebAppSideEffectFactory;
import com.evtetec.webapp.core.viewmodel.WebAppViewModel;
import com.evtetec.webapp.core.viewmodel.WebAppViewState;
import com.evtetec.webapp.core.viewmodel.WebAppViewStateFactory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebAppViewModelModule_ProvideViewModelFactory implements Factory<WebAppViewModel> {
  private final WebAppViewModelModule module;

  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  private final Provider<WebAppViewState> defaultViewStateProvider;

  private final Provider<WebAppResultFactory> resultFactoryProvider;

  private final Provider<WebAppViewStateFactory> viewStateFactoryProvider;

  private final Provider<WebAppSideEffectFactory> sideEffectFactoryProvider;

  /**
   * Dagger matches bindings by the full generic type, so the binding for this handler must be
   * declared as exactly Function2<String, Throwable, Unit> for this provider to resolve.
   */
  private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  private final Provider<WebAppCoreDependencies> dependenciesProvider;

  private WebAppViewModelModule_ProvideViewModelFactory(WebAppViewModelModule module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<WebAppViewState> defaultViewStateProvider,
      Provider<WebAppResultFactory> resultFactoryProvider,
      Provider<WebAppViewStateFactory> viewStateFactoryProvider,
      Provider<WebAppSideEffectFactory> sideEffectFactoryProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<WebAppCoreDependencies> dependenciesProvider) {
    this.module = module;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.defaultViewStateProvider = defaultViewStateProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public WebAppViewModel get() {
    // All seven providers are resolved in the argument order shown before the module method runs,
    // so if any provider throws, the module is never called. Nothing here keeps the view model, so
    // reuse of one instance has to come from the module method or the providers.
    return provideViewModel(module, viewModelStoreOwnerProvider.get(), defaultViewStateProvider.get(), resultFactoryProvider.get(), viewStateFactoryProvider.get(), sideEffectFactoryProvider.get(), exceptionHandlerProvider.get(), dependenciesProvider.get());
  }

  public static WebAppViewModelModule_ProvideViewModelFactory create(WebAppViewModelModule module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<WebAppViewState> defaultViewStateProvider,
      Provider<WebAppResultFactory> resultFactoryProvider,
      Provider<WebAppViewStateFactory> viewStateFactoryProvider,
      Provider<WebAppSideEffectFactory> sideEffectFactoryProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<WebAppCoreDependencies> dependenciesProvider) {
    return new WebAppViewModelModule_ProvideViewModelFactory(module, viewModelStoreOwnerProvider, defaultViewStateProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, exceptionHandlerProvider, dependenciesProvider);
  }

  /**
   * Static entry that lets callers with concrete values skip the providers. Its argument order
   * mirrors the module method exactly, so adding a parameter to the module means updating create,
   * the constructor, get() and this method together.
   */
  public static WebAppViewModel provideViewModel(WebAppViewModelModule instance,
      ViewModelStoreOwner viewModelStoreOwner, WebAppViewState defaultViewState,
      WebAppResultFactory resultFactory, WebAppViewStateFactory viewStateFactory,
      WebAppSideEffectFactory sideEffectFactory,
      Function2<String, Throwable, Unit> exceptionHandler,
      WebAppCoreDependencies dependencies) {
    WebAppViewModel viewModel = instance.provideViewModel(viewModelStoreOwner, defaultViewState, resultFactory, viewStateFactory, sideEffectFactory, exceptionHandler, dependencies);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
