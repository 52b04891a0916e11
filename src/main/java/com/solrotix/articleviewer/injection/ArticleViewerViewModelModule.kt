/*
 * Supplies the pieces of an MVI article viewer screen: three factories and a view model held per
 * fragment. The view model provider takes the factories, a default state, an exception handler and
 * a breadcrumber, so the result and view-state factories must be resolvable first.
 */
package com.solrotix.articleviewer.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.telx.dependencyinjection.CourierNode
import com.solrotix.articleviewer.ArticleService
import com.solrotix.articleviewer.repository.DssRepository
import com.solrotix.articleviewer.repository.OneIdRepository
import com.solrotix.articleviewer.viewmodel.ArticleViewState
import com.solrotix.articleviewer.viewmodel.ArticleViewerResultFactory
import com.solrotix.articleviewer.viewmodel.ArticleViewerSideEffectFactory
import com.solrotix.articleviewer.viewmodel.ArticleViewerViewModel
import com.solrotix.articleviewer.viewmodel.ArticleViewerViewStateFactory

class ArticleViewerViewModelModule {

    /**
     * A new factory is built on each call, with no arguments.
     */
    fun provideSideEffectFactory() = ArticleViewerSideEffectFactory()

    @MviScope
    fun provideViewModel(
        fragment: Fragment,
        resultFactory: ArticleViewerResultFactory,
        viewStateFactory: ArticleViewerViewStateFactory,
        sideEffectFactory: ArticleViewerSideEffectFactory,
        defaultViewState: ArticleViewState,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber,
    ): ArticleViewerViewModel {
        // ViewModelProvider keyed on the fragment returns the view model already stored for it, so
        // the lambda runs only on the first request. Later calls keep that instance, and the
        // arguments passed then are not used.
        return ViewModelProvider(
            fragment,
            ViewModelProviderFactoryBuilder()
                .add(
                    ArticleViewerViewModel::class.java,
                    { ArticleViewerViewModel(resultFactory, viewStateFactory, sideEffectFactory, defaultViewState, { exceptionHandler(ArticleViewerViewModel::class.java.name, it) }, breadCrumber) },
                ).build(),
        ).get(ArticleViewerViewModel::class.java)
    }

    /**
     * The courier is picked by its node name, "COURIER_ARTICLE_VIEWER".
     */
    fun provideResultFactory(
        articleService: ArticleService,
        @CourierNode("COURIER_ARTICLE_VIEWER") courier: Courier,
        dssRepository: DssRepository,
        oneIdRepository: OneIdRepository,
    ) = ArticleViewerResultFactory(
        articleService,
        courier,
        dssRepository,
        oneIdRepository,
    )

    fun provideViewStateFactory() = ArticleViewerViewStateFactory()
}
