/*
 * Turns each article viewer intent into a stream of results for an MVI pipeline. Most intents map
 * straight to one result that carries the intent's data. Initialization, login, sharing and
 * article selection call the services and post events through the courier. Initialization emits
 * Loading and then the fetched articles, and also emits a Refresh for every emission of the
 * selected-article ids. Login runs the OneId flow, reports each stage and its outcome, then waits
 * for the DSS watch session to reach LOGIN before it may emit a Refresh.
 */
package com.solrotix.articleviewer.viewmodel

import com.evtetec.courier.Courier
import com.evtetec.extension.collections.dropUntil
import com.evtetec.mvi.MviResultFactory
import com.evtetec.telx.event.WarningEvent
import com.solrotix.articleviewer.ArticleService
import com.solrotix.articleviewer.data.ArticleDeepLink
import com.solrotix.articleviewer.data.OneIdEvent
import com.solrotix.articleviewer.data.WatchSessionState
import com.solrotix.articleviewer.event.ArticleShareEvent
import com.solrotix.articleviewer.repository.DssRepository
import com.solrotix.articleviewer.repository.OneIdRepository
import com.solrotix.articleviewer.view.ArticleViewerIntent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

class ArticleViewerResultFactory(
    private val articleService: ArticleService,
    private val courier: Courier,
    private val dssRepository: DssRepository,
    private val oneIdRepository: OneIdRepository
) : MviResultFactory<ArticleViewerIntent, ArticleViewerResult> {

    override fun create(intent: ArticleViewerIntent): Observable<ArticleViewerResult> {
        // The when is used as an expression with no else branch, so a new intent subtype must get
        // a branch here before the code compiles.
        return when (intent) {
            is ArticleViewerIntent.ArticleViewerInitialState ->
                createResultInitialize(intent.selectedArticleId, intent.articleIndexList, intent.adTag)
            is ArticleViewerIntent.ArticleUrlLoaded -> Observable.just(ArticleViewerResult.PageLoaded(intent.url))
            is ArticleViewerIntent.NoOpIntent -> Observable.just(ArticleViewerResult.NoOp)
            is ArticleViewerIntent.SetAdContext -> Observable.just(ArticleViewerResult.AdContextSet(intent.articleId, intent.adTag, intent.sportName))
            is ArticleViewerIntent.OpenInternalBrowser -> Observable.just(ArticleViewerResult.InternalBrowserOpened(intent.url))
            is ArticleViewerIntent.OpenSystemBrowser -> Observable.just(ArticleViewerResult.SystemBrowserOpened(intent.url))
            // LoginRequested is matched by equality, not by type, because it is a single object.
            ArticleViewerIntent.LoginRequested -> launchOneIdLogin()
            is ArticleViewerIntent.ShareArticle -> shareArticle(intent)
            is ArticleViewerIntent.ArticleSelected -> handleArticleSelection(intent)
            is ArticleViewerIntent.ShowReactions -> Observable.just(ArticleViewerResult.ReactionsLoaded(intent.title, intent.reactions))
            is ArticleViewerIntent.ReactionStateChanged -> Observable.just(ArticleViewerResult.ReactionStateUpdated(intent.reactionState))
            is ArticleViewerIntent.ConfigurationChanged -> Observable.just(ArticleViewerResult.ConfigurationUpdated(intent.configuration))
            is ArticleViewerIntent.WebviewStarted -> Observable.just(ArticleViewerResult.WebviewStartedResult(intent.webview))
        }
    }

    private fun createResultInitialize(
        selectedArticleId: String,
        articleIndexList: List<String>,
        adTag: String?
    ): Observable<ArticleViewerResult> {

        // Each fetched article is copied with the given adTag, so a null adTag also replaces any
        // adTag the article already had. Loading is emitted before the fetch result.
        val articleList = articleService.fetchArticles(selectArticlesFrom(articleIndexList, selectedArticleId))
            .map { articles -> ArticleViewerResult.ArticleListLoaded(articles.map { it.copy(adTag = adTag) }) as ArticleViewerResult }
            .toObservable()
            .startWith(ArticleViewerResult.Loading)

        // The emitted ids are ignored; each emission only asks the view to refresh.
        val articleId = dssRepository.selectedArticleIds().map { ArticleViewerResult.Refresh as ArticleViewerResult }

        // Both streams are merged, so a Refresh can arrive before ArticleListLoaded. The merged
        // stream stays open as long as the selected-ids stream does.
        return articleList.mergeWith(articleId)
    }

    private fun launchOneIdLogin(): Observable<ArticleViewerResult> {

        return oneIdRepository.login()
            .doOnSuccess {
                // Only a definite failure or success is reported, and loginEvent gets true only on
                // success.
                if (it == OneIdEvent.LoginFailed || it == OneIdEvent.LoginSucceeded)
                    courier.send(oneIdRepository.loginEvent(it == OneIdEvent.LoginSucceeded))
            }
            .flatMapMaybe {
                // An existing login ends the chain empty, so neither loginResult nor Refresh is
                // sent.
                if (it == OneIdEvent.AlreadyLoggedIn) {
                    courier.send(oneIdRepository.loggedInEvent())
                    Maybe.empty<WatchSessionState>()
                } else {
                    // Every other event waits for the first LOGIN watch state. If that stream
                    // completes without one, nothing is emitted.
                    dssRepository.watchSessionState().filter { state -> state == WatchSessionState.LOGIN }.firstElement()
                }
            }
            .flatMapObservable {
                // A Refresh is emitted only when the DSS session is logged in after the
                // OneId flow. A session that is still not logged in emits nothing.
                val isLoggedIn = dssRepository.isLoggedIn()
                // The DSS login result is reported whether it is true or false.
                courier.send(dssRepository.loginResult(isLoggedIn))
                if (isLoggedIn) Observable.just<ArticleViewerResult>(ArticleViewerResult.Refresh) else Observable.empty<ArticleViewerResult>()
            }
            .doOnSubscribe { courier.send(oneIdRepository.loginStarted()) }
            .doOnError { courier.send(oneIdRepository.loginError(it)) }
    }

    /**
     * fromAction runs only on subscription, so the share event is sent first and the result
     * follows it.
     */
    private fun shareArticle(intent: ArticleViewerIntent.ShareArticle): Observable<ArticleViewerResult> =
        Completable
            .fromAction { courier.send(ArticleShareEvent(intent.shareData)) }
            .andThen(Observable.just(ArticleViewerResult.ShareArticleResult(intent.share)))

    private fun handleArticleSelection(intent: ArticleViewerIntent.ArticleSelected): Observable<ArticleViewerResult> {

        val deepLink = intent.deepLink

        // Only a sign-in link whose url contains "showSignIn" starts the login. Any other link,
        // including other sign-in links, is passed on as a selection.
        return if (deepLink is ArticleDeepLink.SignInLink && deepLink.url.contains("showSignIn")) {
            launchOneIdLogin()
        } else {
            Observable.just(ArticleViewerResult.ArticleSelectedResult(deepLink, intent.articleData))
        }
    }

    // Articles from the selected one onward, or the whole list when the selected one is missing.
    private fun selectArticlesFrom(articles: List<String>, articleId: String): List<String> {
        val articlesFromSelection = articles.dropUntil(articleId)
        // An empty input list also lands here, which sends the warning and returns the empty list.
        if (articlesFromSelection.isEmpty()) {
            courier.send(WarningEvent("Selected article not found, returning full list of articles"))
        }
        return articlesFromSelection.ifEmpty { articles }
    }
}
