package com.solrotix.articleviewer.injection

import com.solrotix.articleviewer.ArticleViewerFragment
import com.google.android.gms.internal.ads.cz0

import dagger.internal.Factory
import dagger.internal.Provider

@Suppress("UNUSED")
class ArticleFragmentComponentProvider constructor(
  private val viewerModule: ArticleViewerComponentModule,
  private val builderProvider: Provider<ArticleViewerComponent.Builder>,
  private val fragmentProvider: dagger.internal.e<ArticleViewerFragment>
) : Factory<ArticleViewerComponent> {
  /**
   * Builds a new component per call with a toolbar fragment module wrapping the supplied fragment.
   */
  override fun get(): ArticleViewerComponent {
    val builder = builderProvider.get()
    // The fragment is read from the field a of the instance holder, not through a get call.
    val fragment = fragmentProvider.a
    val moduleBuilder = builder.fragmentModule(ArticleToolbarFragmentModule(fragment))
    val build = moduleBuilder.build()
    cz0.e(build)
    return build
  }
}
