/*
 * Carries the article handler that the module passes into ArticleEspnBrain.
 */
package com.evtetec.cuento.webapp.article.espn.injection

import com.evtetec.cuento.webapp.article.espn.WebAppArticleEspnHandler

data class WebAppArticleEspnDependencies(val articleHandler: WebAppArticleEspnHandler)
