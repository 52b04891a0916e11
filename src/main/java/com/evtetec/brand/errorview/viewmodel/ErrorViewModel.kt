/*
 * Wires the error screen's result, view-state and side-effect factories into AndroidMviViewModel,
 * with the exception handler and bread crumber, and adds no behaviour of its own.
 */
package com.evtetec.brand.errorview.viewmodel

import com.evtetec.brand.errorview.view.ErrorIntent
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber

/**
 * The base constructor takes defaultViewState before sideEffectFactory, so the arguments are
 * reordered here.
 */
class ErrorViewModel(resultFactory: ErrorResultFactory, viewStateFactory: ErrorViewStateFactory, sideEffectFactory: ErrorSideEffectFactory, defaultViewState: ErrorViewState, exceptionHandler: (Throwable) -> Unit, breadCrumber: BreadCrumber) :
        AndroidMviViewModel<ErrorIntent, ErrorResult, ErrorViewState>(resultFactory, viewStateFactory, defaultViewState, sideEffectFactory, exceptionHandler, breadCrumber)
