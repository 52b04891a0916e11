/*
 * Builds the bet sheet's view model and the three factories it is constructed from. The provide
 * methods for the result, view-state and side-effect factories supply arguments to
 * provideEspnBetViewModel, which combines them with a default view state, a breadcrumber and an
 * error handler. The view model is fetched through a ViewModelProvider scoped to the dialog
 * fragment, so it follows that fragment's ViewModelStore. The handler tags every error with the
 * view model's class name.
 */
package com.evtetec.espnbetsheet.injection

import androidx.lifecycle.ViewModelProvider

import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.espnbetsheet.EspnBetBottomSheetDialog
import com.evtetec.espnbetsheet.EspnBetSheetContextBuilder
import com.evtetec.espnbetsheet.sharedpreferences.EspnBetPreferences
import com.evtetec.espnbetsheet.viewmodel.EspnBetResultFactory
import com.evtetec.espnbetsheet.viewmodel.EspnBetSideEffectFactory
import com.evtetec.espnbetsheet.viewmodel.EspnBetViewModel
import com.evtetec.espnbetsheet.viewmodel.EspnBetViewState
import com.evtetec.espnbetsheet.viewmodel.EspnBetViewStateFactory
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.telx.dependencyinjection.CourierNode

class EspnBetViewModelModule {

    /**
     * Returns the view model already held in the fragment's ViewModelStore if there is one; the
     * factory lambda runs only when ViewModelProvider finds none, so later calls for the same
     * store keep the existing state.
     */
    @MviScope
    fun provideEspnBetViewModel(
        fragment: EspnBetBottomSheetDialog,
        resultFactory: EspnBetResultFactory,
        viewStateFactory: EspnBetViewStateFactory,
        sideEffectFactory: EspnBetSideEffectFactory,
        defaultViewState: EspnBetViewState, @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER")
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): EspnBetViewModel {

        // Registers a lambda for EspnBetViewModel's class that builds it from the injected
        // factories and default state.
        val viewModelFactory = ViewModelProviderFactoryBuilder()
            .add(EspnBetViewModel::class.java) {
                EspnBetViewModel(
                    resultFactory,
                    viewStateFactory,
                    sideEffectFactory,
                    defaultViewState,
                    // Reports errors under the view model's class name
                    { throwable: Throwable ->
                        exceptionHandler(EspnBetViewModel::class.java.simpleName, throwable)
                    },
                    breadCrumber
                )
            }.build()

        return ViewModelProvider(fragment, viewModelFactory).get(
            EspnBetViewModel::class.java
        )
    }

    /**
     * Only the courier qualified as COURIER_ESPN_BET is injected here, so the result factory gets
     * that node and not some other Courier binding.
     */
    fun provideEspnBetResultFactory(
        @CourierNode("COURIER_ESPN_BET")
        courier: Courier,
        contextBuilder: EspnBetSheetContextBuilder,
        espnBetPreferences: EspnBetPreferences,
    ): EspnBetResultFactory {
        return EspnBetResultFactory(
            courier,
            contextBuilder,
            espnBetPreferences
        )
    }

    fun provideEspnBetViewStateFactory(activityHelper: ActivityHelper): EspnBetViewStateFactory {
        return EspnBetViewStateFactory(activityHelper)
    }

    fun provideEspnBetSideEffectFactory(): EspnBetSideEffectFactory {
        return EspnBetSideEffectFactory()
    }
}
