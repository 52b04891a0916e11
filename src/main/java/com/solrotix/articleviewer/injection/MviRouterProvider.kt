/*
 * Hands back the MviRouter obtained from its upstream provider without wrapping or changing it.
 */
package com.solrotix.articleviewer.injection

import com.evtetec.mvi.MviRouter
import dagger.internal.Factory
import dagger.internal.Provider

class MviRouterProvider(
  val module: ArticleViewerMviModule,
  val routerProvider: Provider<MviRouter>
) : Factory<MviRouter> {
  override fun get(): MviRouter {
    val router: MviRouter = routerProvider.get()
    return router
  }
}
