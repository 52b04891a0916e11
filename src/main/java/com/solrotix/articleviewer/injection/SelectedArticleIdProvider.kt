/*
 * Supplies the required selected article id from the argument bundle.
 */
package com.solrotix.articleviewer.injection

import android.os.Bundle
import dagger.internal.Factory
import dagger.internal.Provider

class SelectedArticleIdProvider(
  val module: ArticleViewerMviModule,
  val bundleProvider: Provider<Bundle>
) : Factory<String> {
  override fun get(): String {
    val bundle: Bundle = bundleProvider.get()
    // An absent key throws IllegalArgumentException naming the key, so callers never receive a
    // null id.
    return bundle.getString("com.solrotix.articleviewer.ArticleViewerActivity.ARGUMENT_SELECTED_ARTICLE_ID")
      ?: throw IllegalArgumentException("Missing required argument: com.solrotix.articleviewer.ArticleViewerActivity.ARGUMENT_SELECTED_ARTICLE_ID")
  }
}
