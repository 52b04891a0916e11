/*
 * Defines every action the article viewer can receive as one sealed hierarchy, so a `when` over an
 * action can be checked for exhaustiveness. Data-carrying actions are data classes and compare by
 * value. Actions without data are singletons, except Close, which is a plain class.
 */
package com.solrotix.articleviewer.engine

import android.webkit.WebResourceError
import android.webkit.WebView
import com.evtetec.player.data.MediaData
import com.solrotix.articleviewer.data.DeepLinkSource
import com.solrotix.model.article.ContentReaction
import com.solrotix.model.article.ExitModalData
import com.solrotix.model.article.MarketplaceData
import com.solrotix.model.article.ReactionState

sealed class ArticleViewerAction {
    /**
     * Unlike the object actions, each Close() call creates a new instance that compares by
     * identity, so two Close actions are never equal.
     */
    class Close : ArticleViewerAction()
    data class FetchFavoriteContributors(val callback: String) : ArticleViewerAction()
    data class LoadClubhouse(val uid: String) : ArticleViewerAction()
    data class LoadMarketplace(val data: MarketplaceData) : ArticleViewerAction()
    object Dismiss : ArticleViewerAction()
    object ClearCache : ArticleViewerAction()
    object Reload : ArticleViewerAction()
    data class Navigate(val deepLink: DeepLinkSource) : ArticleViewerAction()
    data class OpenEspnBet(val data: ExitModalData) : ArticleViewerAction()
    data class OpenUrl(val url: String) : ArticleViewerAction()
    data class PageLoadError(val error: WebResourceError) : ArticleViewerAction()
    data class PageLoaded(val url: String) : ArticleViewerAction()
    /**
     * The WebView is nullable, so handlers must accept a start event with no view.
     */
    data class PageStarted(val webView: WebView?) : ArticleViewerAction()
    object Retry : ArticleViewerAction()
    data class ScrollToAnchor(val anchor: String) : ArticleViewerAction()
    data class SetAppVersion(val methodName: String) : ArticleViewerAction()
    data class SetFavorite(val callback: String, val url: String) : ArticleViewerAction()
    data class SetViewportHeight(val methodName: String) : ArticleViewerAction()
    data class StartVideo(val mediaData: MediaData) : ArticleViewerAction()
    /**
     * Holds the mutable ArrayList it was given, so changes to that list after construction show
     * through this action.
     */
    data class StartVideos(val mediaDataList: ArrayList<MediaData>) : ArticleViewerAction()
    data class TrackLoginModal(val eventName: String) : ArticleViewerAction()
    data class ShowContentReaction(val title: String?, val reactions: List<ContentReaction>) : ArticleViewerAction()
    data class UpdateContentReactionState(val reactionState: ReactionState) : ArticleViewerAction()
    object Share2 : ArticleViewerAction()
}
