/*
 * Builds the fragment-scoped ArticleViewerScopeDependencies. It takes a fresh builder, wraps the
 * supplied ArticleViewerFragment in an ArticleToolbarFragmentModule, builds the result and rejects
 * a null one.
 */
package com.solrotix.articleviewer.injection

import com.solrotix.articleviewer.ArticleViewerFragment

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.Provider

@Suppress("UNUSED")
class ArticleFragmentComponentProvider constructor(
  private val viewerModule: ArticleViewerComponentModule,
  private val builderProvider: Provider<ArticleViewerScopeDependencies.Builder>,
  private val fragmentProvider: InstanceFactory<ArticleViewerFragment>
) : Factory<ArticleViewerScopeDependencies> {
  override fun get(): ArticleViewerScopeDependencies {
    val builder = builderProvider.get()
    val fragment = fragmentProvider.get()
    val moduleBuilder = builder.fragmentModule(ArticleToolbarFragmentModule(fragment))
    // fragmentModule may return null; in that case build is skipped and checkNotNullFromProvides
    // fails on the null value.
    val build = moduleBuilder?.build()
    return Preconditions.checkNotNullFromProvides(build)!!
  }
}
