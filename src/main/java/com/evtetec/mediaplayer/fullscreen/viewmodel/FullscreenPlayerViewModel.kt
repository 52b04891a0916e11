/*
 * Wires the fullscreen player's result, view-state and side-effect factories into the shared MVI
 * view model, which starts from an empty FullscreenPlayerViewState with no containers and no
 * orientation request.
 */
package com.evtetec.mediaplayer.fullscreen.viewmodel

import com.evtetec.mediaplayer.fullscreen.view.FullscreenPlayerIntent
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
) {
}
