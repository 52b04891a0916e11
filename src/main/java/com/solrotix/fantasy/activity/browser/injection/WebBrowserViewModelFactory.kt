/*
 * Assembles a BrowserViewModel2 each time it is invoked. It takes three collaborators from untyped
 * providers and casts each one to the type the constructor expects. It then adapts the
 * two-argument action into a one-argument error handler.
 */
package com.solrotix.fantasy.activity.browser.injection

import com.evtetec.mvi.viewmodel.BreadCrumber
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewModel
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewModel2
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewStateFactory
import com.solrotix.fantasy.activity.browser.viewmodel.ResultToSideEffectFactory
import com.solrotix.fantasy.activity.browser.viewmodel.WebBrowserViewState
import javax.inject.Provider

/**
 * Because the providers and the action are star-typed, a wrongly typed binding only fails as a
 * ClassCastException when invoke runs.
 */
class WebBrowserViewModelFactory(
  private val firstProvider: Provider<*>,
  private val secondProvider: Provider<*>,
  private val thirdProvider: Provider<*>,
  private val breadCrumber: BreadCrumber,
  private val action: Function2<*, *, *>): Function0<BrowserViewModel2>{
  override fun invoke(): BrowserViewModel2 {
    // The providers are read in order (first, second, third) to match the domain, view-state and
    // side-effect constructor arguments, and each invoke gets fresh values.
    val domainViewModel = firstProvider.get() as BrowserViewModel
    val viewStateViewModel = secondProvider.get() as BrowserViewStateFactory
    val browserIntentViewModel = thirdProvider.get() as ResultToSideEffectFactory
    // A new view model starts from a view state holding null, and the action reports each
    // failure under BrowserViewModel2's class name.
    return BrowserViewModel2(
      domainViewModel,
      viewStateViewModel,
      WebBrowserViewState(null),
      browserIntentViewModel,
      { throwable: Throwable -> (action as (String, Throwable) -> Unit)(BrowserViewModel2::class.java.name, throwable) },
      breadCrumber
    )
  }
}
