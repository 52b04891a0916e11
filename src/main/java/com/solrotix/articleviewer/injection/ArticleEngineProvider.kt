/*
 * Builds an ArticleWebViewConfiguration from the app version that appVersionProvider supplies,
 * acting as the Factory that the injection graph calls.
 */
package com.solrotix.articleviewer.injection

import com.solrotix.articleviewer.engine.ArticleWebViewConfiguration

import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Creates the [ArticleWebViewConfiguration].
 */
internal class ArticleEngineProvider constructor(
  private val viewerModule: ArticleViewerViewModule,
  private val appVersionProvider: Provider<String>,
  private val dependenciesProvider: Provider<ArticleViewerDependencies>) :
  Factory<ArticleWebViewConfiguration> {
  /**
   * Each call creates a new configuration, so two calls to get return two distinct objects.
   */
  override fun get(): ArticleWebViewConfiguration {
    val appVersion = appVersionProvider.get()
    // The dependencies are requested but not used by the configuration
    dependenciesProvider.get()
    return ArticleWebViewConfiguration(
      appVersion = appVersion
    )
  }
}
