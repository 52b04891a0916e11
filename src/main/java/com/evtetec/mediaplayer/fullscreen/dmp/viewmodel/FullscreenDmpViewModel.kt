/*
 * Wires the fullscreen result, view state and side effect factories into the shared MVI view model
 * base, starting from a default FullscreenDmpViewState.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.viewmodel

import com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpIntent
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber

/**
 * The exception handler and breadCrumber are passed straight to the base class, which adds no
 * behaviour here.
 */
class FullscreenDmpViewModel(
  resultFactory: FullscreenDmpResultFactory,
  viewStateFactory: FullscreenDmpViewStateFactory,
  sideEffectFactory: FullscreenDmpSideEffectFactory,
  exceptionHandler: (Throwable) -> Unit,
  breadCrumber: BreadCrumber
) : AndroidMviViewModel<FullscreenDmpIntent, FullscreenDmpResult, FullscreenDmpViewState>(
  resultFactory = resultFactory,
  viewStateFactory = viewStateFactory,
  defaultViewState = FullscreenDmpViewState(),
  sideEffectFactory = sideEffectFactory,
  exceptionHandler = exceptionHandler,
  breadCrumber = breadCrumber
)
