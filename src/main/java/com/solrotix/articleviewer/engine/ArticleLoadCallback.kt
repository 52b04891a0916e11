package com.solrotix.articleviewer.engine

import com.evtetec.courier.Courier
import com.solrotix.articleviewer.data.DeepLinkSource
import com.solrotix.model.article.ArticleData

interface ArticleLoadCallback {
    /**
     * @param deepLinkSource - Source or trigger behind the requested article.
     * @param requestedArticleData - Instance of ArticleData for the requested article.
     * @param courier - Instance of Courier that should be used to send events.
     */
    fun loadArticle(deepLinkSource: DeepLinkSource, requestedArticleData: ArticleData?, courier: Courier)
}
