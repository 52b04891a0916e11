/*
 * On each get, takes a builder and the fragment from their providers and wraps the fragment in a
 * WebBrowserFragmentModule. It then builds the component and returns it after the provides null
 * check.
 */
package com.solrotix.fantasy.activity.browser.injection

import com.solrotix.fantasy.activity.browser.WebBrowserFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

class WebBrowserComponentFactory(
  private val module: ComponentModule,
  private val builderProvider: Provider<WebBrowserComponent.Builder>,
  private val fragmentProvider: Provider<WebBrowserFragment>): Factory<WebBrowserComponent>{
  override fun get(): WebBrowserComponent {
    val builder = builderProvider.get()
    val fragment = fragmentProvider.get()
    // The module is set on the builder before build is called, following the Builder's chaining.
    val result = builder.module(WebBrowserFragmentModule(fragment)).build()
    // The result goes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(result)
    return result
  }
}
