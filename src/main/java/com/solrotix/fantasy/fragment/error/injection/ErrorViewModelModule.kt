/*
 * Builds the error screen's MVI parts for Dagger. The action, view state and side effect factories
 * take no dependencies. The result factory gets the application courier chosen by its qualifier.
 * The view model provider joins these with the default view state, the breadcrumber and the
 * view-model exception handler. It then registers a creator for ErrorViewModel and gets the
 * instance through FragmentViewModelProviders for the injected fragment.
 */
package com.solrotix.fantasy.fragment.error.injection

import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.telx.dependencyinjection.CourierNode
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.jvm.functions.Function2
import unnamed.ErrorActionFactory
import unnamed.ErrorFragment
import unnamed.ErrorResultFactory
import unnamed.ErrorSideEffectFactory
import unnamed.ErrorViewModel
import unnamed.ErrorViewState
import unnamed.ErrorViewStateFactory
import unnamed.FragmentViewModelProviders

@Module()
class ErrorViewModelModule {
    @Provides
    fun provideActionFactory(): ErrorActionFactory = ErrorActionFactory()

    @Provides
    fun provideResultFactory(@CourierNode("FantasyApplicationCourier") courier: Courier): ErrorResultFactory = ErrorResultFactory(courier)

    @Provides
    fun provideViewStateFactory(): ErrorViewStateFactory = ErrorViewStateFactory()

    @Provides
    fun provideSideEffectFactory(): ErrorSideEffectFactory = ErrorSideEffectFactory()

    /**
     * Singleton scope keeps the first view model returned for the whole component, so later
     * injections reuse it.
     */
    @Provides
    @Singleton
    fun provideViewModel(
        fragment: ErrorFragment,
        actionFactory: ErrorActionFactory,
        resultFactory: ErrorResultFactory,
        viewStateFactory: ErrorViewStateFactory,
        sideEffectFactory: ErrorSideEffectFactory,
        defaultViewState: ErrorViewState,

        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER")
        exceptionHandler: Function2<String, Throwable, Unit>,
        breadCrumber: BreadCrumber
    ) : ErrorViewModel = FragmentViewModelProviders.of(fragment, ViewModelProviderFactoryBuilder()
        .add(ErrorViewModel::class.java) {
            // The shared handler takes a source name and a throwable. The lambda below fixes that
            // source to ErrorViewModel's class name, so the view model needs only a one-argument
            // callback.
            ErrorViewModel(
                actionFactory,
                resultFactory,
                viewStateFactory,
                sideEffectFactory,
                defaultViewState,
                { error ->
                    exceptionHandler(ErrorViewModel::class.java.name, error)
                },
                breadCrumber
            )
        }
        .build())
        .get(ErrorViewModel::class.java) as ErrorViewModel
}
