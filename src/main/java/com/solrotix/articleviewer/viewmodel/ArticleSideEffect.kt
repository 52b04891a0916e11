/*
 * Defines the one-time actions the article view carries out, as opposed to state it keeps.
 * ArticleResultToSideEffectFactory builds each subclass by copying the fields of the ArticleResult
 * of the same name, so a field added here must be added there too.
 */
package com.solrotix.articleviewer.viewmodel

import android.webkit.WebView
import com.evtetec.mvi.MviSideEffect
import com.evtetec.player.data.MediaData
import com.evtetec.share.Share
import com.solrotix.articleviewer.data.DeepLinkSource
import com.solrotix.model.article.ArticleData
import com.solrotix.model.article.ContentReaction
import com.solrotix.model.article.ExitModalData
import com.solrotix.model.article.MarketplaceData
import com.solrotix.model.article.ReactionState

sealed class ArticleSideEffect : MviSideEffect {
    /**
     * articleData is nullable and is passed through unchanged from the intent, so the view must
     * handle a navigation with no article attached.
     */
    data class Navigate(val deepLink: DeepLinkSource, val articleData: ArticleData?) :
        ArticleSideEffect()
    /**
     * Carries a single item, while StartVideos carries a list; position is not range-checked
     * anywhere in this package.
     */
    data class StartVideo(
        val mediaData: MediaData,
        val adTag: String?,
        val sportName: String?,
        val adUnit: String?,
        val position: Int
    ) : ArticleSideEffect()
    data class StartVideos(
        val mediaDataList: List<MediaData>,
        val adTag: String?,
        val sportName: String?,
        val adUnit: String?,
        val position: Int
    ) : ArticleSideEffect()
    data class ShareArticle(val share: Share) : ArticleSideEffect()
    data class OpenExternalWebBrowser(val url: String) : ArticleSideEffect()
    /**
     * The url defaults to null, so OpenSystemBrowser() can be built with no address at all.
     */
    data class OpenSystemBrowser(val url: String? = null) : ArticleSideEffect()
    data class ShowContentReaction(val title: String?, val reactions: List<ContentReaction>) : ArticleSideEffect()
    data class UpdateContentReactionState(val reactionState: ReactionState) : ArticleSideEffect()
    data class OpenEspnBet(val data: ExitModalData) : ArticleSideEffect()
    data class LoadClubhouse(val uid: String) : ArticleSideEffect()
    data class LoadMarketplace(val data: MarketplaceData) : ArticleSideEffect()
    /**
     * Holds the WebView object itself, possibly null, rather than any data read from it.
     */
    data class PageStarted(val webview: WebView?) : ArticleSideEffect()
}
