/*
 * True only when the article exists and its url is neither null nor blank.
 */
package com.solrotix.fantasy.activity.browser.view

import com.solrotix.model.article.ArticleData

internal object ArticleHasUrl : (ArticleData) -> Boolean {
    override fun invoke(articleData: ArticleData): Boolean {
        return articleData.article?.url.isNullOrBlank().not()
    }
}
