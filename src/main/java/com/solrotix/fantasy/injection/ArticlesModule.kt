/*
 * Builds the article viewer's collaborators from app-level services. articleRepository wraps
 * OneIdService in a OneIdLoginRepository, articleDssRepository exposes the purchase repository
 * under its session interface, and articleViewerDependencies combines these with loading, debug,
 * age band and privacy inputs. The factory classes in this package call these methods on each get.
 */
package com.solrotix.fantasy.injection

import com.evtetec.mydisney.OneIdRequestData
import com.evtetec.mydisney.OneIdService
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.solrotix.articleviewer.injection.ArticleEnvironment
import com.solrotix.articleviewer.injection.ArticleViewerDependencies
import com.solrotix.articleviewer.mobileads.ArticleMobileAdsConfiguration
import com.solrotix.articleviewer.repository.ArticleSessionRepository
import com.solrotix.articleviewer.repository.LoginRepository
import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent
import com.solrotix.fantasy.articles.AccessibilityUtils
import com.solrotix.fantasy.articles.OneIdLoginRepository
import com.solrotix.fantasy.articles.PurchaseRepository2
import com.solrotix.fantasy.injection.glue.MarketingPrivacyConfig
import com.solrotix.fantasy.injection.webapp.FantasyAgeBandProvider
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository
import dagger.internal.Provider

class ArticlesModule {

    fun articleRepository(
        oneIdRequestDataProvider: Provider<OneIdRequestData>,
        oneIdService: OneIdService
    ): LoginRepository {
        return OneIdLoginRepository(oneIdService, oneIdRequestDataProvider)
    }

    /**
     * Returns the same PurchaseRepository2 instance typed as ArticleSessionRepository, so the
     * article viewer and the rest of the app share one repository object.
     */
    fun articleDssRepository(
        dssRepository: PurchaseRepository2
    ): ArticleSessionRepository {
        return dssRepository
    }

    /**
     * Only the exact stored value QA selects ArticleEnvironment.QA; a missing key reads as
     * DEFAULT, and any other string, such as qa in lower case, also yields DEFAULT.
     */
    fun articleViewerDependencies(
        articleDssRepository: ArticleSessionRepository,
        articleRepository: LoginRepository,
        loadingIndicatorProvider: LoadingIndicatorProvider,
        fantasyGamesDebugSettingsRepository: FantasyGamesDebugSettingsRepository,
        serviceSubcomponent: FantasyServiceSubcomponent,
        marketingPrivacyConfig: MarketingPrivacyConfig
    ): ArticleViewerDependencies {
        // Debug settings can switch the article viewer to its QA environment.
        val environment = if (fantasyGamesDebugSettingsRepository.repository
                .getString("DropdownArticleEnvironment", "DEFAULT") == "QA"
        ) ArticleEnvironment.QA else ArticleEnvironment.DEFAULT
        // The age band is passed as a lambda that builds a FantasyAgeBandProvider each time it
        // runs, so the band is read when the viewer calls it rather than once here.
        return ArticleViewerDependencies(
            articleDssRepository,
            AccessibilityUtils,
            articleRepository,
            mobileAdsConfiguration = ArticleMobileAdsConfiguration(),
            loadingIndicatorProvider = loadingIndicatorProvider,
            articleEnvironment = environment,
            ageBandQueryValue = { FantasyAgeBandProvider(serviceSubcomponent).currentAgeBand() },
            articlePrivacyConfiguration = marketingPrivacyConfig
        )
    }
}
