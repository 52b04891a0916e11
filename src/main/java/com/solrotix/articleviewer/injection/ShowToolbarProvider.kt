/*
 * Reads from the argument bundle whether the toolbar should be shown.
 */
package com.solrotix.articleviewer.injection

import android.os.Bundle
import dagger.internal.Factory
import dagger.internal.Provider

class ShowToolbarProvider(
  val module: ArticleViewerMviModule,
  val bundleProvider: Provider<Bundle>
) : Factory<Boolean> {
  override fun get(): Boolean {
    val bundle: Bundle = bundleProvider.get()
    // Defaults to true when the key is missing, so the toolbar shows unless an argument turns it
    // off.
    return bundle.getBoolean("com.solrotix.articleviewer.ArticleViewerActivity.ARGUMENT_ARTICLE_SHOW_TOOLBAR", true)
  }
}
