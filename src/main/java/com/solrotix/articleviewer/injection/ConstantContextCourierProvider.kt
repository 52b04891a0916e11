/*
 * Wraps the shared courier in a ConstantContextCourier paired with the article viewer context read
 * from the arguments.
 */
package com.solrotix.articleviewer.injection

import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.Courier
import com.solrotix.articleviewer.event.ArticleViewerContext
import dagger.internal.Factory
import dagger.internal.Provider

class ConstantContextCourierProvider(
  val module: ArticleViewerMviModule,
  val courierProvider: Provider<Courier>,
  val articleContextProvider: ArticleContextProvider
) : Factory<ConstantContextCourier?> {
  override fun get(): ConstantContextCourier? {
    val courier: Courier = courierProvider.get()
    val articleContext: ArticleViewerContext? = articleContextProvider.get()
    // When the bundle holds no context, a default ArticleViewerContext() takes its place, so the
    // wrapper always gets a non-null context.
    return ConstantContextCourier(
      courier,
      articleContext ?: ArticleViewerContext()
    )
  }
}
