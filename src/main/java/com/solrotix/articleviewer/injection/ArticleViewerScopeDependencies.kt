/*
 * Declares the MVI-scoped dependency holder for the article viewer, typed to its intent and view
 * state, together with the builder contract that creates it.
 */
package com.solrotix.articleviewer.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.inject.MviScope
import com.solrotix.articleviewer.view.ArticleViewerIntent
import com.solrotix.articleviewer.viewmodel.ArticleViewerViewState

/* Scoped dependencies of the article viewer MVI cycle. */
@MviScope
abstract class ArticleViewerScopeDependencies : AndroidMviCycleHostDependencies<ArticleViewerIntent, ArticleViewerViewState>() {
  interface Builder {
    /**
     * The fragment module is passed through this step before build() creates the holder, and both
     * steps return nullable types.
     */
    fun fragmentModule(fragmentModule: ArticleToolbarFragmentModule?): Builder?
    fun build(): ArticleViewerScopeDependencies?
  }
}
