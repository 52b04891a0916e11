/*
 * Holds articles in memory by id; addArticles stores them and fetchArticles returns those already
 * added.
 */
package com.solrotix.articleviewer

import com.evtetec.log.DevLog
import com.solrotix.model.article.ArticleData
import io.reactivex.Single

class ArticleService {
    private val articlesById = mutableMapOf<String, ArticleData>()

    fun fetchArticles(articles: List<String>): Single<List<ArticleData>> {
        // Keeps the requested order; unknown ids are logged and dropped, repeated ids repeat, and
        // the list is built at call time, not on subscribe.
        return articles.asSequence()
            .map { articleId ->
                articlesById[articleId].also { articleData ->
                    if (articleData == null) {
                        DevLog.debug("Article not found, article: $articleId")
                    }
                }
            }
            .filterNotNull() // filtering out those articles that could not be mapped
            .toList()
            .let { Single.just(it) }
    }

    fun addArticles(articleList: List<ArticleData>) {
        // A later article with the same id replaces the earlier one.
        articleList.forEach { article ->
            articlesById[article.id] = article
        }
    }
}
