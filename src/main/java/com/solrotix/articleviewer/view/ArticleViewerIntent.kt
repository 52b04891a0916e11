/*
 * Declares the closed set of messages the article viewer accepts, each an MviIntent. Because the
 * class is sealed, a when over it can be exhaustive, so adding a subclass requires every such when
 * to handle it; cases without a payload are objects, and the rest are data classes that compare by
 * their fields.
 */
package com.solrotix.articleviewer.view

import android.content.res.Configuration
import android.webkit.WebView
import com.evtetec.mvi.MviIntent
import com.evtetec.player.data.MediaData
import com.evtetec.share.Share
import com.solrotix.articleviewer.data.DeepLinkSource
import com.solrotix.model.article.ArticleData
import com.solrotix.model.article.ContentReaction
import com.solrotix.model.article.ExitModalData
import com.solrotix.model.article.MarketplaceData
import com.solrotix.model.article.ReactionState

sealed class ArticleViewerIntent : MviIntent{
    data class OpenEspnBet(val data: ExitModalData) : ArticleViewerIntent()
    data class OpenExternalWebBrowser(val url : String) : ArticleViewerIntent()
    data class FetchFavoriteContributors(val callback: String): ArticleViewerIntent()
    data class SetFavorite(val callback: String, val url: String): ArticleViewerIntent()
    data class LoadClubhouse(val uid: String): ArticleViewerIntent()
    data class LoadMarketplace(val data: MarketplaceData): ArticleViewerIntent()
    data class OpenSystemBrowser(val url: String) : ArticleViewerIntent()
    data class Navigate(val deepLink: DeepLinkSource, val articleData: ArticleData?) : ArticleViewerIntent()
    /**
     * Pairs the selected id with the whole id list; nothing here checks that the id appears in the
     * list, and both ad fields may be null.
     */
    data class Initialize(
        val selectedArticleId: String,
        val articleIndexList: List<String>,
        val adTag: String?,
        val adUnit: String?
    ) : ArticleViewerIntent()

    /**
     * A singleton, so every retry request is the same instance and equal to every other.
     */
    object RetryLoad : ArticleViewerIntent()
    data class ShareArticle(val articleId: String?, val share: Share) : ArticleViewerIntent()
    data class PageLoaded(val url: String) : ArticleViewerIntent()
    data class PageStarted(val webview: WebView?) : ArticleViewerIntent()
    data class PageFinished(val type: String?) : ArticleViewerIntent()
    data class UpdateContentReactionState(val reactionState: ReactionState) : ArticleViewerIntent()
    data class ShowContentReaction(val title: String?, val reactions: List<ContentReaction>) : ArticleViewerIntent()
    data class ConfigurationChanged(val configuration: Configuration) : ArticleViewerIntent()
    object BackPressed : ArticleViewerIntent()
    object DismissExitModal : ArticleViewerIntent()
    /**
     * Single-item form of StartVideos with the same ad and sport fields; position has no range
     * check here.
     */
    data class StartVideo(
        val mediaData: MediaData,
        val adTag: String?,
        val sportName: String?,
        val adUnit: String?,
        val position: Int) : ArticleViewerIntent()

    /**
     * Takes a mutable ArrayList, so equality compares its current elements, and changing the list
     * after creation changes that result.
     */
    data class StartVideos(
        val mediaDataList: ArrayList<MediaData>,
        val adTag: String?,
        val sportName: String?,
        val adUnit: String?,
        val position: Int) : ArticleViewerIntent()


}
