/*
 * Supplies the ArticleViewerViewModel scoped to a fragment through the AndroidX ViewModelProvider.
 * It pulls every collaborator from its providers and hands them to ArticleViewModelBuilder. It
 * then registers that builder for the ArticleViewerViewModel class in a
 * ViewModelProviderFactoryBuilder and asks the fragment's ViewModelProvider for the instance. The
 * view model therefore lives in the fragment's ViewModelStore, not in this provider.
 */
package com.solrotix.articleviewer.injection

import androidx.lifecycle.ViewModelProvider

import com.evtetec.dependencyinjection.AndroidMviModule_ProvideViewModelErrorHandlerFactory
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.solrotix.articleviewer.viewmodel.ArticleResultToSideEffectFactory
import com.solrotix.articleviewer.viewmodel.ArticleViewModel
import com.solrotix.articleviewer.viewmodel.ArticleViewerViewModel
import com.solrotix.articleviewer.viewmodel.ArticleViewerViewState
import com.solrotix.articleviewer.viewmodel.ArticleViewerViewStateFactory

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Provides the [ArticleViewerViewModel] bound to the fragment.
 */
internal class ArticleViewModelProvider constructor(
        private val viewerModule: ArticleViewerModule,
        private val fragmentProvider: Provider<androidx.fragment.app.Fragment>,
        private val resultFactoryProvider: Provider<ArticleViewModel>,
        private val viewStateFactoryProvider: Provider<ArticleViewerViewStateFactory>,
        private val sideEffectFactoryProvider: Provider<ArticleResultToSideEffectFactory>,
        private val defaultViewStateProvider: Provider<ArticleViewerViewState>,
        private val exceptionHandlerProvider: AndroidMviModule_ProvideViewModelErrorHandlerFactory<*, *, *, *>,
        private val breadCrumberProvider: Provider<BreadCrumber>
) : Factory<ArticleViewerViewModel> {
    override fun get(): ArticleViewerViewModel {
        val fragment = fragmentProvider.get()
        val resultFactory = resultFactoryProvider.get()
        val viewStateFactory = viewStateFactoryProvider.get()
        val sideEffectFactory = sideEffectFactoryProvider.get()
        val defaultViewState = defaultViewStateProvider.get()
        // The error-handler factory is typed with star projections, so its result is passed on
        // without its type arguments being known here.
        val exceptionHandler = exceptionHandlerProvider.get()
        val breadCrumber = breadCrumberProvider.get()
        val createViewModel = ArticleViewModelBuilder(resultFactory,
                viewStateFactory,
                sideEffectFactory,
                defaultViewState,
                breadCrumber,
                exceptionHandler)
        val providerFactory = ViewModelProviderFactoryBuilder()
                .add(ArticleViewerViewModel::class.java, createViewModel)
                .build()
        // ViewModelProvider consults the factory only when the fragment's store has no
        // ArticleViewerViewModel yet. Later gets on the same fragment therefore return the stored
        // instance, even though every provider above is still called each time.
        val viewModel = ViewModelProvider(fragment, providerFactory).get(ArticleViewerViewModel::class.java)
        // The result passes through Preconditions.checkNotNullFromProvides before being returned,
        // as in ArticleFragmentComponentProvider.
        Preconditions.checkNotNullFromProvides(viewModel)
        return viewModel
    }
}
