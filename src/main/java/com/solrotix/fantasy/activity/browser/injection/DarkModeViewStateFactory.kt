/*
 * Produces a new BrowserViewStateFactory on each get call, built from the dark-mode preferences
 * wrapper.
 */
package com.solrotix.fantasy.activity.browser.injection

import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewStateFactory
import com.solrotix.fantasy.sharedPreferences.PreferencesWrapper

import dagger.internal.Factory
import dagger.internal.Provider

// metadata: package = com.solrotix.fantasy.activity.browser.injection
public class DarkModeViewStateFactory(
    val module: WebBrowserEmptyModule,
    val darkModeSettingsRepository: Provider<PreferencesWrapper>,
) : Factory<Any> {
  /**
   * The wrapper is resolved on every call rather than captured at construction.
   */
  public override fun `get`(): Any {
    val instance = BrowserViewStateFactory(
      darkModeSettingsRepository.`get`()
    )
    return instance
  }
}
