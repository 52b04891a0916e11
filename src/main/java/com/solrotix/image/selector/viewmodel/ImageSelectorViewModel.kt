package com.solrotix.image.selector.viewmodel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.MviResultFactory
import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.mvi.MviViewStateFactory
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.solrotix.image.selector.view.SelectorIntent

/**
 * Binds the generic MVI view model to this feature's intent, result and state types;
 * exceptionHandler receives the errors of the stream.
 */
class ImageSelectorViewModel(
    mviResultFactory: MviResultFactory<in SelectorIntent, ImageSelectorResult>,
    mviViewStateFactory: MviViewStateFactory<in ImageSelectorResult, ImageSelectorViewState>,
    initialViewState: ImageSelectorViewState,
    mviSideEffectFactory: MviSideEffectFactory<in ImageSelectorResult, in ImageSelectorViewState>,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadCrumber,
) : AndroidMviViewModel<SelectorIntent, ImageSelectorResult, ImageSelectorViewState>(
    mviResultFactory,
    mviViewStateFactory,
    initialViewState,
    mviSideEffectFactory,
    exceptionHandler,
    breadCrumber
)
