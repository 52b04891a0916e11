package com.solrotix.espnwebview.viewmodel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.MviResultFactory
import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.mvi.MviViewState
import com.evtetec.mvi.MviViewStateFactory
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.solrotix.espnwebview.view.EspnWebViewIntent

class EspnWebViewModel(
    resultFactory: MviResultFactory,
    viewStateFactory: MviViewStateFactory,
    initialState: MviViewState?,
    sideEffectFactory: MviSideEffectFactory,
    exceptionHandler: (Throwable) -> Unit,
    observer: BreadCrumber?
) :
    AndroidMviViewModel<EspnWebViewIntent, EspnWebViewResult, EspnWebViewState>(
        resultFactory = resultFactory,
        viewStateFactory = viewStateFactory,
        initialState = initialState,
        sideEffectFactory = sideEffectFactory,
        exceptionHandler = exceptionHandler,
        breadCrumber = observer
    )
