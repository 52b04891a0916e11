package com.solrotix.articleviewer.viewmodel

import com.evtetec.mvi.MviResult
import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.mvi.MviViewState

/**
 * Maps the results that need a single action in the view to side effects. Both view states are
 * cast but not read.
 */
class ArticleResultToSideEffectFactory : MviSideEffectFactory {

    override fun create(
        result: MviResult,
        currentViewState: MviViewState,
        nextViewState: MviViewState
    ): MviSideEffect? {
        // These casts throw if another result or state type is passed, so this factory is tied to
        // ArticleResult and ArticleViewerViewState.
        result as ArticleResult
        currentViewState as ArticleViewerViewState
        nextViewState as ArticleViewerViewState

        // Results not listed here, such as Loading, ArticlesLoaded, SessionIdLoaded and Failure,
        // give null, meaning no side effect.
        return when(result) {
            is ArticleResult.Retry -> ArticleSideEffect.StartVideo(
                result.mediaData, result.adTag, result.sportName, result.adUnit, result.position
            )
            is ArticleResult.Refresh -> ArticleSideEffect.StartVideos(
                result.mediaDataList, result.adTag, result.sportName, result.adUnit, result.position
            )
            is ArticleResult.Share2 -> ArticleSideEffect.OpenExternalWebBrowser(result.url)
            is ArticleResult.Bookmark2 -> ArticleSideEffect.OpenSystemBrowser()
            is ArticleResult.Scroll -> ArticleSideEffect.ShareArticle(result.share)
            is ArticleResult.Click -> ArticleSideEffect.Navigate(result.deepLink, result.articleData)
            is ArticleResult.Dismiss -> ArticleSideEffect.ShowContentReaction(result.title, result.reactions)
            is ArticleResult.Navigate -> ArticleSideEffect.UpdateContentReactionState(result.reactionState)
            is ArticleResult.Close -> ArticleSideEffect.OpenEspnBet(result.data)
            is ArticleResult.Open -> ArticleSideEffect.LoadClubhouse(result.uid)
            is ArticleResult.Back -> ArticleSideEffect.LoadMarketplace(result.data)
            is ArticleResult.Select -> ArticleSideEffect.PageStarted(result.webview)
            else -> null
        }
    }
}
