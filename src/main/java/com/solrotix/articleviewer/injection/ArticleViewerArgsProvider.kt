/*
 * Assembles the Initialize intent from four argument-bundle values: the required selected article
 * id and index list, plus the optional ad tag and ad unit.
 */
package com.solrotix.articleviewer.injection

import com.solrotix.articleviewer.view.ArticleViewerIntent
import dagger.internal.Factory
import dagger.internal.Provider

class ArticleViewerArgsProvider(
  val module: ArticleViewerMviModule,
  val selectedArticleIdProvider: Provider<String>,
  val articleIndexListProvider: ArticleIndexListProvider,
  val articleAdTagProvider: ArticleAdTagProvider,
  val articleAdUnitProvider: ArticleAdUnitProvider
) : Factory<ArticleViewerIntent.Initialize> {
  override fun get(): ArticleViewerIntent.Initialize {
    val selectedArticleId: String = selectedArticleIdProvider.get()
    // The index list provider throws when its bundle key is missing, so the ad values are read
    // only after it succeeds.
    val articleIndexList: List<String> = articleIndexListProvider.get()
    val articleAdTag: String? = articleAdTagProvider.get()
    // Both ad values may be null and are passed to Initialize unchanged.
    val articleAdUnit: String? = articleAdUnitProvider.get()
    // Initialize takes the id, index list, ad tag and ad unit in that order, unlike the read
    // order.
    return ArticleViewerIntent.Initialize(selectedArticleId, articleIndexList, articleAdTag, articleAdUnit)
  }
}
