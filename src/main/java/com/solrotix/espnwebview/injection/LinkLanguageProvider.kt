/*
 * Makes the link language dependencies from the feature dependencies, using only their courier.
 */
package com.solrotix.espnwebview.injection

import com.solrotix.linklanguage.LinkLanguageDeps
import dagger.internal.Factory
import dagger.internal.Provider

public class LinkLanguageProvider public constructor(
  private val module: EspnWebViewModule,
  private val dependenciesProvider: Provider<EspnWebViewDependencies>,
) : Factory<LinkLanguageDeps> {
  /**
   * Each call builds a new LinkLanguageDeps, and nothing is cached between calls.
   */
  public override fun `get`(): LinkLanguageDeps {
    val dependencies: EspnWebViewDependencies = dependenciesProvider.get()
    return LinkLanguageDeps(dependencies.courier)
  }
}
