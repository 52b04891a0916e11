package com.solrotix.espnwebview.injection

import com.solrotix.espnwebview.viewmodel.EspnWebViewModel
import com.solrotix.espnwebview.viewmodel.EspnWebViewResultFactory
import com.solrotix.espnwebview.viewmodel.EspnWebViewSideEffectFactory
import com.solrotix.espnwebview.viewmodel.EspnWebViewState
import com.solrotix.espnwebview.viewmodel.EspnWebViewStateFactory

/**
 * Factory to create the viewmodel
 * @property defaultViewState State used when viewModel is created
 * @property resultFactory Contains all the methods to handle logic
 * @property viewStateFactory Contains all the methods to change state
 * @property sideEffectFactory Use to launch side effects that will have side-effects other than event state change
 * @property exceptionHandler Use when any error happens during the flow
 */
internal class ViewModelFactory(
    private val defaultViewState: EspnWebViewState,
    private val resultFactory: EspnWebViewResultFactory,
    private val viewStateFactory: EspnWebViewStateFactory,
    private val sideEffectFactory: EspnWebViewSideEffectFactory,
    private val dependencies: EspnWebViewDependencies,
    private val exceptionHandler: (String, Throwable) -> Unit,
) : () -> EspnWebViewModel {

    /**
     * Creates the view model from the injected factories; the raw error handler is given the view
     * model's class name as its tag, and the bread crumber comes from the feature dependencies.
     */
    override fun invoke(): EspnWebViewModel = EspnWebViewModel(
        resultFactory = resultFactory,
        viewStateFactory = viewStateFactory,
        defaultViewState = defaultViewState,
        sideEffectFactory = sideEffectFactory,
        exceptionHandler = { exceptionHandler(EspnWebViewModel::class.java.name, it) },
        breadCrumber = dependencies.breadCrumber
    )
}
