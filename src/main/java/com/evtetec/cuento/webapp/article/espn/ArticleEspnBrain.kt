/*
 * Passes each article request parsed by ArticleEspnCallbacks straight to the injected
 * WebAppArticleEspnHandler, with no state or checks of its own.
 */
package com.evtetec.cuento.webapp.article.espn

import com.evtetec.cuento.webapp.article.espn.models.ArticleEspnResponse
import com.evtetec.webapp.core.engine.brains.WebAppBrain

class ArticleEspnBrain(private val articleHandler: WebAppArticleEspnHandler) : WebAppBrain() {

    fun openArticleEspn(articleResponse: ArticleEspnResponse) = articleHandler.openArticle(articleResponse)

}
