package com.solrotix.image.selector.viewmodel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.MviResultFactory
import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.mvi.MviViewStateFactory
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.solrotix.image.selector.view.SelectorIntent

/**
 * Binds the generic MVI view model to this feature's intent, result and state types; errorFunction
 * turns stream errors into a result.
 */
class ImageSelectorViewModel(
    mviResultFactory: MviResultFactory,
    mviViewStateFactory: MviViewStateFactory,
    initialViewState: ImageSelectorViewState,
    mviSideEffectFactory: MviSideEffectFactory,
    errorFunction: (Throwable) -> ImageSelectorResult,
    breadCrumber: BreadCrumber,
) : AndroidMviViewModel<SelectorIntent, ImageSelectorResult, ImageSelectorViewState>(
    mviResultFactory,
    mviViewStateFactory,
    initialViewState,
    mviSideEffectFactory,
    errorFunction,
    breadCrumber
)
