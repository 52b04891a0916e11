/*
 * Turns an article response into a main-screen intent. It takes the first content header, adds
 * referrer query parameters to its article URL, converts the header to article data and loads that
 * data into the viewer settings. It then returns an ArticleResponseAction; with no header, it
 * returns LaunchIntent.
 */
package com.solrotix.fantasy.injection

import android.net.Uri
import com.melrolio.fantasyservice.articles.model.EspnArticleResponse
import com.solrotix.android.extensions.appendNonBlankParams
import com.solrotix.fantasy.activity.main.view.MainViewIntent

class ArticleResponseMapper(
    private val articleSource: ArticleDeepLinkHandler,
    private val articleId: String,
    private val tag: String,
) : (EspnArticleResponse) -> MainViewIntent {
    override fun invoke(response: EspnArticleResponse): MainViewIntent {
        return response.content.firstOrNull()?.let { header ->
            header.article?.let { article ->
                val url = Uri.parse(article.url)
                val queryParameters = articleSource.standardQueryParameters
                val defaultParameter = queryParameters.defaultParameter
                // Starts from the primary and secondary pairs. If both share a key, the
                // secondary's value wins.
                val fantasyReferrer = mutableMapOf(queryParameters.primaryParameter, queryParameters.secondaryParameter)
                val queryParameterNames = url.queryParameterNames
                // Parameters already present on the article URL are left untouched
                if (defaultParameter.first !in queryParameterNames) {
                    fantasyReferrer[defaultParameter.first] = defaultParameter.second
                }
                // A URL that already has a partial parameter keeps its own value; otherwise
                // partial=article is added.
                if ("partial" !in queryParameterNames) {
                    fantasyReferrer["partial"] = "article"
                }
                val builder = url.buildUpon()
                builder.appendNonBlankParams(fantasyReferrer)
                val fullQueryUrl = builder.build().toString()
                // A header without an article still yields article data through the elvis below,
                // just with a null URL, rather than falling back to LaunchIntent.
                header.toArticleData(articleId, fullQueryUrl)
            } ?: header.toArticleData(articleId, null)
        }?.also { articleData ->
            articleSource.articleViewerSettings.loadData(listOf(articleData))
        }?.let {
            // The viewer settings already hold the one-item list at this point; the intent carries
            // only that item's id.
            MainViewIntent.ArticleResponseAction(
                articleUrl = articleId,
                headerId = listOf(it.id),
                tag = tag
            )
        } ?: MainViewIntent.LaunchIntent
    }
}
