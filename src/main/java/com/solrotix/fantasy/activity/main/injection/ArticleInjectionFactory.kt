package com.solrotix.fantasy.activity.main.injection

import com.melrolio.fantasyservice.StandardQueryParameters
import com.melrolio.fantasyservice.articles.FantasyArticleService
import com.solrotix.articleviewer.ArticleCache
import com.solrotix.fantasy.articles.PurchaseRepository2
import com.solrotix.fantasy.injection.ArticleDeepLinkHandler
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Builds the article handler from the paywall navigator, the main activity dependencies and
 * the article services.
 */
class ArticleInjectionFactory(
    val module: PresenterModule,
    val paywallNavigatorProvider: EntitlementedActivityFactory,
    val mainActivityDependencies: Provider<MainActivityComponent>,
    val dssRepositoryProvider: Provider<PurchaseRepository2>,
    val fantasyArticleServiceProvider: Provider<FantasyArticleService>,
    val articleServiceProvider: Provider<ArticleCache>,
    val standardQueryParameterProvider: Provider<StandardQueryParameters>,
) : Factory<Any> {

    /**
     * The paywall navigator factory yields the concrete PaywallNavigatorImpl. The handler gets the
     * whole component rather than just its facade, and it is returned as Any, so
     * ContentRouterFactory casts it to ArticleLoadCallback.
     */
    override fun get(): Any {
        return ArticleDeepLinkHandler(
            navigator = paywallNavigatorProvider.get(),
            mviCycleHostDependencies = mainActivityDependencies.get(),
            dssRepository = dssRepositoryProvider.get(),
            fantasyArticleService = fantasyArticleServiceProvider.get(),
            articleViewerSettings = articleServiceProvider.get(),
            standardQueryParameters = standardQueryParameterProvider.get()
        )
    }

}
