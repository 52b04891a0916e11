/*
 * Provides the reaction view model and its three factories. The view model is obtained through a
 * ViewModelProvider keyed on the dialog fragment. The factory lambda therefore runs only when the
 * fragment's ViewModelStore holds no ContentReactionViewModel yet. Otherwise the stored instance
 * is returned, still holding the dependencies it was first built with, and the newly injected
 * factories and default state go unused.
 */
package com.evtetec.reactions.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.reactions.ReactionBottomSheetDialog
import com.evtetec.reactions.viewmodel.ContentReactionResultFactory
import com.evtetec.reactions.viewmodel.ContentReactionSideEffectFactory
import com.evtetec.reactions.viewmodel.ContentReactionViewModel
import com.evtetec.reactions.viewmodel.ContentReactionViewState
import com.evtetec.reactions.viewmodel.ContentReactionViewStateFactory
import kotlin.jvm.functions.Function2

class ContentReactionViewModelModule {
    /**
     * MviScope gives one lookup per scope. The underlying instance lives as long as the fragment's
     * ViewModelStore, which can be longer than the scope.
     */
    @MviScope
    fun provideContentReactionViewModel(
        fragment: ReactionBottomSheetDialog,
        resultFactory: ContentReactionResultFactory,
        viewStateFactory: ContentReactionViewStateFactory,
        sideEffectFactory: ContentReactionSideEffectFactory,
        defaultViewState: ContentReactionViewState,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER") exceptionHandler: Function2<String, Throwable, Unit>,
        breadCrumber: BreadCrumber
    ): ContentReactionViewModel =
        ViewModelProvider(
            fragment,
            ViewModelProviderFactoryBuilder()
                .add(
                    ContentReactionViewModel::class.java
                ) {
                    // The two-argument exception handler is narrowed to a one-argument callback by
                    // fixing the tag, so the view model passes only the throwable.
                    ContentReactionViewModel(
                        resultFactory,
                        viewStateFactory,
                        sideEffectFactory,
                        defaultViewState,
                        // Reports errors tagged with the view model's class
                        { throwable: Throwable ->
                            exceptionHandler(ContentReactionViewModel::class.java.simpleName, throwable)
                        },
                        breadCrumber
                    )
                }.build()
        ).get(ContentReactionViewModel::class.java)

    /**
     * Each factory is created fresh with no arguments on every injection. It matters only when the
     * view model is first built.
     */
    fun provideContentReactionResultFactory() = ContentReactionResultFactory()

    fun provideContentReactionViewStateFactory() = ContentReactionViewStateFactory()

    fun provideContentReactionSideEffectFactory() = ContentReactionSideEffectFactory()
}
