package com.solrotix.fantasy.articleviewer.data

data class FantasyArticleData(
    var id: Long = -1,
    var articles: ArrayList<ArticleItem> = ArrayList(),
    var analytics: Analytics?
) {
    /**
     * Copies values from each item's nested article and tracking objects onto flat fields of the
     * item itself; nulls pass through as null.
     */
    fun setArticleData() {
        for (articleItem in articles) {
            val article = articleItem?.article
            articleItem?.articleWebUrl = article?.url
            // The everscroll pager opens each page at the item's browser URL and shows its headline
            articleItem?.browserUrl = article?.url
            articleItem?.headline = article?.headline
            articleItem?.contentByline = article?.byline
            articleItem?.placement = articleItem?.articlePosition
            articleItem?.trackingByLine = articleItem?.tracking?.byline
            articleItem?.contentId = articleItem?.id
        }
    }
}
