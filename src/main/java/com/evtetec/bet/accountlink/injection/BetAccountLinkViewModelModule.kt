/*
 * Creates the account-link view model and the three factories it depends on. The result factory
 * gets the Courier from the node named by PARENT_COURIER_BET_ACCOUNT_LINK, and the view-state
 * factory reads ActivityHelper. The view model is then fetched through ViewModelProvider keyed on
 * the fragment, so it lives in the fragment's ViewModelStore rather than in the Dagger graph
 * alone.
 */
package com.evtetec.bet.accountlink.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.bet.accountlink.BetAccountLinkFragment
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkResultFactory
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkSideEffectFactory
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkViewModel
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkViewState
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkViewStateFactory
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.telx.dependencyinjection.CourierNode
import dagger.Module
import dagger.Provides

@Module
class BetAccountLinkViewModelModule {

    @Provides
    fun provideSideEffectFactory(): BetAccountLinkSideEffectFactory =
        BetAccountLinkSideEffectFactory()

    /**
     * The CourierNode qualifier picks the courier registered under the parent account-link node
     * name.
     */
    @Provides
    fun providesResultFactory(
        @CourierNode(PARENT_COURIER_BET_ACCOUNT_LINK) courier: Courier
    ): BetAccountLinkResultFactory = BetAccountLinkResultFactory(courier)

    @Provides
    fun providesViewStateFactory(
        activityHelper: ActivityHelper
    ): BetAccountLinkViewStateFactory = BetAccountLinkViewStateFactory(activityHelper)

    @Provides
    @MviScope
    fun provideViewModel(
        fragment: BetAccountLinkFragment,
        resultFactory: BetAccountLinkResultFactory,
        viewStateFactory: BetAccountLinkViewStateFactory,
        sideEffectFactory: BetAccountLinkSideEffectFactory,
        defaultViewState: BetAccountLinkViewState,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER")
        exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): BetAccountLinkViewModel {
        // This lambda runs only when the fragment's ViewModelStore has no BetAccountLinkViewModel
        // yet. When an existing instance is reused, the factories and default state passed in here
        // are not used.
        val viewModelFactory = {
            BetAccountLinkViewModel(
                resultFactory,
                viewStateFactory,
                sideEffectFactory,
                defaultViewState,
                { throwable: Throwable ->
                    // Reports the error tagged with the view model's class name
                    exceptionHandler(BetAccountLinkViewModel::class.java.simpleName, throwable)
                },
                breadCrumber
            )
        }

        // Maps the view model's class to its creating lambda, so the provider can build it on
        // first request.
        val viewModelProviderFactory = ViewModelProviderFactoryBuilder()
            .add(BetAccountLinkViewModel::class.java, viewModelFactory)
            .build()

        // ViewModelProvider returns the instance already stored for this fragment if one exists,
        // or else creates one through the factory above.
        val viewModel = ViewModelProvider(fragment, viewModelProviderFactory).get(BetAccountLinkViewModel::class.java)
        return viewModel
    }
}
