/*
 * Wires the error-screen pieces into AndroidMviViewModel with the shared ErrorStateCombiner,
 * forwarding every injected collaborator to the base class.
 */
package com.solrotix.fantasy.fragment.error.viewmodel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber
import unnamed.ErrorAction
import unnamed.ErrorActionProcessor
import unnamed.ErrorIntent
import unnamed.ErrorIntentProcessor
import unnamed.ErrorReducer
import unnamed.ErrorResultProcessor
import unnamed.ErrorResult
import unnamed.ErrorState

/**
 * Unlike the other view models here, this one takes its starting state from the caller. Arguments
 * are positional, so initialState must stay fourth and the combiner fifth.
 */
class ErrorViewModel(
    intentProcessor: ErrorIntentProcessor,
    actionProcessor: ErrorActionProcessor,
    reducer: ErrorReducer,
    resultProcessor: ErrorResultProcessor,
    initialState: ErrorState,
    onError: (it: Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<ErrorIntent, ErrorAction, ErrorResult, ErrorState>(
    intentProcessor,
    actionProcessor,
    reducer,
    initialState,
    ErrorStateCombiner.instance,
    resultProcessor,
    onError,
    breadCrumber
)
