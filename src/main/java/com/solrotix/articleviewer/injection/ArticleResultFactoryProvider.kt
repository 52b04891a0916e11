/*
 * Creates an ArticleViewModel on each get call. It passes the ArticleCache as the article source,
 * along with the Courier and the session and login repositories taken from
 * ArticleViewerDependencies.
 */
package com.solrotix.articleviewer.injection

import com.evtetec.courier.Courier

import com.solrotix.articleviewer.ArticleCache
import com.solrotix.articleviewer.viewmodel.ArticleViewModel

import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Provides the [ArticleViewModel] result factory.
 */
internal class ArticleResultFactoryProvider constructor(
  private val viewerModule: ArticleViewerModule,
  private val articleServiceProvider: Provider<ArticleCache>,
  private val courierProvider: Provider<Courier>,
  private val dependenciesProvider: Provider<ArticleViewerDependencies>
  ) : Factory<ArticleViewModel> {
  override fun get(): ArticleViewModel {
    val articleService = articleServiceProvider.get()
    val courier = courierProvider.get()
    val dependencies = dependenciesProvider.get()
    // dssRepository and oneIdRepository come from the shared dependencies object rather than from
    // their own providers, so changing them means changing ArticleViewerDependencies.
    return ArticleViewModel(
      articleSource = articleService,
      courier = courier,
      dssRepository = dependencies.dssRepository,
      oneIdRepository = dependencies.oneIdRepository
    )
  }
}
