/*
 * Holds the saved-state registry key that ArticleView passes to its base view.
 */
package com.solrotix.articleviewer.view

object ArticleViewKeys {
    val savedStateKey = ArticleView::class.qualifiedName + ".savedState"
}
