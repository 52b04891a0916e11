/*
 * Creates the error screen's view model and the factories it depends on. provideViewModel gathers
 * the result, view-state and side-effect factories, the default state, an exception handler and a
 * bread crumber. It then fetches the ErrorViewModel through a ViewModelProvider bound to the
 * fragment, so the instance lives in that fragment's ViewModelStore.
 */
package com.evtetec.brand.errorview.injection

import androidx.lifecycle.ViewModelProvider

import com.evtetec.brand.errorview.ErrorFragment
import com.evtetec.brand.errorview.viewmodel.ErrorResultFactory
import com.evtetec.brand.errorview.viewmodel.ErrorSideEffectFactory
import com.evtetec.brand.errorview.viewmodel.ErrorViewModel
import com.evtetec.brand.errorview.viewmodel.ErrorViewState
import com.evtetec.brand.errorview.viewmodel.ErrorViewStateFactory
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder

import kotlin.jvm.functions.Function2

class ErrorViewModelModule {

    fun providesResultFactory(): ErrorResultFactory {
        return ErrorResultFactory()
    }

    @MviScope
    fun provideViewModel(
        fragment: ErrorFragment,
        resultFactory: ErrorResultFactory,
        viewStateFactory: ErrorViewStateFactory,
        sideEffectFactory: ErrorSideEffectFactory,
        defaultViewState: ErrorViewState,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER") exceptionHandler: Function2<String, Throwable, Unit>,
        breadCrumber: BreadCrumber
    ): ErrorViewModel {
        // The lambda runs only when the fragment's store has no ErrorViewModel yet. Otherwise the
        // stored instance, with the dependencies it was first built with, is returned.
        val provider: () -> ErrorViewModel = {
            ErrorViewModel(
                resultFactory,
                viewStateFactory,
                sideEffectFactory,
                defaultViewState,
                { exceptionHandler(ErrorViewModel::class.java.name, it) },
                breadCrumber
            )
        }
        val viewModelFactory = ViewModelProviderFactoryBuilder().add(ErrorViewModel::class.java, provider).build()
        // Because the fragment is the store owner, a configuration change that keeps the
        // fragment's store returns the same ErrorViewModel.
        val viewModelProvider = ViewModelProvider(fragment, viewModelFactory)
        return viewModelProvider[ErrorViewModel::class.java]
    }

    fun providesViewStateFactory(activityHelper: ActivityHelper): ErrorViewStateFactory =
        ErrorViewStateFactory(activityHelper)

    fun provideSideEffectFactory(): ErrorSideEffectFactory = ErrorSideEffectFactory()
}
