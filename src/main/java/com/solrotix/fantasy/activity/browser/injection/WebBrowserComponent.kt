/*
 * Declares the MVI-scoped component for the web browser, typed on BrowserIntent and
 * WebBrowserViewState. Its Builder takes the fragment module before build.
 */
package com.solrotix.fantasy.activity.browser.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.inject.MviScope
import com.solrotix.fantasy.activity.browser.view.BrowserIntent
import com.solrotix.fantasy.activity.browser.viewmodel.WebBrowserViewState

@MviScope
abstract class WebBrowserComponent: AndroidMviCycleHostDependencies<BrowserIntent, WebBrowserViewState>(){
  /**
   * module returns the Builder so the call chains into build, as WebBrowserComponentFactory uses
   * it.
   */
  interface Builder{
    fun build(): WebBrowserComponent
    fun module(module: WebBrowserFragmentModule): Builder
  }
}
