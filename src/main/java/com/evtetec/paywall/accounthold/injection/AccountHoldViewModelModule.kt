/*
 * Supplies the account hold view model together with the factories it needs. Analytics is built on
 * the dependencies' courier. The result factory combines the entitlement manager, that analytics
 * service and the identity service. The provided view model ties those factories to an exception
 * handler and a breadcrumber. Only the view model provider is scoped, so Dagger rebuilds the other
 * factories wherever they are injected.
 */
package com.evtetec.paywall.accounthold.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.paywall.accounthold.AccountHoldActivity
import com.evtetec.paywall.accounthold.AccountHoldAnalyticsService
import com.evtetec.paywall.accounthold.viewModel.AccountHoldResultFactory
import com.evtetec.paywall.accounthold.viewModel.AccountHoldSideEffectFactory
import com.evtetec.paywall.accounthold.viewModel.AccountHoldViewModel
import com.evtetec.paywall.accounthold.viewModel.AccountHoldViewStateFactory
import dagger.Module
import dagger.Provides

/**
 * MVI View Model Module. Provides the ViewModel.
 *
 */
@Module
internal class AccountHoldViewModelModule {

    /**
     * Provides the service used for analytics in the Account Hold flow.
     *
     * @param dependencies Root module dependencies.
     * @return Analytics service.
     */
    @Provides
    fun provideAccountHoldAnalyticsService(dependencies: AccountHoldDependencies): AccountHoldAnalyticsService =
        AccountHoldAnalyticsService(dependencies.courier)

    /**
     * The analytics instance comes from the provider above, so the result factory logs through the
     * dependencies' courier.
     */
    @Provides
    fun provideResultFactory(dependencies: AccountHoldDependencies, accountHoldAnalyticsService: AccountHoldAnalyticsService) =
        AccountHoldResultFactory(dependencies.baseUserEntitlementManager, accountHoldAnalyticsService, dependencies.oneIdService)

    @Provides
    fun provideSideEffectFactory() = AccountHoldSideEffectFactory()

    /**
     * MviScope caches the returned view model for the lifetime of this subcomponent.
     */
    @MviScope
    @Provides
    fun provideViewModel(
        activity: AccountHoldActivity,
        resultFactory: AccountHoldResultFactory,
        viewStateFactory: AccountHoldViewStateFactory,
        sideEffectFactory: AccountHoldSideEffectFactory,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER") exceptionHandler: Function2<String, Throwable, Unit>,
        breadCrumber: BreadCrumber
    ): AccountHoldViewModel {

        // This creator is deferred and runs only when the activity's ViewModelStore holds no
        // AccountHoldViewModel. If a retained instance exists, the factories injected into this
        // call go unused.
        val holdViewModelCreator = {
            // Errors are reported tagged with the view model class.
            AccountHoldViewModel(
                resultFactory,
                viewStateFactory,
                sideEffectFactory,
                { throwable -> exceptionHandler(AccountHoldViewModel::class.java.toString(), throwable) },
                breadCrumber
            )
        }

        // Registers a single creator keyed by class, so the factory can only build
        // AccountHoldViewModel.
        val viewModelFactory = ViewModelProviderFactoryBuilder()
            .add(AccountHoldViewModel::class.java, holdViewModelCreator)
            .build()

        // Keying the provider on the activity hands a recreated activity its earlier instance
        // instead of a fresh one.
        return ViewModelProvider(activity, viewModelFactory).get(AccountHoldViewModel::class.java)
    }

    @Provides
    fun provideViewStateFactory() = AccountHoldViewStateFactory()
}
