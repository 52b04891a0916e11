/*
 * Reduces each ArticleResult and the current ArticleViewerViewState into the next state. Loading
 * and Initialized build a fresh state with loading on. Page, refresh and configuration results
 * copy the current state with changed flags. All other results return the current state unchanged.
 */
package com.solrotix.articleviewer.viewmodel

import android.net.Uri
import com.evtetec.extensions.getDarkModeEnabled
import com.evtetec.mvi.MviViewStateFactory
import com.solrotix.model.article.ArticleData

class ArticleViewerViewStateFactory : MviViewStateFactory<ArticleResult, ArticleViewerViewState> {
    override fun create(currentViewState: ArticleViewerViewState, result: ArticleResult): ArticleViewerViewState {
        val prevState = currentViewState
        return when (val articleResult = result) {
            is ArticleResult.Loading -> {
                // Drops the article list and, through the short constructor, also resets refresh,
                // dark mode and orientation.
                ArticleViewerViewState(loading = true, null)
            }

            is ArticleResult.Initialized -> {
                // Each article is cast with as, so an element that is not ArticleData throws
                // ClassCastException here.
                ArticleViewerViewState(loading = true, articleList = articleResult.articles.map { it as ArticleData })
            }

            is ArticleResult.PageLoaded -> {
                // Loading continues only while the first article's URL path differs from the new URL's path
                val articleUrl = prevState.articleList?.firstOrNull()?.article?.url
                // Stays true only if loading was on and the old first article has a non-blank URL
                // whose path differs from the loaded page's; e.g. /story/1 then /story/2 keeps
                // loading, while a matching path ends it.
                val isUrlHasChanged = if (prevState.loading) articleUrl != null && articleUrl.isNotBlank() && Uri.parse(articleResult.url).path != Uri.parse(articleUrl).path else false
                prevState.copy(loading = isUrlHasChanged, refresh = false)
            }

            is ArticleResult.PageFinished -> {
                // Finishing a story page keeps the state as is, so an in-progress load
                // continues.
                if (articleResult.type.equals("Story", ignoreCase = true)) {
                    prevState
                } else {
                    // Any non-story type ends loading; the match ignores case, so "STORY" also
                    // keeps the state.
                    prevState.copy(loading = false)
                }
            }

            // Refresh stays true until a PageLoaded, Loading or Initialized result clears it.
            ArticleResult.Refresh -> prevState.copy(refresh = true)
            is ArticleResult.ConfigurationChanged -> {
                // Loading turns on only when the orientation is unchanged; e.g. stored 1 and new 2
                // gives false.
                prevState.copy(
                    loading = articleResult.configuration.orientation == prevState.orientation,
                    isDarkModeEnabled = articleResult.configuration.getDarkModeEnabled(),
                    orientation = articleResult.configuration.orientation
                )
            }

            is ArticleResult.NoOp,
            is ArticleResult.StartVideo,
            is ArticleResult.StartVideos,
            is ArticleResult.OpenExternalWebBrowser,
            is ArticleResult.OpenSystemBrowser,
            is ArticleResult.ShareArticle,
            is ArticleResult.Navigate,
            is ArticleResult.ShowContentReaction,
            is ArticleResult.OpenEspnBet,
            is ArticleResult.LoadClubhouse,
            is ArticleResult.LoadMarketplace,
            is ArticleResult.UpdateContentReactionState,
            is ArticleResult.PageStarted,
            is ArticleResult.SetFavorite,
            is ArticleResult.FetchFavoriteContributors -> {

                // These results leave the screen as it is, so the same instance is returned.
                prevState
            }
        }
    }
}
