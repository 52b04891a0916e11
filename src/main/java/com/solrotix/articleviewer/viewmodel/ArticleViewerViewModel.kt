package com.solrotix.articleviewer.viewmodel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.MviResultFactory
import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.mvi.MviViewState
import com.evtetec.mvi.MviViewStateFactory
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.solrotix.articleviewer.view.ArticleViewerIntent
import kotlin.jvm.functions.Function1

/**
 * Binds the generic MVI view model to article intents, results and view state; all behaviour comes
 * from the injected factories, action map and bread crumber.
 */
class ArticleViewerViewModel(
    resultFactory: MviResultFactory,
    viewStateFactory: MviViewStateFactory,
    initialState: MviViewState,
    sideEffectFactory: MviSideEffectFactory,
    actionMap: Function1<*, *>,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<ArticleViewerIntent, ArticleResult, ArticleViewerViewState>(
    resultFactory,
    viewStateFactory,
    initialState,
    sideEffectFactory,
    actionMap,
    breadCrumber
)
