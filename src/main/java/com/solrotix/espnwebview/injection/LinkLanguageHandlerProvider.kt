/*
 * Builds the link language callbacks from the deep link router and app version in the feature
 * dependencies, plus the link language dependencies made by LinkLanguageProvider.
 */
package com.solrotix.espnwebview.injection

import com.solrotix.linklanguage.LinkLanguageCallbacks
import com.solrotix.linklanguage.LinkLanguageDeps
import dagger.internal.Factory
import dagger.internal.Provider

public class LinkLanguageHandlerProvider public constructor(
  private val module: EspnWebViewModule,
  private val dependenciesProvider: Provider<EspnWebViewDependencies>,
  private val linkLanguageProvider: LinkLanguageProvider,
) : Factory<LinkLanguageCallbacks> {
  public override fun `get`(): LinkLanguageCallbacks {
    val dependencies: EspnWebViewDependencies = dependenciesProvider.get()
    val deps: LinkLanguageDeps = linkLanguageProvider.get()
    // A new callbacks object is made on every get() call.
    return LinkLanguageCallbacks(dependencies.linkLanguageHandler, deps, dependencies.appVersion)
  }
}
