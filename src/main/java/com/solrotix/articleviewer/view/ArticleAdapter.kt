/*
 * Shows a list of articles in a RecyclerView where each item view holds a web view.
 * onCreateViewHolder inflates an item and hands the holder the adapter's shared services.
 * onBindViewHolder forwards that holder's engine events, paired with the bound article, into
 * observerSubject, then loads the article URL once a dark-mode flag and a session id are both
 * known. onViewRecycled clears subscriptions and stops the page load. Outside code sets the public
 * fields directly.
 */
package com.solrotix.articleviewer.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mediaplayer.fullscreen.dmp.view.WarningEventSender
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.articleviewer.darkmode.DarkModeConfiguration
import com.solrotix.articleviewer.databinding.ArticleWebViewBinding
import com.solrotix.articleviewer.engine.ArticleScriptProvider
import com.solrotix.articleviewer.engine.ArticleViewerAction
import com.solrotix.articleviewer.engine.ArticleWebViewConfiguration
import com.solrotix.articleviewer.injection.ArticleEnvironment
import com.solrotix.articleviewer.injection.ArticleViewerComponentHolder
import com.solrotix.articleviewer.mobileads.ArticleMobileAdsConfiguration
import com.solrotix.articleviewer.repository.ArticleSessionRepository
import com.solrotix.fantasy.articles.AccessibilityUtils
import com.solrotix.fantasy.injection.glue.MarketingPrivacyConfig
import com.solrotix.fantasy.lm.football.R
import com.solrotix.model.article.ArticleData
import com.google.android.gms.ads.MobileAds
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Every constructor argument except callback is passed on to each ArticleViewHolder in
 * onCreateViewHolder.
 */
class ArticleAdapter(
    private val engine: ArticleWebViewConfiguration,
    private val adsTracker: AdvertisingIdService,
    private val activityHelper: ActivityHelper,
    private val courier: Courier,
    private val dssRepository: ArticleSessionRepository,
    private val paywallRepository: AccessibilityUtils,
    private val timeoutMillis: Long,
    internal val readySubject: BehaviorSubject<Boolean>,
    private val darkModeConfiguration: DarkModeConfiguration,
    private val callback: ArticleViewerComponentHolder,
    private val mobileAdsConfiguration: ArticleMobileAdsConfiguration,
    private val webViewClientFactory: (ArticleViewerAction) -> Unit,
    private val engineCache: ArticleScriptProvider,
    private val environment: ArticleEnvironment,
    private val ageBandQueryValue: () -> String,
    private val glueInjector: MarketingPrivacyConfig?
) : RecyclerView.Adapter<ArticleViewHolder>() {

    /**
     * getItemCount reads this list directly, so callers who change it must notify the adapter
     * before the RecyclerView sees the change.
     */
    @JvmField
    val articleDataList = ArrayList<ArticleData>()
    /**
     * As a PublishSubject, it gives subscribers only the events emitted after they subscribe;
     * every bound holder feeds it.
     */
    @JvmField
    val observerSubject: Subject<Pair<ArticleViewerAction, ArticleData>> = PublishSubject.create()
    /**
     * Read only when a holder is created, so a value set later does not reach holders that already
     * exist.
     */
    @JvmField
    var containerLayout: FrameLayout? = null
    /**
     * This same instance is handed to every holder the adapter creates.
     */
    @JvmField
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun getItemCount() = articleDataList.size

    /**
     * Clears subscriptions and stops the page load, so a recycled item neither keeps loading nor
     * goes on forwarding events before it is bound again.
     */
    override fun onViewRecycled(holder: ArticleViewHolder) {
        with (holder) {
            engine.run {
                compositeDisposable.clear()
                webView.stopLoading()
            }
            compositeDisposable.clear()
        }
    }

    override fun onBindViewHolder(viewHolder: ArticleViewHolder, position: Int) {
        val item = articleDataList[position]

        with (viewHolder) {
            // A holder bound again in place (a changed item) drops its previous bind's subscriptions.
            compositeDisposable.clear()
            val observer = observerSubject
            // Pass the engine's events for this article on to the shared observer
            val events = engine.eventSubject.hide()
                .map { action -> action to item }
            // Each event goes to this handler first, in doOnNext, and then on to the shared
            // observer; an error ends the stream and is forwarded to observer.onError.
            val handler = ArticleViewerSetup(viewHolder, item, observer)
            compositeDisposable.add(
                events
                    .doOnNext { handler(it) }
                    .subscribe(observer::onNext, observer::onError)
            )

            mobileAdsConfiguration.run {
                MobileAds.registerWebView(binding.webView)
            }

            val articleUrl = item.article?.url
            if (articleUrl != null) {
                val urlBuilder = ArticleUrlBuilder(viewHolder, articleUrl)
                // Waits until both sources have emitted, then builds a new URL each time either
                // one emits again, for example on every dark-mode toggle. It moves to the main
                // thread because WebView calls must run there.
                val loadObservable = Observable.combineLatest(
                    darkModeEnabled,
                    dssRepository.fetchSessionId().toObservable(),
                    { darkMode: Boolean, sessionId: String -> urlBuilder(darkMode, sessionId) }
                ).observeOn(AndroidSchedulers.mainThread())
                // The pair from urlBuilder is split into the URL and the session id for
                // engine.loadUrl; a failure from either source is reported through the courier.
                compositeDisposable.add(
                    loadObservable.subscribe(
                        { (url, sessionId) -> engine.loadUrl(url, sessionId) },
                        { error -> courier.send(ErrorEvent("Failed to load the article", error)) }
                    )
                )
            } else {
                // Without a URL nothing is loaded, but the event subscription above stays in
                // place.
                WarningEventSender.sendWarning(courier, "Article URL is null.")
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ArticleViewHolder {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.list_item_article_viewer, viewGroup, false)

        val binding = ArticleWebViewBinding.bind(v)

        // viewGroup.height is read at creation time, so it is 0 if the RecyclerView has not yet
        // been laid out.
        return ArticleViewHolder(
            binding,
            engine,
            adsTracker,
            activityHelper,
            containerLayout,
            courier,
            compositeDisposable,
            dssRepository,
            paywallRepository,
            timeoutMillis,
            readySubject,
            darkModeConfiguration,
            mobileAdsConfiguration,
            webViewClientFactory,
            engineCache,
            environment,
            viewGroup.height,
            ageBandQueryValue,
            glueInjector
        )
    }
}
