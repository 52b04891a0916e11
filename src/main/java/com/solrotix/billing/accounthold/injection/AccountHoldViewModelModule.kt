/*
 * Wires the account hold screen's MVI pieces for Dagger. The analytics service gets the courier
 * bound under the account hold node name, and the result factory is built on that service plus the
 * entitlement manager. The view model is assembled from the action, result, view state and side
 * effect factories. It is not returned straight from its constructor: a lambda that builds it is
 * registered with a provider factory, and the instance is then fetched through a provider created
 * for the activity.
 */
package com.solrotix.billing.accounthold.injection

import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.telx.dependencyinjection.CourierNode
import com.solrotix.billing.accounthold.AccountHoldActivity
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import unnamed.AccountHoldActionFactory
import unnamed.AccountHoldAnalyticsService
import unnamed.AccountHoldResultFactory
import unnamed.AccountHoldSideEffectFactory
import unnamed.AccountHoldViewModel
import unnamed.AccountHoldViewStateFactory
import unnamed.MviViewModelProviders
import unnamed.UserEntitlementManager

@Module
class AccountHoldViewModelModule {

    /**
     * The courier is matched by the qualifier's exact name, so the graph must bind a courier under
     * that node name.
     */
    @Provides
    fun provideAnalyticsService(
        @CourierNode("PARENT_COURIER_ACCOUNT_HOLD") courier: Courier
    ) = AccountHoldAnalyticsService(courier)

    @Provides
    fun provideActionFactory() = AccountHoldActionFactory()

    /**
     * This provider and the analytics provider are unscoped, so each injection builds a new result
     * factory with its own analytics service.
     */
    @Provides
    fun provideResultFactory(
        userEntitlementManager: UserEntitlementManager,
        accountHoldAnalyticsService: AccountHoldAnalyticsService
    ) = AccountHoldResultFactory(
        userEntitlementManager,
        accountHoldAnalyticsService
    )

    @Provides
    fun provideSideEffectFactory() = AccountHoldSideEffectFactory()

    /**
     * Singleton scope makes the component resolve this method once and reuse that view model for
     * every later injection.
     */
    @Singleton
    @Provides
    fun provideViewModel(
        activity: AccountHoldActivity,
        actionFactory: AccountHoldActionFactory,
        resultFactory: AccountHoldResultFactory,
        viewStateFactory: AccountHoldViewStateFactory,
        sideEffectFactory: AccountHoldSideEffectFactory,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER") exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): AccountHoldViewModel {
        // Construction is handed to the provider factory as a lambda instead of being done here.
        // The wrapper tags every error with the view model's class name before forwarding it to
        // the shared handler.
        val viewModelProvider = {
            AccountHoldViewModel(
                actionFactory,
                resultFactory,
                viewStateFactory,
                sideEffectFactory,
                { throwable -> exceptionHandler(AccountHoldViewModel::class.java.name, throwable) },
                breadCrumber
            )
        }

        // The class token registered here must be the same one passed to get below, or the factory
        // has no builder for the requested type.
        val viewModelProviders = ViewModelProviderFactoryBuilder()
            .add(AccountHoldViewModel::class.java, viewModelProvider)
            .build()

        // The provider is created for the activity, and its result is cast back to the concrete
        // view model type.
        return MviViewModelProviders
            .create(activity, viewModelProviders)
            .get(AccountHoldViewModel::class.java) as AccountHoldViewModel
    }

    @Provides
    fun provideViewStateFactory() = AccountHoldViewStateFactory()
}
