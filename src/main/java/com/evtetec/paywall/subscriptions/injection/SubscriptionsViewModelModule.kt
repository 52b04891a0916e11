/*
 * Builds the subscriptions view model and the four factories it combines. The view model provider
 * places the action, result, view-state and side-effect factories inside a lambda registered with
 * a ViewModelProviderFactoryBuilder, so construction waits until that lambda runs. The result
 * factory is the one with real inputs: the user entitlement manager from PaywallService, a
 * packages service, the string helper and the subscriptions courier node. The other factories take
 * no arguments.
 */
package com.evtetec.paywall.subscriptions.injection

import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mvi.view.helper.app.StringHelper
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.paywall.PaywallService
import com.evtetec.paywall.subscriptions.SubscriptionsActivity
import com.evtetec.paywall.subscriptions.viewmodel.SubscriptionsActionFactory
import com.evtetec.paywall.subscriptions.viewmodel.SubscriptionsResultFactory
import com.evtetec.paywall.subscriptions.viewmodel.SubscriptionsSideEffectFactory
import com.evtetec.paywall.subscriptions.viewmodel.SubscriptionsViewModel
import com.evtetec.paywall.subscriptions.viewmodel.SubscriptionsViewStateFactory
import com.evtetec.telx.dependencyinjection.CourierNode
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import unnamed.ke
import unnamed.we0

@Module
class SubscriptionsViewModelModule {

    @Provides
    @Singleton
    fun provideViewModel(activity: SubscriptionsActivity,
                         actionFactory: SubscriptionsActionFactory,
                         resultFactory: SubscriptionsResultFactory,
                         viewStateFactory: SubscriptionsViewStateFactory,
                         sideEffectFactory: SubscriptionsSideEffectFactory,
                         @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit,
                         breadCrumber: BreadCrumber): SubscriptionsViewModel {
        // The lambda defers building the view model until the built factory is asked for
        // SubscriptionsViewModel's class.
        val viewModelFactory: ViewModelProviderFactoryBuilder = ViewModelProviderFactoryBuilder().add(SubscriptionsViewModel::class.java) {
            // The exception handler is wrapped so every error the view model reports carries its
            // class name as the tag.
            SubscriptionsViewModel(actionFactory, resultFactory, viewStateFactory, sideEffectFactory, { exceptionHandler.invoke(SubscriptionsViewModel::class.java.name, it) }, breadCrumber)
        }
        // The activity and the built factory go to ke.b, and get picks SubscriptionsViewModel from
        // the result; the Singleton scope keeps that instance for the subcomponent's life.
        return ke.b(activity, viewModelFactory.build()).get(SubscriptionsViewModel::class.java)
    }

    /**
     * Unscoped, so each injection gets a new action factory; the same holds for the view-state and
     * side-effect factory providers below.
     */
    @Provides
    fun providesActionFactory(): SubscriptionsActionFactory {
        return SubscriptionsActionFactory()
    }

    @Provides
    fun providesResultFactory(
            paywallService: PaywallService,
            packagesService: we0,
            stringHelper: StringHelper,
            @CourierNode(PARENT_COURIER_SUBSCRIPTIONS) courier: Courier): SubscriptionsResultFactory {
        // The result factory receives only the entitlement manager from PaywallService, not the
        // service itself.
        return SubscriptionsResultFactory(paywallService.userEntitlementManager(), packagesService, stringHelper, courier)
    }

    @Provides
    fun providesViewStateFactory(): SubscriptionsViewStateFactory {
        return SubscriptionsViewStateFactory()
    }

    @Provides
    fun provideSideEffectFactory(): SubscriptionsSideEffectFactory {
        return SubscriptionsSideEffectFactory()
    }
}
