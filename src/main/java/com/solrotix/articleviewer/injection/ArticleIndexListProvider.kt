/*
 * Supplies the required list of article indexes from the argument bundle and fails at once when it
 * is missing.
 */
package com.solrotix.articleviewer.injection

import android.os.Bundle
import dagger.internal.Factory
import dagger.internal.Provider

class ArticleIndexListProvider(
  val module: ArticleViewerMviModule,
  val bundleProvider: Provider<Bundle>
) : Factory<List<String>> {
  override fun get(): List<String> {
    val bundle: Bundle = bundleProvider.get()
    // A missing array throws IllegalArgumentException naming the key, instead of passing an empty
    // list on.
    val stringArray = bundle.getStringArray("com.solrotix.articleviewer.ArticleViewerActivity.ARGUMENT_ARTICLE_INDEX_LIST")
      ?: throw IllegalArgumentException("Missing required argument: com.solrotix.articleviewer.ArticleViewerActivity.ARGUMENT_ARTICLE_INDEX_LIST")
    // Keeps the array order, and an empty array gives an empty list.
    return stringArray.toList()
  }
}
