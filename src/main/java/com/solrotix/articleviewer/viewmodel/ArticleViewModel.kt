package com.solrotix.articleviewer.viewmodel

import com.evtetec.courier.Courier
import com.evtetec.extension.collections.dropUntil
import com.evtetec.mediaplayer.fullscreen.dmp.view.WarningEventSender
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviResult
import com.evtetec.mvi.MviResultFactory
import com.solrotix.articleviewer.ArticleCache
import com.solrotix.articleviewer.data.DeepLinkSource
import com.solrotix.articleviewer.repository.ArticleSessionRepository
import com.solrotix.articleviewer.repository.LoginRepository
import com.solrotix.articleviewer.view.ArticleViewerIntent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ArticleViewModel(
    private val articleSource: ArticleCache,
    private val courier: Courier,
    private val dssRepository: ArticleSessionRepository,
    private val oneIdRepository: LoginRepository
) : MviResultFactory {

    private val computationScheduler = Schedulers.computation()

    override fun create(intent: MviIntent): Observable<out MviResult> {
        // The cast throws ClassCastException for any other intent type, so only
        // ArticleViewerIntent may reach this factory.
        intent as ArticleViewerIntent
        return when (intent) {
            is ArticleViewerIntent.Initialize -> {
                val selectedArticleId = intent.selectedArticleId
                val allArticles = intent.articleIndexList
                val adTag = intent.adTag
                val adUnit = intent.adUnit

                // An empty result means the selected id gave no articles. Warn and fall back to
                // the whole list so the viewer is never left with nothing to show.
                val filteredArticles = allArticles.dropUntil(selectedArticleId).let {
                    if (it.isEmpty()) {
                        WarningEventSender.sendWarning(courier, "Selected article not found, returning full list of articles")
                        allArticles
                    } else {
                        it
                    }
                }

                // Loading is always emitted first. The session id is merged in, so SessionIdLoaded
                // may arrive before or after ArticlesLoaded, and the view state must accept either
                // order.
                articleSource.run(filteredArticles)
                    .map<ArticleResult> { ArticleResult.ArticlesLoaded(adTag, adUnit, it) }
                    .toObservable()
                    .startWith(ArticleResult.Loading)
                    .mergeWith(
                        dssRepository.fetchSessionId()
                            .map { ArticleResult.SessionIdLoaded(it)
                            }
                    )
            }
            is ArticleViewerIntent.PageLoaded -> Observable.just(ArticleResult.ArticleUrlChanged(intent.url))
            is ArticleViewerIntent.BackPressed2 -> Observable.just(ArticleResult.Failure)
            // RetryLoad is matched by equality, not `is`, because it is a single object.
            ArticleViewerIntent.RetryLoad -> Observable.just(ArticleResult.Reset2)
            is ArticleViewerIntent.StartVideo -> Observable.just(ArticleResult.Retry(
                intent.mediaData, intent.adTag, intent.sportName, intent.adUnit, intent.position
            ))
            is ArticleViewerIntent.StartVideos -> Observable.just(ArticleResult.Refresh(
                intent.adTag, intent.sportName, intent.position, intent.adUnit, intent.mediaDataList
            ))
            is ArticleViewerIntent.OpenExternalWebBrowser -> Observable.just(ArticleResult.Share2(intent.url))
            is ArticleViewerIntent.OpenSystemBrowser -> Observable.just(ArticleResult.Bookmark2())
            // Dismissing the exit modal starts the same sign-in flow as a "showSignIn" deep link.
            ArticleViewerIntent.DismissExitModal -> loadSignInState()
            is ArticleViewerIntent.ShareArticle -> {
                // addArticleEvent runs on subscription, before Scroll is emitted. If it throws,
                // the error goes downstream and no Scroll is sent.
                Completable
                    .fromAction { addArticleEvent(intent, this) }
                    .andThen(Observable.just(ArticleResult.Scroll(intent.share)))
            }
            is ArticleViewerIntent.Navigate -> {
                val deepLink = intent.deepLink
                val articleData = intent.articleData
                when (deepLink) {
                    is DeepLinkSource.DeepLinkUrl ->
                        if (deepLink.linkUrl.contains("showSignIn")) {
                            loadSignInState()
                        } else {
                            Observable.just(ArticleResult.Click(deepLink, articleData))
                        }
                    else ->
                        Observable.just(ArticleResult.Click(deepLink, articleData))
                }
            }
            is ArticleViewerIntent.ShowContentReaction -> Observable.just(ArticleResult.Dismiss(
                intent.title, intent.reactions
            ))
            is ArticleViewerIntent.UpdateContentReactionState -> Observable.just(ArticleResult.Navigate(
                intent.reactionState
            ))
            is ArticleViewerIntent.SetFavorite ->
                Observable.just(ArticleResult.Close(data = intent.callback))
            is ArticleViewerIntent.LoadMarketplace ->
                Observable.just(ArticleResult.Back(intent.data))
            is ArticleViewerIntent.ConfigurationChanged2 ->
                Observable.just(ArticleResult.ConfigurationChanged2(intent.configuration))
            is ArticleViewerIntent.PageStarted ->
                Observable.just(ArticleResult.Select(intent.webview))
            is ArticleViewerIntent.PageFinished ->
                Observable.just(ArticleResult.SectionSelected(intent.type))
            is ArticleViewerIntent.OpenEspnBet ->
                Observable.just(ArticleResult.Visibility(intent.data, intent.value))
            is ArticleViewerIntent.LoadClubhouse -> Observable.just(ArticleResult.Open(intent.uid))
            is ArticleViewerIntent.FetchFavoriteContributors -> Observable.just(ArticleResult.Empty(intent.callback))
        }
    }

    // Runs the sign-in flow; any error is reported as a Failure result.
    private fun loadSignInState(): Observable<ArticleResult> {
        // launchLogin fires as soon as the chain is subscribed, before fetchDssData emits.
        // onErrorReturnItem turns an error at any step into one Failure and then completes.
        return oneIdRepository.fetchDssData()
            .flatMapObservable { oneIdRepository.createLaunchLoginEvent() }
            .doOnSubscribe { oneIdRepository.launchLogin() }
            .flatMap<ArticleResult> { dssRepository.fetchSessionId().map { ArticleResult.SessionIdLoaded(it) } }
            .onErrorReturnItem(ArticleResult.Failure)
    }
}
