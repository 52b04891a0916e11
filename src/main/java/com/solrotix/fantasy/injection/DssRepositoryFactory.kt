/*
 * Dagger factory that exposes the resolved PurchaseRepository2 as an ArticleSessionRepository
 * through ArticlesModule.articleDssRepository, which returns the same instance unchanged.
 */
package com.solrotix.fantasy.injection

import com.solrotix.articleviewer.repository.ArticleSessionRepository
import com.solrotix.fantasy.articles.PurchaseRepository2
import dagger.internal.Factory
import dagger.internal.Provider

class DssRepositoryFactory(
    val module: ArticlesModule,
    val dssRepositoryProvider: Provider<PurchaseRepository2>,
) : Factory<ArticleSessionRepository> {

    override fun get(): ArticleSessionRepository =
        module.articleDssRepository(dssRepositoryProvider.get())
}
