/*
 * Passes the cast result factory, view state factory, default state, side effect factory,
 * exception handler and bread crumber to the base MVI view model. The base is typed to take
 * ChromecastIntents and ChromecastResults and produce ChromecastViewStates. This class adds no
 * logic of its own.
 */
package com.evtetec.mediaplayer.player.cast.viewmodel

import com.evtetec.mediaplayer.player.cast.view.ChromecastIntent
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber

class ChromecastViewModel(
  resultFactory: ChromecastResultFactory,
  viewStateFactory: ChromecastViewStateFactory,
  defaultViewState: ChromecastViewState,
  sideEffectFactory: ChromecastSideEffectFactory,
  exceptionHandler: (Throwable) -> Unit,
  breadCrumber: BreadCrumber
) : AndroidMviViewModel<ChromecastIntent, ChromecastResult, ChromecastViewState>(
  resultFactory = resultFactory,
  viewStateFactory = viewStateFactory,
  defaultViewState = defaultViewState,
  sideEffectFactory = sideEffectFactory,
  exceptionHandler = exceptionHandler,
  breadCrumber = breadCrumber
)
