/*
 * Turns each ArticleViewerIntent into an Observable of ArticleResult values for the MVI loop. Most
 * intents become one result through Observable.just, with their fields copied across. Initialize,
 * ShareArticle, DismissExitModal and sign-in deep links do work first. Initialize filters the
 * intent's id list, looks the ids up in the shared ArticleCache and merges in a session id fetch
 * that yields Refresh. The sign-in path sends a launch event through courier, fetches login data
 * and then a session id, and ends in Refresh or, on any error, NoOp.
 */
package com.solrotix.articleviewer.viewmodel

import com.evtetec.courier.Courier
import com.evtetec.extension.collections.dropUntil
import com.evtetec.mediaplayer.fullscreen.dmp.view.WarningEventSender
import com.evtetec.mvi.MviResultFactory
import com.solrotix.articleviewer.ArticleCache
import com.solrotix.articleviewer.data.DeepLinkSource
import com.solrotix.articleviewer.repository.ArticleSessionRepository
import com.solrotix.articleviewer.repository.LoginRepository
import com.solrotix.articleviewer.view.ArticleViewerIntent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ArticleViewModel(
    private val articleSource: ArticleCache,
    @JvmField val courier: Courier,
    private val dssRepository: ArticleSessionRepository,
    private val oneIdRepository: LoginRepository
) : MviResultFactory<ArticleViewerIntent, ArticleResult> {

    private val computationScheduler = Schedulers.computation()

    /**
     * The when is an expression with no else branch, so the compiler needs a branch for every
     * intent type, and a new intent must be mapped here. Work written outside the Rx operators
     * runs at once inside create, not on subscription. This covers the Initialize filtering, the
     * warning and the cache lookup passed to Single.just.
     */
    override fun create(intent: ArticleViewerIntent): Observable<ArticleResult> {
        return when (intent) {
            is ArticleViewerIntent.Initialize -> {
                // adTag and adUnit from the intent are later copied into every article, replacing
                // whatever values those articles held.
                val selectedArticleId = intent.selectedArticleId
                val allArticles = intent.articleIndexList
                val adTag = intent.adTag
                val adUnit = intent.adUnit

                // An empty result from dropUntil is treated as the selected id being absent. A
                // warning goes to courier and the whole list is used instead, so the viewer still
                // gets every article.
                val filteredArticles = allArticles.dropUntil(selectedArticleId).let {
                    if (it.isEmpty()) {
                        WarningEventSender.sendWarning(courier, "Selected article not found, returning full list of articles")
                        allArticles
                    } else {
                        it
                    }
                }

                // Loading is always emitted first. The session id fetch is merged in, so the Refresh
                // it brings may arrive before or after Initialized, and the view state must accept
                // either order.
                // Ids missing from the cache are dropped; the rest keep the list's order.
                Single.just(filteredArticles.mapNotNull { articleSource.articlesById[it] })
                    .map<ArticleResult> { articles -> ArticleResult.Initialized(ArrayList(articles.map { it.copy(adTag = adTag, adUnit = adUnit) })) }
                    .toObservable()
                    .startWith(ArticleResult.Loading)
                    .mergeWith(
                        dssRepository.fetchSessionId()
                            .map<ArticleResult> { ArticleResult.Refresh }
                            .toObservable()
                    )
            }
            is ArticleViewerIntent.PageLoaded -> Observable.just(ArticleResult.PageLoaded(intent.url))
            // BackPressed yields NoOp, and the side effect factory returns null for NoOp, so
            // nothing happens in the view.
            ArticleViewerIntent.BackPressed -> Observable.just(ArticleResult.NoOp)
            // RetryLoad emits Refresh at once, without the session id fetch that produces Refresh
            // in Initialize and in the sign-in flow.
            ArticleViewerIntent.RetryLoad -> Observable.just(ArticleResult.Refresh)
            is ArticleViewerIntent.StartVideo -> Observable.just(ArticleResult.StartVideo(
                intent.mediaData, intent.adTag, intent.sportName, intent.adUnit, intent.position
            ))
            is ArticleViewerIntent.StartVideos -> Observable.just(ArticleResult.StartVideos(
                intent.mediaDataList, intent.adTag, intent.sportName, intent.adUnit, intent.position
            ))
            is ArticleViewerIntent.OpenExternalWebBrowser -> Observable.just(ArticleResult.OpenExternalWebBrowser(intent.url))
            is ArticleViewerIntent.OpenSystemBrowser -> Observable.just(ArticleResult.OpenSystemBrowser(intent.url))
            // Dismissing the exit modal starts the same sign-in flow as a showSignIn deep link.
            ArticleViewerIntent.DismissExitModal -> loadSignInState()
            is ArticleViewerIntent.ShareArticle -> {
                // The share event is sent on subscription, before ShareArticle is emitted. If it
                // throws, the error goes downstream and no ShareArticle is sent.
                Completable
                    .fromAction(ArticleEventRunnable(this, intent))
                    .andThen(Observable.just(ArticleResult.ShareArticle(intent.share)))
            }
            is ArticleViewerIntent.Navigate -> {
                val deepLink = intent.deepLink
                val articleData = intent.articleData
                // Only DeepLinkUrl is inspected. A url containing the exact, case-sensitive text
                // showSignIn anywhere, for example in its query, starts sign-in instead of
                // navigating. Every other url and every other deep link type emits Navigate.
                when (deepLink) {
                    is DeepLinkSource.DeepLinkUrl ->
                        if (deepLink.url.contains("showSignIn")) {
                            // On this path articleData is dropped and no Navigate is emitted. The
                            // stream gives Refresh after a successful login fetch, or NoOp if any
                            // step fails.
                            loadSignInState()
                        } else {
                            Observable.just(ArticleResult.Navigate(deepLink, articleData))
                        }
                    else ->
                        Observable.just(ArticleResult.Navigate(deepLink, articleData))
                }
            }
            is ArticleViewerIntent.ShowContentReaction -> Observable.just(ArticleResult.ShowContentReaction(
                intent.title, intent.reactions
            ))
            is ArticleViewerIntent.UpdateContentReactionState -> Observable.just(ArticleResult.UpdateContentReactionState(
                intent.reactionState
            ))
            is ArticleViewerIntent.SetFavorite ->
                Observable.just(ArticleResult.SetFavorite(intent.callback, intent.url))
            is ArticleViewerIntent.LoadMarketplace ->
                Observable.just(ArticleResult.LoadMarketplace(intent.data))
            is ArticleViewerIntent.ConfigurationChanged ->
                Observable.just(ArticleResult.ConfigurationChanged(intent.configuration))
            is ArticleViewerIntent.PageStarted ->
                Observable.just(ArticleResult.PageStarted(intent.webview))
            is ArticleViewerIntent.PageFinished ->
                Observable.just(ArticleResult.PageFinished(intent.type))
            is ArticleViewerIntent.OpenEspnBet ->
                Observable.just(ArticleResult.OpenEspnBet(intent.data))
            is ArticleViewerIntent.LoadClubhouse -> Observable.just(ArticleResult.LoadClubhouse(intent.uid))
            is ArticleViewerIntent.FetchFavoriteContributors -> Observable.just(ArticleResult.FetchFavoriteContributors(intent.callback))
        }
    }

    // Runs the sign-in flow; any error is reported as a NoOp result.
    private fun loadSignInState(): Observable<ArticleResult> {
        // The launch event is sent as soon as the chain is subscribed, before fetchDssData emits.
        // onErrorReturnItem turns an error at any step into one NoOp and then completes.
        return oneIdRepository.fetchDssData()
            .doOnSubscribe { courier.send(oneIdRepository.createLaunchLoginEvent()) }
            .flatMapObservable { dssRepository.fetchSessionId().map<ArticleResult> { ArticleResult.Refresh }.toObservable() }
            .onErrorReturnItem(ArticleResult.NoOp)
    }
}
