/*
 * Receives each parsed article request that ArticleEspnBrain forwards.
 */
package com.evtetec.cuento.webapp.article.espn

import com.evtetec.cuento.webapp.article.espn.models.ArticleEspnResponse

interface WebAppArticleEspnHandler {

    fun openArticle(articleResponse: ArticleEspnResponse)

}
