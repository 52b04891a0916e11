/*
 * Builds the fullscreen player's view model by passing its result, view-state and side-effect
 * factories to the shared MVI base. It starts from a default FullscreenPlayerViewState and hands
 * the exception handler and bread crumber through unchanged.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.viewmodel

import com.evtetec.mediaplayer.fullscreen.btmp.view.FullscreenPlayerIntent
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber

class FullscreenPlayerViewModel(
    resultFactory: FullscreenPlayerResultFactory,
    viewStateFactory: FullscreenPlayerViewStateFactory,
    sideEffectFactory: FullscreenPlayerSideEffectFactory,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<FullscreenPlayerIntent, FullscreenPlayerResult, FullscreenPlayerViewState>(
    resultFactory,
    viewStateFactory,
    FullscreenPlayerViewState(),
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
