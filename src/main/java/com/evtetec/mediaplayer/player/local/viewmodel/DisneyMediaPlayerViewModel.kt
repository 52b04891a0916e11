/*
 * Wires the player's result, view-state and side-effect factories, default state, exception
 * handler and breadcrumb logger into the shared MVI view model base. The side-effect factory goes
 * after the default state in the base call.
 */
package com.evtetec.mediaplayer.player.local.viewmodel

import com.evtetec.mediaplayer.player.local.view.DisneyMediaPlayerIntent
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber

class DisneyMediaPlayerViewModel(
        resultFactory: DisneyMediaPlayerResultFactory,
        viewStateFactory: DisneyMediaPlayerViewStateFactory,
        sideEffectFactory: DisneyMediaPlayerSideEffectFactory,
        defaultViewState: DisneyMediaPlayerViewState,
        exceptionHandler: (Throwable) -> Unit,
        breadCrumber: BreadCrumber
) : AndroidMviViewModel<DisneyMediaPlayerIntent, DisneyMediaPlayerResult, DisneyMediaPlayerViewState>(
        resultFactory,
        viewStateFactory,
        defaultViewState,
        sideEffectFactory,
        exceptionHandler,
        breadCrumber
)
