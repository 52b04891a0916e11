/*
 * Dagger factory that assembles the article viewer's dependency bundle. Each get resolves every
 * input afresh, including the ArticleOneIdRepositoryFactory and MarketingPrivacyServiceFactory it
 * holds directly, and hands the values to ArticlesModule.articleViewerDependencies, which picks
 * the environment and wires them together.
 */
package com.solrotix.fantasy.injection

import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.solrotix.articleviewer.injection.ArticleViewerDependencies
import com.solrotix.articleviewer.repository.ArticleSessionRepository
import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent
import com.solrotix.fantasy.injection.glue.MarketingPrivacyConfig
import com.solrotix.fantasy.injection.glue.MarketingPrivacyServiceFactory
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository
import dagger.internal.Factory
import dagger.internal.Provider

class ArticleViewerInjectionFactory(
    val module: ArticlesModule,
    val articleDssRepositoryProvider: Provider<ArticleSessionRepository>,
    val articleRepositoryProvider: ArticleOneIdRepositoryFactory,
    val loadingIndicatorProvider: Provider<LoadingIndicatorProvider>,
    val debugSettingsProvider: Provider<FantasyGamesDebugSettingsRepository>,
    val serviceSubcomponentProvider: Provider<FantasyServiceSubcomponent>,
    val glueProvider: MarketingPrivacyServiceFactory,
) : Factory<ArticleViewerDependencies> {

    /**
     * The privacy factory's result is cast to MarketingPrivacyConfig; if it is any other type the
     * cast throws ClassCastException and no dependencies are built.
     */
    override fun get(): ArticleViewerDependencies =
        module.articleViewerDependencies(
            articleDssRepositoryProvider.get(),
            articleRepositoryProvider.get(),
            loadingIndicatorProvider.get(),
            debugSettingsProvider.get(),
            serviceSubcomponentProvider.get(),
            glueProvider.get() as MarketingPrivacyConfig
        )
}
