/*
 * Wires the DMP result, view-state and side-effect factories, the default state, the exception
 * handler and the breadcrumber into the generic MVI view model. The constructor only forwards
 * them.
 */
package com.evtetec.mediaplayer.player.dmp.viewmodel

import com.evtetec.mediaplayer.player.dmp.view.DmpIntent
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber

class DmpViewModel(
    defaultViewState: DmpViewState,
    resultFactory: DmpResultFactory,
    viewStateFactory: DmpViewStateFactory,
    sideEffectFactory: DmpSideEffectFactory,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<DmpIntent, DmpResult, DmpViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
