/*
 * Keeps articles in insertion order, keyed by id; adding an article whose id is already present
 * replaces the stored one.
 */
package com.solrotix.articleviewer

import com.solrotix.model.article.ArticleData
import java.util.LinkedHashMap

/**
 *  Caches articles by their id.
 */
class ArticleCache {
    @JvmField
    val articlesById = LinkedHashMap<String?, ArticleData>()

    fun addArticles(articleList: List<ArticleData>) {
        articleList.forEach { articleData ->
            articlesById[articleData.id] = articleData
        }
    }
}
