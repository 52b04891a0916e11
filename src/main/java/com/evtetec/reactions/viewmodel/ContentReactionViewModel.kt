/*
 * Passes the reaction factories, default state, exception handler and BreadCrumber to the shared
 * Android MVI view model and adds no behavior of its own.
 */
package com.evtetec.reactions.viewmodel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.reactions.view.ContentReactionIntent

/**
 * The three type arguments fix intents, results and states, so each factory passed in must use
 * these same types.
 */
class ContentReactionViewModel(
    resultFactory: ContentReactionResultFactory,
    viewStateFactory: ContentReactionViewStateFactory,
    sideEffectFactory: ContentReactionSideEffectFactory,
    defaultViewState: ContentReactionViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<ContentReactionIntent, ContentReactionResult, ContentReactionViewState>(
    resultFactory = resultFactory,
    viewStateFactory = viewStateFactory,
    defaultViewState = defaultViewState,
    sideEffectFactory = sideEffectFactory,
    exceptionHandler = exceptionHandler,
    breadCrumber = breadCrumber
)
