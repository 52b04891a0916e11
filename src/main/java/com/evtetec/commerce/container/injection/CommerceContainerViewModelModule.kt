/*
 * Dagger bindings for the commerce container's MVI view model. provideViewModel registers a lambda
 * with ViewModelProviderFactoryBuilder and resolves the view model through an activity-keyed
 * ViewModelProvider. The result, view state and side effect factories are taken from their
 * Providers only when a new view model is actually constructed. Those factories come from the
 * unscoped methods below, which share the courier qualified as "CommerceCourier" and the
 * CommerceContextBuilder. The result factory also receives the introductory offer stream qualified
 * by QUALIFIER_INTRO_OFFER.
 */
package com.evtetec.commerce.container.injection

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.evtetec.commerce.PaywallRepository
import com.evtetec.commerce.container.CommerceEventMapper
import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory
import com.evtetec.commerce.container.viewmodel.CommerceContainerSideEffectFactory
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewModel
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewStateFactory
import com.evtetec.commerce.decisionengine.DecisionEngine
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.entitlement.EntitlementRepository
import com.evtetec.identity.token.TokenRepository
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.FragmentViewModelProvider
import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.purchase.CommerceContextBuilder
import com.evtetec.telx.dependencyinjection.CourierNode

import dagger.Module
import dagger.Provides

import io.reactivex.Observable

import javax.inject.Named
import javax.inject.Provider

/**
 *  Provides the commerce container view model, its factories and the
 *  fragment view model providers.
 */
@Module
class CommerceContainerViewModelModule {

    /**
     * Unscoped, so every injection gets a new provider over the given FragmentManager; the lambda
     * returns its String key unchanged.
     */
    @Provides
    fun provideChildViewModelProvider(
        fragmentManager: FragmentManager
    ): TagFragmentViewModelProvider<String> =
        TagFragmentViewModelProvider(fragmentManager) { it }

    /**
     * The lambda ignores both of its arguments and returns true in every case.
     */
    @Provides
    fun provideFragmentViewModelProvider(
        fragmentManager: FragmentManager
    ): FragmentViewModelProvider<String> =
        FragmentViewModelProvider(fragmentManager) { _, _ -> true }

    /**
     * Scoped with MviScope, so Dagger runs this once per scope instance; the Providers are
     * dereferenced inside the factory lambda rather than here, so no factory is built unless the
     * view model is created.
     */
    @Provides
    @MviScope
    fun provideViewModel(
        activity: FragmentActivity,
        resultFactory: Provider<CommerceContainerResultFactory>,
        viewStateFactory: Provider<CommerceContainerViewStateFactory>,
        sideEffectFactory: Provider<CommerceContainerSideEffectFactory>,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER") exceptionHandler: (tag: String, throwable: Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): CommerceContainerViewModel {
        // View model errors are reported to the handler tagged with the view model's class name
        val factory =
            ViewModelProviderFactoryBuilder()
                .add(
                    CommerceContainerViewModel::class.java,
                    { CommerceContainerViewModel(resultFactory.get(), viewStateFactory.get(), sideEffectFactory.get(), { throwable: Throwable -> exceptionHandler(CommerceContainerViewModel::class.java.simpleName, throwable) }, breadCrumber) }
                )
                .build()

        // ViewModelProvider returns the view model already held in the activity's ViewModelStore
        // when there is one, for example after a configuration change, and calls the factory only
        // otherwise; every caller in the same activity therefore shares one instance.
        return ViewModelProvider(activity, factory).get(CommerceContainerViewModel::class.java)
    }

    /**
     * Unscoped: each request builds a new side effect factory around the commerce courier.
     */
    @Provides
    fun provideSideEffectFactory(@CourierNode("CommerceCourier") courier: Courier): CommerceContainerSideEffectFactory =
        CommerceContainerSideEffectFactory(courier)

    @Provides
    fun provideViewStateFactory(
        @CourierNode("CommerceCourier") courier: Courier,
        commerceContextBuilder: CommerceContextBuilder
    ): CommerceContainerViewStateFactory =
        CommerceContainerViewStateFactory(courier, commerceContextBuilder)

    /**
     * The constructor takes courier and commerceContextBuilder before introductoryOffer, unlike
     * this parameter list, so keep the positional order in step when changing either side.
     */
    @Provides
    fun providesResultFactory(
        decisionEngine: DecisionEngine,
        entitlementRepository: EntitlementRepository<*>,
        eventMapper: CommerceEventMapper,
        paywallRepository: PaywallRepository,
        tokenRepository: TokenRepository,
        @Named(QUALIFIER_INTRO_OFFER) introductoryOffer: Observable<Boolean>,
        @CourierNode("CommerceCourier") courier: Courier,
        commerceContextBuilder: CommerceContextBuilder
    ): CommerceContainerResultFactory =
        CommerceContainerResultFactory(decisionEngine, entitlementRepository, eventMapper, paywallRepository, tokenRepository, courier, commerceContextBuilder, introductoryOffer)
}
