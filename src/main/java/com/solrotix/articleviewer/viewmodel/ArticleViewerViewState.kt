/*
 * Holds the article viewer's screen state as an immutable value that the view-state factory copies
 * or rebuilds for each result.
 */
package com.solrotix.articleviewer.viewmodel

import com.evtetec.mvi.MviViewState
import com.solrotix.model.article.ArticleData

data class ArticleViewerViewState(val loading: Boolean, val refresh: Boolean, val articleList: List<ArticleData>?, val isDarkModeEnabled: Boolean?, val orientation: Int) : MviViewState {
    /**
     * Leaves refresh false, dark mode unknown (null) and orientation 0.
     */
    constructor(loading: Boolean, articleList: List<ArticleData>?) : this(loading, false, articleList, null, 0)
}
