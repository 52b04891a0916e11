package com.solrotix.articleviewer.data

/**
 * View states of the article viewer: idle, loading, ready, error and empty.
 */
sealed class ArticleViewState {
    /**
     * Each state is a singleton, so states compare by identity and carry no data.
     */
    object ArticleStateIdle : ArticleViewState()
    object ArticleStateLoading : ArticleViewState()
    object ArticleStateReady : ArticleViewState()
    object ArticleStateError : ArticleViewState()
    object ArticleStateEmpty : ArticleViewState()
}
