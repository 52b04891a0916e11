/*
 * Obtains the fragment-scoped BrowserViewModel2. It resolves the fragment, error handler and bread
 * crumber, then wraps them with three view-model providers in a WebBrowserViewModelFactory. It
 * registers that creator for BrowserViewModel2 and asks a ViewModelProvider for the instance.
 * ViewModelProvider reuses an instance already in the fragment's store, so the creator is used
 * only on the first request, and later calls return the same object while the store keeps it.
 */
package com.solrotix.fantasy.activity.browser.injection

import androidx.lifecycle.ViewModelProvider

import com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.solrotix.fantasy.activity.browser.WebBrowserFragment
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewModel
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewModel2
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewStateFactory
import com.solrotix.fantasy.activity.browser.viewmodel.ResultToSideEffectFactory

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider


// metadata: package = com.solrotix.fantasy.activity.browser.injection
public class BrowserViewModelProvider2(
    val module: WebBrowserEmptyModule,
    val fragment: Provider<WebBrowserFragment>,
    val resultFactory: Provider<BrowserViewModel>,
    val viewStateFactory: Provider<BrowserViewStateFactory>,
    val sideEffectFactory: Provider<ResultToSideEffectFactory>,
    exceptionHandlerFactory: AndroidMviModule_ProvideViewModelErrorHandlerFactory<*, *, *, *>,
    val breadCrumber: Provider<BreadCrumber>,
) : Factory<Any> {
  val exceptionHandler: Provider<Function2<String, Throwable, Unit>> = exceptionHandlerFactory

  public override fun `get`(): Any {
    val browserFragment = fragment.`get`()
    val handler = exceptionHandler.`get`()
    val crumber = breadCrumber.`get`()
    // The three providers are passed unresolved, so nothing is resolved from them in this method.
    val creator = WebBrowserViewModelFactory(resultFactory, viewStateFactory, sideEffectFactory, crumber, handler)
    val factory = ViewModelProviderFactoryBuilder().add(BrowserViewModel2::class.java, creator).build()
    // The view model is scoped to the fragment's view model store.
    val instance = ViewModelProvider(browserFragment, factory).get(BrowserViewModel2::class.java)
    // The instance is passed to Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(instance)
    // The result is returned as Any to satisfy Factory<Any>.
    return instance
  }
}
