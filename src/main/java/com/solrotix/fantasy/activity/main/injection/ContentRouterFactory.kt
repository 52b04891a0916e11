/*
 * Assembles an ArticleRouter from the activity and its helpers, reusing three shared factories for
 * the article launcher, the content reaction handler and the bet sheet handler. Those factories
 * return Any, so get() casts each result to the interface the router needs. A factory built for a
 * different case or type therefore fails with ClassCastException here, not when it is constructed.
 */
package com.solrotix.fantasy.activity.main.injection

import android.app.Activity
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.ShareHelperModule_ProviderShareHelperFactory
import com.evtetec.espnbetsheet.EspnBetSheetHandler
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.reactions.injection.ContentReactionHandler
import com.evtetec.webapp.core.WebAppGateway
import com.solrotix.articleviewer.engine.ArticleLoadCallback
import com.solrotix.fantasy.router.ArticleRouter
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Builds the content router from the activity, its helpers and the main activity's MVI cycle.
 */
class ContentRouterFactory(
    val module: PresenterModule,
    val activityProvider: Provider<Activity>,
    val shareHelperProvider: ShareHelperModule_ProviderShareHelperFactory,
    val articleInjectionFactoryProvider: ArticleInjectionFactory,
    val courierProvider: Provider<Courier>,
    val marketingPrivacyServiceProvider: Provider<MarketingPrivacyService>,
    val reactionsUrlProviderProvider: ReactionsUrlProvider,
    val espnBetBillingProviderProvider: EspnBetBillingProvider,
    val mainActivityComponentProvider: Provider<MainActivityComponent>,
    val webAppGatewayProvider: Provider<WebAppGateway>
) : Factory<ArticleRouter> {

    override fun get(): ArticleRouter {
        // The router receives only the component's mviCycleFacade as its parent cycle, while the
        // launcher from ArticleInjectionFactory is given a whole component. Every provider is
        // called again on each get(), so the router's parts are only as shared as their providers
        // make them.
        return ArticleRouter(
            activity = activityProvider.get(),
            shareHelper = shareHelperProvider.get(),
            articleLauncher = articleInjectionFactoryProvider.get() as ArticleLoadCallback,
            courier = courierProvider.get(),
            marketingPrivacyService = marketingPrivacyServiceProvider.get(),
            contentReactionHandler = reactionsUrlProviderProvider.get() as ContentReactionHandler,
            espnBetSheetHandler = espnBetBillingProviderProvider.get() as EspnBetSheetHandler,
            parentMviCycle = mainActivityComponentProvider.get().mviCycleFacade,
            webAppGateway = webAppGatewayProvider.get()
        )
    }
}
