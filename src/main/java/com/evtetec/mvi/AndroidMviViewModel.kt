/*
 * An Android ViewModel wrapper around a DefaultMviViewModel that delivers on the main thread and
 * records each MVI event as an MVI breadcrumb tagged with this instance. Its lifetime follows the
 * ViewModel store: stop from the MVI contract does nothing, and the inner model is stopped only in
 * onCleared. Processing and view states are forwarded unchanged.
 */
package com.evtetec.mvi

import androidx.lifecycle.ViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.BreadcrumbType
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class AndroidMviViewModel<I : MviIntent, R : MviResult, S : MviViewState>(
    resultFactory: MviResultFactory<in I, R>,
    viewStateFactory: MviViewStateFactory<in R, S>,
    defaultViewState: S,
    sideEffectFactory: MviSideEffectFactory<in R, in S> = DefaultSideEffectFactory(),
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : ViewModel(), MviViewModel<I, S> {

    private val viewModel = DefaultMviViewModel(
        resultFactory,
        viewStateFactory,
        sideEffectFactory,
        defaultViewState,
        exceptionHandler,
        { breadCrumber.add(this, BreadcrumbType.MVI, it) },
        AndroidSchedulers.mainThread()
    )

    final override fun stop(): Unit = Unit

    public final override fun onCleared() = viewModel.stop()

    final override fun viewStates() = viewModel.viewStates()

    final override fun process(intent: I) = viewModel.process(intent)
}
