/*
 * Provides the onboarding view model and the three factories it is built from. Result creation
 * gets the OneIdService, a Provider of OneIdRequestData and the onboarding courier node. The view
 * model comes from a ViewModelProvider tied to the fragment. Errors it raises go to the injected
 * handler under a key naming OnboardingViewModel.
 */
package com.evtetec.mydisney.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.mydisney.OneIdRequestData
import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.viewmodel.OnboardingResultFactory
import com.evtetec.mydisney.viewmodel.OnboardingSideEffectFactory
import com.evtetec.mydisney.viewmodel.OnboardingViewModel
import com.evtetec.mydisney.viewmodel.OnboardingViewState
import com.evtetec.mydisney.viewmodel.OnboardingViewStateFactory
import com.evtetec.telx.dependencyinjection.CourierNode

import javax.inject.Provider

import kotlin.Unit

class OnboardingViewModelModule {

    /**
     * A Provider lets the result factory obtain OneIdRequestData when it needs it, rather than
     * once at injection time.
     */
    fun provideResultFactory(
        oneIdService: OneIdService,
        oneIdRequestDataProvider: Provider<OneIdRequestData>,
        @CourierNode(PARENT_COURIER_ONBOARDING) courier: Courier
    ) = OnboardingResultFactory(oneIdService, oneIdRequestDataProvider, courier)

    fun provideViewStateFactory() = OnboardingViewStateFactory()

    fun provideSideEffectFactory() = OnboardingSideEffectFactory()

    @MviScope
    fun provideViewModel(
        fragment: Fragment,
        resultFactory: Provider<OnboardingResultFactory>,
        viewStateFactory: Provider<OnboardingViewStateFactory>,
        sideEffectFactory: Provider<OnboardingSideEffectFactory>,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber,
        defaultViewState: OnboardingViewState
    ): OnboardingViewModel {
        // The factories arrive as Providers and are resolved only inside this lambda, so they are
        // created only when a new OnboardingViewModel is constructed.
        val factory = ViewModelProviderFactoryBuilder()
            .add(OnboardingViewModel::class.java) {
                OnboardingViewModel(
                    resultFactory = resultFactory.get(),
                    viewStateFactory = viewStateFactory.get(),
                    sideEffectFactory = sideEffectFactory.get(),
                    exceptionHandler = { throwable -> handleViewModelError(throwable, exceptionHandler) },
                    breadCrumber = breadCrumber,
                    defaultViewState = defaultViewState
                )
            }
            .build()
        // ViewModelProvider returns the instance already held in the fragment's ViewModelStore
        // when one exists. The lambda therefore runs once per store, and view model state survives
        // configuration changes.
        return ViewModelProvider(fragment, factory).get(OnboardingViewModel::class.java)
    }

    companion object {

        /**
         * Adapts the view model's one-argument handler to the injected two-argument one. It adds a
         * key whose text ends with the simple class name.
         */
        private fun handleViewModelError(
            throwable: Throwable,
            exceptionHandler: (String, Throwable) -> Unit
        ) {
            val errorKey = "\uD83D\uDD11 A Throwable occurred in ${OnboardingViewModel::class.java.simpleName}"
            exceptionHandler(errorKey, throwable)
        }
    }
}
