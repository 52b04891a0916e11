/*
 * Pulls the parcelable article viewer context out of the fragment argument bundle, choosing the
 * read path by platform version.
 */
package com.solrotix.articleviewer.injection

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.evtetec.dependencyinjection.FragmentModule_ArgumentsFactory
import com.solrotix.articleviewer.event.ArticleViewerContext
import dagger.internal.Factory
import dagger.internal.Provider

class ArticleContextProvider(
  val module: ArticleViewerMviModule,
  bundleProvider: FragmentModule_ArgumentsFactory<*>
) : Factory<ArticleViewerContext?> {
  /**
   * The arguments factory is stored as Provider<Bundle>, the type that get() reads from.
   */
  val bundleProvider: Provider<Bundle> = bundleProvider

  override fun get(): ArticleViewerContext? {
    val bundle: Bundle = bundleProvider.get()
    // On API 33 and later the lookup goes through ArticleContextBundles, while older releases use
    // the untyped getParcelable. Either result is cast to a nullable ArticleViewerContext, so on
    // the older path a missing key gives null.
    return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      ArticleContextBundles.getArticleContext(bundle)
    } else {
      bundle.getParcelable<Parcelable>("com.solrotix.articleviewer.ArticleViewerActivity.ARGUMENT_ARTICLE_CONTEXT")
    }) as ArticleViewerContext?
  }
}
