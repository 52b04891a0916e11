/*
 * RecyclerView adapter that shows each ArticleData on a page holding a web view. Binding routes
 * the holder's page events, through mapper and forwarder objects built for that article, into one
 * shared serialized relay. It then resets the holder's web state, subscribes it to merged state
 * and callback events, and loads the article URL, which may be tagged with an ad block query
 * parameter. Recycling clears those subscriptions and stops loading. Holders are created with the
 * adapter's collaborators, the current frameLayout and the adapter-wide disposables.
 */
package com.solrotix.articleviewer.view

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.ads.AdService
import com.evtetec.courier.Courier
import com.evtetec.extensions.appendQueryParameters
import com.evtetec.mvi.view.helper.activity.ActivityHelper
import com.evtetec.paywall.CookieUtils
import com.solrotix.articleviewer.R
import com.solrotix.model.article.ArticleData
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import kotlin.Pair
import unnamed.ArticleEventForwarder
import unnamed.ArticleEventMapper
import unnamed.ArticleWebEngine
import unnamed.ArticleWebStateConsumer
import unnamed.ArticleWebStateSource
import unnamed.ErrorLogger
import unnamed.PageEvent
import unnamed.SafeObserver

/**
 * Adapter showing one article per page, each in its own web view.
 *
 * @property webEngine           The WebView engine.
 * @property adService           The Ad service.
 * @property activityHelper      The activity helper.
 * @property courier             The courier for consuming and emitting messages.
 * @property stringProvider      The nullable string providing function.
 */
class ArticleViewerAdapter constructor(
    private val webEngine: ArticleWebEngine,
    private val adService: AdService,
    private val activityHelper: ActivityHelper,
    private val courier: Courier,
    private val stringProvider: () -> String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions index straight into this list, so getArticle or a bind with an out-of-range
     * position throws.
     */
    private val articles = mutableListOf<ArticleData>()

    /**
     * Read only when a holder is created, so setting it later affects only holders created
     * afterwards.
     */
    var frameLayout: FrameLayout? = null

    /**
     * Serialized so that events pushed from many holders' streams, some of them throttled on the
     * computation scheduler, reach subscribers one at a time.
     */
    private val selectionRelay: Subject<Pair<PageEvent, ArticleData>> =
        PublishSubject.create<Pair<PageEvent, ArticleData>>().toSerialized()

    /**
     * Handed to every holder at creation, so all holders share this one container.
     */
    private val disposables = CompositeDisposable()

    fun getArticle(index: Int): ArticleData = articles[index]

    /**
     * Returns the current number of articles in the collection.
     */
    override fun getItemCount(): Int = articles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val articleHolder = holder as ArticleViewHolder
        val data = articles[position]
        val observer = selectionRelay
        // hide() keeps downstream code from reaching the holder's relay directly. The subscription
        // goes into the holder's disposables so that onViewRecycled can end it.
        val subscription = articleHolder.webState.pageEventRelay.hide()
            .map(ArticleEventMapper(data))
            .doAfterNext(ArticleEventForwarder(articleHolder, data, observer))
            .subscribeWith(SafeObserver(observer))
        articleHolder.disposables.add(subscription as Disposable)

        var url = data.article?.url
        if (url != null) {
            CookieUtils.setInsiderMigrationCookie(url, articleHolder.stringProvider())
            val webState = articleHolder.webState
            val providedValue = articleHolder.stringProvider()
            // The ad block flag is only appended when the provider returns a non-blank value.
            if (url.isNotEmpty() && !providedValue.isNullOrBlank()) {
                url = Uri.parse(url).buildUpon()
                    .appendQueryParameters(mapOf("_adblock" to "true"))
                    .build()
                    .toString()
            }
            // Ends any page subscription left from an earlier bind of this holder before the new
            // one is added, and halts a load that may still be running.
            webState.disposables.clear()
            webState.webView.stopLoading()
            webState.pageLoaded = false
            val stateEvents = Observable.create(ArticleWebStateSource(webState))
            val callbackHandler = webState.callbackHandler
            // Events from eventsSubject pass unthrottled. From throttledEventsSubject only the
            // first event in each 1000 ms window passes, timed on the computation scheduler.
            val callbackEvents: Observable<PageEvent> = callbackHandler.eventsSubject
                .mergeWith(
                    callbackHandler.throttledEventsSubject
                        .throttleFirst(1000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                )
            // An error from either merged stream is passed on to pageEventRelay.onError instead of
            // going to ArticleWebStateConsumer.
            val pageSubscription = stateEvents.mergeWith(callbackEvents)
                .subscribe(
                    ArticleWebStateConsumer(webState),
                    Consumer<Throwable>(webState.pageEventRelay::onError)
                )
            webState.disposables.add(pageSubscription)
            // Loading starts only after the new subscription is stored, so events from this load
            // reach it.
            webState.webView.loadUrl(url)
        } else {
            // In this case no page is loaded and the web state is not reset, but the page-event
            // subscription made above stays active.
            ErrorLogger.log("Article URL is null.", articleHolder.errorHandler)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return ArticleViewHolder(
            inflater.inflate(R.layout.list_item_article_viewer, parent, false),
            webEngine,
            adService,
            activityHelper,
            frameLayout,
            courier,
            disposables,
            stringProvider
        )
    }

    /**
     * Repeats the cleanup done at the start of binding and also ends the page-event subscription.
     * The adapter-wide disposables are left untouched here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val articleHolder = holder as ArticleViewHolder
        val webState = articleHolder.webState
        webState.disposables.clear()
        webState.webView.stopLoading()
        articleHolder.disposables.clear()
    }
}
