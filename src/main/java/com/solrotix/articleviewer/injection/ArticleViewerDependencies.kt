/*
 * Bundles everything callers supply to the article viewer into one data class, from which the
 * view-model and adapter providers read fields. Fields without defaults must always be passed: the
 * session, paywall and login repositories, the mobile ads setup, the loading indicator, the age
 * band supplier and the privacy config, which may be null.
 */
package com.solrotix.articleviewer.injection


import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.solrotix.articleviewer.darkmode.DarkModeConfiguration
import com.solrotix.articleviewer.engine.ArticleViewerAction
import com.solrotix.articleviewer.mobileads.ArticleMobileAdsConfiguration
import com.solrotix.articleviewer.repository.ArticleSessionRepository
import com.solrotix.articleviewer.repository.LoginRepository
import com.solrotix.fantasy.articles.AccessibilityUtils
import com.solrotix.fantasy.injection.glue.MarketingPrivacyConfig

/**
 * Defaults include a no-op action handler, a dark-mode configuration with appearance set to dark,
 * the DEFAULT environment, empty sharing strings and web view debugging off.
 */
data class ArticleViewerDependencies(
    /**
     * Supplies Article API data.
     */
    val dssRepository: ArticleSessionRepository,

    /**
     * Supplies Article paywall status.
     */
    val paywallRepository: AccessibilityUtils,

    /**
     * Supplies Authentication.
     */
    val oneIdRepository: LoginRepository,

    val webViewInitializer: ArticleViewerComponentHolder = ArticleViewerComponentHolder(),

    val mobileAdsConfiguration: ArticleMobileAdsConfiguration,

    val loadingIndicatorProvider: LoadingIndicatorProvider,

    val articleViewerWebViewEventHandler: (ArticleViewerAction) -> Unit = {},

    val darkModeConfiguration: DarkModeConfiguration = DarkModeConfiguration(mapOf("appearance" to "dark"), true),
    val articleEnvironment: ArticleEnvironment = ArticleEnvironment.DEFAULT,
    val articleFavoriteRepository: Any? = null,
    val ageBandQueryValue: (()-> String),
    val sharingSignature: String = "",
    val googlePlayPageUrl: String = "",
    val articlePrivacyConfiguration: MarketingPrivacyConfig?,
    val enableWebViewDebug: Boolean = false
)
