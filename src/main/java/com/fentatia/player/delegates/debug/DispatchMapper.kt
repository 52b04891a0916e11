/*
 * Maps one argument by selector: 0 asks DebugOverlayDelegate whether an audio delta is
 * significant, 1 fetches a stored config for a version string, and any other value turns an
 * ArticleView's first visible item into a share intent.
 */
package com.fentatia.player.delegates.debug

import com.evtetec.libconfigservice.preference.ConfigPreferenceHandler
import com.evtetec.share.Share
import com.solrotix.articleviewer.view.ArticleView
import com.solrotix.articleviewer.view.ArticleViewerIntent

class DispatchMapper(val target: Any, val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when(selector) {
        0 -> DebugOverlayDelegate.isAudioDeltaSignificant(target as DebugOverlayDelegate, p1 as Double)
        1 -> ConfigPreferenceHandler.storedConfigForVersion(target as ConfigPreferenceHandler, p1 as String)
        else -> {
            val articleView = target as ArticleView
            // Share the article at the first visible position, if it has anything to share.
            val position = articleView.recyclerViewLayoutManager.findFirstVisibleItemPosition()
                .takeIf { it != -1 }
            val data = position?.let { articleView.adapter.items[it] }
            // The link tries the action's shareUrl, then its url, then the article url, then an
            // empty string; the pair keeps the article id first.
            val shareContent = data?.let { articleData ->
                articleData.article?.let { article ->
                    article.share?.let { share ->
                        val linkUrl = share.link?.action?.let { it.shareUrl ?: it.url }
                            ?: article.url
                            ?: ""
                        articleData.id to Share(share.text, share.text, linkUrl = linkUrl)
                    }
                }
            }?.takeIf { (_, share) -> !share.text.isNullOrBlank() || share.linkUrl.isNotBlank() }
            if (shareContent != null) {
                ArticleViewerIntent.ShareArticle(shareContent.second, shareContent.first)
            } else {
                // Reached when no item is visible, the item has no article or share, or both share
                // text and link are blank.
                ArticleViewerIntent.ShareUnavailable
            }
        }
    }
}
