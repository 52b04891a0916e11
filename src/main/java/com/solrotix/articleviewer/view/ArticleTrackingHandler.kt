/*
 * Ignores its Boolean argument. Each call pushes a Share2 action paired with the article onto the
 * shared observer, then sends an ArticleChangeEvent through the holder's courier.
 */
package com.solrotix.articleviewer.view

import com.solrotix.articleviewer.engine.ArticleViewerAction
import com.solrotix.articleviewer.event.ArticleChangeEvent
import com.solrotix.model.article.ArticleData
import io.reactivex.Observer

class ArticleTrackingHandler(private val emitter: Observer<Pair<ArticleViewerAction, ArticleData>>, private val articleData: ArticleData, private val holder: ArticleViewHolder) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        emitter.onNext(ArticleViewerAction.Share2 to articleData)
        // A missing headline or byline becomes an empty string, and premium counts only when it is
        // exactly true.
        holder.courier.send(
            ArticleChangeEvent(
                headline = articleData.article?.headline ?: "",
                storyId = articleData.id,
                premiumContent = articleData.premium == true,
                byline = articleData.tracking?.byline ?: ""
            )
        )
    }
}
