/*
 * Holds the web view for one article in a RecyclerView, along with the collaborators that other
 * article classes read from it. These are the courier, the session and paywall repositories, the
 * dark-mode, ad and environment settings, the age-band supplier and the optional privacy config.
 * It also builds the web engine that drives the view.
 */
package com.solrotix.articleviewer.view

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.solrotix.articleviewer.darkmode.DarkModeConfiguration
import com.solrotix.articleviewer.databinding.ArticleWebViewBinding
import com.solrotix.articleviewer.engine.ArticleScriptProvider
import com.solrotix.articleviewer.engine.ArticleViewerAction
import com.solrotix.articleviewer.engine.ArticleWebEngine
import com.solrotix.articleviewer.engine.ArticleWebViewConfiguration
import com.solrotix.articleviewer.injection.ArticleEnvironment
import com.solrotix.articleviewer.mobileads.ArticleMobileAdsConfiguration
import com.solrotix.articleviewer.repository.ArticleSessionRepository
import com.solrotix.fantasy.articles.AccessibilityUtils
import com.solrotix.fantasy.injection.glue.MarketingPrivacyConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Parameters without val, such as configuration, adService and timeoutMs, are only passed to the
 * engine and are not kept as properties.
 */
class ArticleViewHolder(
    binding: ArticleWebViewBinding,
    configuration: ArticleWebViewConfiguration,
    adService: AdvertisingIdService,
    activityHelper: ActivityHelper,
    layout: FrameLayout?,
    val courier: Courier,
    parentCompositeDisposable: CompositeDisposable,
    val articleDssRepository: ArticleSessionRepository,
    val paywallRepository: AccessibilityUtils,
    timeoutMs: Long,
    val darkModeEnabled: BehaviorSubject<Boolean>,
    val darkModeConfiguration: DarkModeConfiguration,
    val mobileAdsConfiguration: ArticleMobileAdsConfiguration,
    articleViewerWebViewEventHandler: (ArticleViewerAction) -> Unit,
    val articleScriptProvider: ArticleScriptProvider,
    val articleEnvironment: ArticleEnvironment,
    appVersion: Int,
    val ageBandQueryValue: () -> String?,
    val privacyGlue: MarketingPrivacyConfig?
) : RecyclerView.ViewHolder(binding.rootView) {
    /**
     * Exposed so that ArticleUrlBuilder, ArticleActionHandler and ArticleViewerSetup can reach the
     * web view and its container.
     */
    val binding: ArticleWebViewBinding = binding
    /**
     * Each holder gets its own container, which is registered with the parent. Disposing the
     * parent also disposes subscriptions added here, such as the scroll tracking, while clearing
     * this container leaves the parent untouched.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable().also { disposable ->
        parentCompositeDisposable.add(disposable)
    }

    /**
     * The engine is built when the holder is created, and shares the holder's web view, courier
     * and paywall repository; the last argument reads the current session id.
     */
    val engine = ArticleWebEngine(
        binding.webView,
        configuration,
        adService,
        activityHelper,
        layout,
        courier,
        timeoutMs,
        appVersion,
        articleViewerWebViewEventHandler,
        paywallRepository,
        articleDssRepository::getSessionId
    )
}
