/*
 * Obtains the fragment-scoped EspnWebViewModel through AndroidX ViewModelProvider, so the same
 * instance is reused for as long as the fragment's view model store lives. Each get() first pulls
 * every collaborator and wraps them in ViewModelFactory. It then registers that factory for the
 * EspnWebViewModel class with ViewModelProviderFactoryBuilder and asks ViewModelProvider for the
 * instance.
 */
package com.solrotix.espnwebview.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.solrotix.espnwebview.view.EspnWebView
import com.solrotix.espnwebview.view.EspnWebViewIntent
import com.solrotix.espnwebview.viewmodel.EspnWebViewModel
import com.solrotix.espnwebview.viewmodel.EspnWebViewResultFactory
import com.solrotix.espnwebview.viewmodel.EspnWebViewSideEffectFactory
import com.solrotix.espnwebview.viewmodel.EspnWebViewState
import com.solrotix.espnwebview.viewmodel.EspnWebViewStateFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

public class ViewModelProvisioner public constructor(
  private val module: ViewModelScopeModule,
  private val fragmentProvider: Provider<Fragment>,
  private val defaultViewStateProvider: Provider<EspnWebViewState>,
  private val resultFactoryProvider: Provider<EspnWebViewResultFactory>,
  private val viewStateFactoryProvider: Provider<EspnWebViewStateFactory>,
  private val sideEffectFactoryProvider: Provider<EspnWebViewSideEffectFactory>,
  private val exceptionHandlerProvider: AndroidMviModule_ProvideViewModelErrorHandlerFactory<EspnWebViewIntent, EspnWebViewState, EspnWebView, EspnWebViewModel>,
  private val dependenciesProvider: Provider<EspnWebViewDependencies>,
) : Factory<EspnWebViewModel> {
  /**
   * Every provider is called on each get(), even when the store already holds a view model and the
   * factory is never invoked.
   */
  public override fun `get`(): EspnWebViewModel {
    val fragment: Fragment = fragmentProvider.get()
    val defaultViewState: EspnWebViewState = defaultViewStateProvider.get()
    val resultFactory: EspnWebViewResultFactory = resultFactoryProvider.get()
    val viewStateFactory: EspnWebViewStateFactory = viewStateFactoryProvider.get()
    val sideEffectFactory: EspnWebViewSideEffectFactory = sideEffectFactoryProvider.get()
    val exceptionHandler: Function2<String, Throwable, Unit> = exceptionHandlerProvider.get()
    val dependencies: EspnWebViewDependencies = dependenciesProvider.get()
    // Construction is deferred, because this lambda runs only if ViewModelProvider finds no stored
    // instance.
    val viewModelFactory: () -> EspnWebViewModel = ViewModelFactory(defaultViewState, resultFactory, viewStateFactory, sideEffectFactory, dependencies, exceptionHandler)
    val viewModelProviderFactory: ViewModelProvider.Factory = ViewModelProviderFactoryBuilder().add(EspnWebViewModel::class.java, viewModelFactory).build()
    // The lookup uses the fragment's store with the default key derived from EspnWebViewModel's
    // class, so repeated calls for the same fragment return one shared instance.
    val viewModel: EspnWebViewModel = ViewModelProvider(fragment, viewModelProviderFactory).get(EspnWebViewModel::class.java)
    Preconditions.checkNotNullFromProvides(viewModel)
    return viewModel
  }
}
