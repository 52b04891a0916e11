/*
 * Builds the SubscriptionsViewModel and the three factories it is constructed with. The result
 * factory takes six services from SubscriptionsContainerDependencies; the side-effect and
 * view-state factories take nothing. The view model is fetched through ViewModelProvider with the
 * activity as store owner, so an instance already stored for that activity is returned instead of
 * a new one.
 */
package com.evtetec.paywall.paywall.subscriptions.injection

import androidx.lifecycle.ViewModelProvider

import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.paywall.paywall.subscriptions.SubscriptionsActivity
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsResultFactory
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsSideEffectFactory
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsViewModel
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsViewStateFactory

import dagger.Module
import dagger.Provides

@Module
class SubscriptionsViewModelModule {
    /**
     * Two caches apply: MviScope reuses the result within one subcomponent, and the activity's
     * ViewModelStore keeps the view model across activity recreation.
     */
    @Provides
    @MviScope
    fun provideViewModel(
        activity: SubscriptionsActivity,
        dependencies: SubscriptionsContainerDependencies,
        resultFactory: SubscriptionsResultFactory,
        viewStateFactory: SubscriptionsViewStateFactory,
        sideEffectFactory: SubscriptionsSideEffectFactory,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER")
        exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit
    ): SubscriptionsViewModel {
        // The lambda registered with add runs only when the store holds no SubscriptionsViewModel
        // yet, so on a later call the factories passed in here are not used.
        return ViewModelProvider(
            activity,
            ViewModelProviderFactoryBuilder()
                .add(
                    SubscriptionsViewModel::class.java,
                    {
                        // The exception handler is wrapped so every error is reported with the tag
                        // "SubscriptionsViewModel" from the class's simple name.
                        SubscriptionsViewModel(
                            resultFactory,
                            viewStateFactory,
                            sideEffectFactory,
                            { throwable -> exceptionHandler(SubscriptionsViewModel::class.java.simpleName, throwable) },
                            dependencies.breadCrumber
                        )
                    }
                )
                .build()
        )[SubscriptionsViewModel::class.java]
    }

    /**
     * Unscoped, so each request builds a new factory; the argument order has to follow the
     * constructor's parameter order.
     */
    @Provides
    fun provideResultFactory(dependencies: SubscriptionsContainerDependencies): SubscriptionsResultFactory {
        return SubscriptionsResultFactory(
            dependencies.baseUserEntitlementManager,
            dependencies.productRepository,
            dependencies.stringHelper,
            dependencies.oneIdService,
            dependencies.paywallRepository,
            dependencies.courier
        )
    }

    /**
     * These factories take no dependencies and are built fresh on each request.
     */
    @Provides
    fun provideSideEffectFactory(): SubscriptionsSideEffectFactory =
        SubscriptionsSideEffectFactory()

    @Provides
    fun provideViewStateFactory(): SubscriptionsViewStateFactory =
        SubscriptionsViewStateFactory()
}
