package com.solrotix.articleviewer.viewmodel

import android.net.Uri
import com.evtetec.extensions.getDarkModeEnabled
import com.evtetec.mvi.MviResult
import com.evtetec.mvi.MviViewState
import com.evtetec.mvi.MviViewStateFactory

class ArticleViewerViewStateFactory : MviViewStateFactory {
    override fun create(state: MviViewState, result: MviResult): MviViewState {
        // Both casts throw ClassCastException if given another state or result type.
        val prevState = state as ArticleViewerViewState
        return when (val articleResult = result as ArticleResult) {
            is ArticleResult.Loading -> {
                ArticleViewerViewState(loading = true, null)
            }

            is ArticleResult.ArticlesLoaded -> {
                // Articles arriving does not end loading; that waits for a URL change or section
                // selection.
                ArticleViewerViewState(loading = true, articleList = articleResult.articles)
            }

            is ArticleResult.ArticleUrlChanged -> {
                // Loading continues only while the first article's URL path differs from the new URL's path
                val articleUrl = prevState.articleList?.firstOrNull()?.article?.url
                // Only meaningful while loading; a missing or blank first-article URL also stops
                // loading. Example: "/story/1?a" vs "/story/1" share a path, so loading ends.
                val isUrlHasChanged = if (prevState.loading) articleUrl != null && articleUrl.isNotBlank() && Uri.parse(articleResult.url).path != Uri.parse(articleUrl).path else false
                ArticleViewerViewState(isUrlHasChanged, prevState.articleList)
            }

            is ArticleResult.SectionSelected -> {
                // Selecting the story section keeps the state as is, so an in-progress load
                // continues.
                if (articleResult.section.equals("Story", ignoreCase = true)) {
                    prevState
                } else {
                    prevState.copy(loading = false)
                }
            }

            ArticleResult.Reset -> prevState.copy(refresh = true)
            is ArticleResult.ConfigurationChanged -> {
                // Loading is set true when orientation is unchanged and false on rotation; the
                // stored orientation starts at 0.
                prevState.copy(
                    loading = articleResult.configuration.orientation == prevState.orientation,
                    isDarkModeEnabled = articleResult.configuration.getDarkModeEnabled(),
                    orientation = articleResult.configuration.orientation
                )
            }

            is ArticleResult.Failure,
            is ArticleResult.Retry,
            is ArticleResult.Refresh,
            is ArticleResult.Share,
            is ArticleResult.Bookmark,
            is ArticleResult.Scroll,
            is ArticleResult.Click,
            is ArticleResult.Dismiss,
            is ArticleResult.Close,
            is ArticleResult.Open,
            is ArticleResult.Back,
            is ArticleResult.Navigate,
            is ArticleResult.Select,
            is ArticleResult.Visibility,
            is ArticleResult.Empty -> {

                // These results leave the view state untouched.
                prevState
            }
        }
    }
}
