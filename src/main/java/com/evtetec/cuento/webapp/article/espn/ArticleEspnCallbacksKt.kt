/*
 * Command name that ArticleEspnCallbacks matches and that the module declares as supported.
 */
package com.evtetec.cuento.webapp.article.espn

const val COMMAND_OPEN_ARTICLE_ESPN = "openArticleEspn"
