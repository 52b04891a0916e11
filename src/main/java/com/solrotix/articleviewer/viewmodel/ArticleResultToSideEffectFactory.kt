package com.solrotix.articleviewer.viewmodel

import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.MviSideEffectFactory

/**
 * Maps the results that need a single action in the view to side effects. Both view states are
 * passed but not read.
 */
class ArticleResultToSideEffectFactory : MviSideEffectFactory<ArticleResult, ArticleViewerViewState> {

    override fun create(
        result: ArticleResult,
        currentViewState: ArticleViewerViewState,
        nextViewState: ArticleViewerViewState
    ): MviSideEffect? {
        // Results not listed here, such as Loading, Initialized, Refresh and NoOp, give null,
        // meaning no side effect.
        return when(result) {
            is ArticleResult.StartVideo -> ArticleSideEffect.StartVideo(
                result.mediaData, result.adTag, result.sportName, result.adUnit, result.position
            )
            is ArticleResult.StartVideos -> ArticleSideEffect.StartVideos(
                result.mediaDataList, result.adTag, result.sportName, result.adUnit, result.position
            )
            is ArticleResult.OpenExternalWebBrowser -> ArticleSideEffect.OpenExternalWebBrowser(result.url)
            is ArticleResult.OpenSystemBrowser -> ArticleSideEffect.OpenSystemBrowser(result.url)
            is ArticleResult.ShareArticle -> ArticleSideEffect.ShareArticle(result.share)
            is ArticleResult.Navigate -> ArticleSideEffect.Navigate(result.deepLink, result.articleData)
            is ArticleResult.ShowContentReaction -> ArticleSideEffect.ShowContentReaction(result.title, result.reactions)
            is ArticleResult.UpdateContentReactionState -> ArticleSideEffect.UpdateContentReactionState(result.reactionState)
            is ArticleResult.OpenEspnBet -> ArticleSideEffect.OpenEspnBet(result.data)
            is ArticleResult.LoadClubhouse -> ArticleSideEffect.LoadClubhouse(result.uid)
            is ArticleResult.LoadMarketplace -> ArticleSideEffect.LoadMarketplace(result.data)
            is ArticleResult.PageStarted -> ArticleSideEffect.PageStarted(result.webview)
            else -> null
        }
    }
}
