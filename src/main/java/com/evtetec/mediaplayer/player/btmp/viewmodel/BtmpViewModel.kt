/*
 * Plugs the result, view-state and side-effect factories, default state, exception handler and
 * bread crumber into the generic MVI base view model, adding no behaviour of its own.
 */
package com.evtetec.mediaplayer.player.btmp.viewmodel

import com.evtetec.mediaplayer.player.btmp.view.BtmpIntent
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber

class BtmpViewModel(
    resultFactory: BtmpResultFactory,
    viewStateFactory: BtmpViewStateFactory,
    sideEffectFactory: BtmpSideEffectFactory,
    defaultViewState: BtmpViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<BtmpIntent, BtmpResult, BtmpViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
