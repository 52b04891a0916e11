/*
 * Supplies the main screen's view-model layer: a result factory built from application services,
 * stateless side-effect and view-state factories, and the MainActivityViewModel itself. It also
 * supplies two fragment view-model providers built on the FragmentManager. provideViewModel
 * receives its factories as Providers, so they are resolved only when the lifecycle library
 * actually has to construct a new view model for the activity.
 */
package com.solrotix.fantasy.activity.main.injection

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.evtetec.ConnectivityService
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.app.PlayServicesHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.DefaultTagFragmentViewModelProvider
import com.evtetec.mvi.viewmodel.FragmentViewModelProvider
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.webapp.core.WebAppGateway
import com.melrolio.fantasyservice.notification.NotificationService
import com.solrotix.billing.BaseUserEntitlementManager
import com.solrotix.fantasy.activity.browser.WebBrowserFragment
import com.solrotix.fantasy.activity.main.viewmodel.DefaultViewState
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityResultFactory
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewModel
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewStateFactory
import com.solrotix.fantasy.activity.main.viewmodel.SideEffectFactory
import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent
import com.solrotix.fantasy.firebase.FirebaseService
import com.solrotix.onboarding.OneIdService
import javax.inject.Provider

class MainActivityViewModelModule {

    /**
     * Gathers the services the result factory needs; the courier is the one qualified as the
     * application courier node.
     */
    fun provideResultFactory(
        oneIdService: OneIdService,
        connectivityService: ConnectivityService,
        stringHelper: StringHelper,
        @CourierNode("ApplicationCourier") courier: Courier,
        playServicesHelper: PlayServicesHelper,
        userEntitlementManager: BaseUserEntitlementManager,
        webAppGateway: WebAppGateway,
        serviceSubcomponent: FantasyServiceSubcomponent,
        notificationService: NotificationService,
        firebaseService: FirebaseService
    ): MainActivityResultFactory {
        // Arguments are positional and must follow the constructor's order. The service
        // subcomponent itself is not passed on; only the paywall repository fetched from it during
        // this call is.
        return MainActivityResultFactory(oneIdService, connectivityService, stringHelper, courier, playServicesHelper, userEntitlementManager, webAppGateway, serviceSubcomponent.getPaywallRepository(), notificationService, firebaseService)
    }

    fun provideSideEffectFactory(): SideEffectFactory {
        return SideEffectFactory()
    }

    /**
     * Annotated with MviScope, the same scope the view module uses for provideView.
     */
    @MviScope
    fun provideViewModel(
        activity: FragmentActivity,
        resultFactory: Provider<MainActivityResultFactory>,
        viewStateFactory: Provider<MainActivityViewStateFactory>,
        sideEffectFactory: Provider<SideEffectFactory>,
        defaultViewState: Provider<DefaultViewState>,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER")
        exceptionHandler: ((String, Throwable) -> Unit),
        breadCrumber: BreadCrumber
    ): MainActivityViewModel {
        // The builder maps MainActivityViewModel to a creation lambda. ViewModelProvider runs that
        // lambda only when the activity's ViewModelStore holds no instance yet, so after a
        // configuration change the stored view model is returned and none of the Providers below
        // are called.
        val factory = ViewModelProviderFactoryBuilder()
            .add(MainActivityViewModel::class.java) {
                MainActivityViewModel(
                    resultFactory.get(),
                    viewStateFactory.get(),
                    sideEffectFactory.get(),
                    defaultViewState.get(),
                    { exceptionHandler.invoke(MainActivityViewModel::class.java.name, it) },
                    breadCrumber
                )
            }
            .build()
        // Keying on the activity ties the view model's lifetime to the activity's ViewModelStore
        // rather than to this provider call.
        val viewModelProvider = ViewModelProvider(activity, factory)
        return viewModelProvider.get(MainActivityViewModel::class.java)
    }

    fun provideViewStateFactory(): MainActivityViewStateFactory {
        return MainActivityViewStateFactory()
    }

    fun provideDefaultTagFragmentViewModelProvider(
        fragmentManager: FragmentManager
    ): DefaultTagFragmentViewModelProvider {
        return DefaultTagFragmentViewModelProvider(fragmentManager)
    }

    /**
     * The predicate accepts a fragment only when it is a WebBrowserFragment and ignores its second
     * argument.
     */
    fun provideWebBrowserFragmentViewModelProvider(
        fragmentManager: FragmentManager
    ): FragmentViewModelProvider<String> {
        return FragmentViewModelProvider(fragmentManager) { fragment, _ ->
            fragment is WebBrowserFragment
        }
    }
}
