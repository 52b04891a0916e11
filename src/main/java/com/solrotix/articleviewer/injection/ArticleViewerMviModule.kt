/*
 * Dagger module that ties the article viewer's intent, view state, view and view model types into
 * AndroidMviModule and also implements the initial-intent source interface. Its one declared
 * method delegates to MviCycleConnectInitialIntentSourceFactory, passing the module itself, the
 * ViewModelStoreOwner and the starting intent. It returns the resulting Observable of
 * ArticleViewerIntent unchanged, so the timing of the first intent is decided by that factory.
 */
package com.solrotix.articleviewer.injection

import androidx.lifecycle.ViewModelStoreOwner

import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.MviCycleConnectInitialIntentSourceFactory
import com.evtetec.mvi.MviIntent
import com.solrotix.articleviewer.view.ArticleView
import com.solrotix.articleviewer.view.ArticleViewerIntent
import com.solrotix.articleviewer.viewmodel.ArticleViewerViewModel
import com.solrotix.articleviewer.viewmodel.ArticleViewerViewState

import io.reactivex.Observable

@Suppress("UNUSED")
/**
 * Dagger Module for the Article Viewer
 */
class ArticleViewerMviModule : AndroidMviModule<ArticleViewerIntent, ArticleViewerViewState, ArticleView, ArticleViewerViewModel>(),
    AndroidMviCycleInitialIntentSourceModule<ArticleViewerIntent> {
    /**
     * The initial intent (the Initialize intent built from the fragment's arguments) is sent once
     * the MVI cycle connects.
     */
    override fun provideInitialIntentSource(viewModelStoreOwner: ViewModelStoreOwner, intent: ArticleViewerIntent): Observable<ArticleViewerIntent> =
        MviCycleConnectInitialIntentSourceFactory.createMviCycleConnectInitialIntentSource(this,
            viewModelStoreOwner,
            intent)
}
