/*
 * Models the outcomes of article actions as one closed set of result types that implement
 * MviResult. Each case is either a singleton with no payload or a data class carrying the values
 * for that outcome, so equality and copying come from the data class itself.
 */
package com.solrotix.articleviewer.viewmodel

import android.content.res.Configuration
import android.webkit.WebView
import com.evtetec.mvi.MviResult
import com.evtetec.player.data.MediaData
import com.evtetec.share.Share
import com.solrotix.articleviewer.data.DeepLinkSource
import com.solrotix.model.article.ArticleData
import com.solrotix.model.article.ContentReaction
import com.solrotix.model.article.ExitModalData
import com.solrotix.model.article.MarketplaceData
import com.solrotix.model.article.ReactionState

/**
 * Being sealed, every subtype must be declared in this module, so a when over ArticleResult can be
 * exhaustive without an else branch.
 */
sealed class ArticleResult : MviResult {
    data class ConfigurationChanged(val configuration: Configuration) : ArticleResult()
    data class FetchFavoriteContributors(val callback: String) : ArticleResult()
    /**
     * The star projection leaves the element type unchecked, so readers of articles must cast each
     * element themselves.
     */
    data class Initialized(val articles: ArrayList<*>) : ArticleResult()
    data class LoadClubhouse(val uid: String) : ArticleResult()
    data class LoadMarketplace(val data: MarketplaceData) : ArticleResult()
    object Loading : ArticleResult()
    data class Navigate(val deepLink: DeepLinkSource, val articleData: ArticleData?) : ArticleResult()
    object NoOp : ArticleResult()
    data class OpenEspnBet(val data: ExitModalData) : ArticleResult()
    data class OpenExternalWebBrowser(val url: String) : ArticleResult()
    data class OpenSystemBrowser(val url: String) : ArticleResult()
    data class PageFinished(val type: String?) : ArticleResult()
    data class PageLoaded(val url: String) : ArticleResult()
    /**
     * Equality and hashCode of this case depend on the WebView's own equals, and a null webview is
     * allowed.
     */
    data class PageStarted(val webview: WebView?) : ArticleResult()
    object Refresh : ArticleResult()
    data class SetFavorite(val callback: String, val url: String) : ArticleResult()
    data class ShareArticle(val share: Share) : ArticleResult()
    data class ShowContentReaction(val title: String?, val reactions: List<ContentReaction>) : ArticleResult()
    data class StartVideo(
        val mediaData: MediaData,
        val adTag: String?,
        val sportName: String?,
        val adUnit: String?,
        val position: Int
    ) : ArticleResult()
    /**
     * Mirrors StartVideo but carries a list of media, with the ad and sport fields shared by every
     * item.
     */
    data class StartVideos(
        val mediaDataList: List<MediaData>,
        val adTag: String?,
        val sportName: String?,
        val adUnit: String?,
        val position: Int
    ) : ArticleResult()
    data class UpdateContentReactionState(val reactionState: ReactionState) : ArticleResult()
}
