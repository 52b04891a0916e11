/*
 * Reads the optional ad tag string from the injected argument bundle each time a value is
 * requested.
 */
package com.solrotix.articleviewer.injection

import android.os.Bundle
import dagger.internal.Factory
import dagger.internal.Provider

class ArticleAdTagProvider(
  val module: ArticleViewerMviModule,
  val bundleProvider: Provider<Bundle>
) : Factory<String?> {
  override fun get(): String? {
    val bundle: Bundle = bundleProvider.get()
    // Bundle.getString returns null when the key is absent, and no default value is supplied here.
    return bundle.getString("com.solrotix.articleviewer.ArticleViewerActivity.ARGUMENT_ARTICLE_AD_TAG")
  }
}
