/*
 * Reads the optional ad unit string from the injected argument bundle on every get() call.
 */
package com.solrotix.articleviewer.injection

import android.os.Bundle
import dagger.internal.Factory
import dagger.internal.Provider

class ArticleAdUnitProvider(
  val module: ArticleViewerMviModule,
  val bundleProvider: Provider<Bundle>
) : Factory<String?> {
  override fun get(): String? {
    val bundle: Bundle = bundleProvider.get()
    // A missing key yields null rather than an exception, unlike the required arguments.
    return bundle.getString("com.solrotix.articleviewer.ArticleViewerActivity.ARGUMENT_ARTICLE_AD_UNIT")
  }
}
