/*
 * Wires the article viewer's MVI pieces into the shared base view model: the result factory, the
 * view-state factory, the initial state, the side-effect factory, an error handler and the bread
 * crumber, with no behavior added here.
 */
package com.solrotix.articleviewer.viewmodel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.MviResultFactory
import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.mvi.MviViewStateFactory
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.solrotix.articleviewer.view.ArticleViewerIntent

/**
 * Each constructor argument goes to AndroidMviViewModel unchanged and in the same order, so this
 * order must keep matching the base constructor.
 */
class ArticleViewerViewModel(
    resultFactory: MviResultFactory<ArticleViewerIntent, ArticleResult>,
    viewStateFactory: MviViewStateFactory<ArticleResult, ArticleViewerViewState>,
    initialState: ArticleViewerViewState,
    sideEffectFactory: MviSideEffectFactory<ArticleResult, ArticleViewerViewState>,
    actionMap: (Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<ArticleViewerIntent, ArticleResult, ArticleViewerViewState>(
    resultFactory,
    viewStateFactory,
    initialState,
    sideEffectFactory,
    actionMap,
    breadCrumber
)
