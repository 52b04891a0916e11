/*
 * Supplies the screen view model along with its result, view-state and side-effect factories. The
 * result factory gets the variant resolver, the courier and the commerce context builder. The
 * view-state factory gets only the courier and the builder.
 */
package com.evtetec.commerce.screen.injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evtetec.commerce.screen.viewmodel.ScreenResultFactory
import com.evtetec.commerce.screen.viewmodel.ScreenSideEffectFactory
import com.evtetec.commerce.screen.viewmodel.ScreenViewModel
import com.evtetec.commerce.screen.viewmodel.ScreenViewState
import com.evtetec.commerce.screen.viewmodel.ScreenViewStateFactory
import com.evtetec.commerce.variant.ModuleVariantResolver
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.purchase.CommerceContextBuilder
import com.evtetec.telx.dependencyinjection.CourierNode
import javax.inject.Provider

class ScreenViewModelModule {

    fun provideSideEffectFactory() = ScreenSideEffectFactory()

    /**
     * Dependencies arrive as providers and are read inside the factory lambda, so they are created
     * only when a new view model is actually built. When the fragment's store already holds an
     * instance, that instance is returned and the lambda does not run.
     */
    @MviScope
    fun provideViewModel(
        fragment: Fragment,
        resultFactory: Provider<ScreenResultFactory>,
        viewStateFactory: Provider<ScreenViewStateFactory>,
        sideEffectFactory: Provider<ScreenSideEffectFactory>,
        defaultViewState: Provider<ScreenViewState>,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER") exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): ScreenViewModel {
        val viewModelFactory = ViewModelProviderFactoryBuilder().add(ScreenViewModel::class.java) {
            ScreenViewModel(
                resultFactory = resultFactory.get(),
                viewStateFactory = viewStateFactory.get(),
                sideEffectFactory = sideEffectFactory.get(),
                defaultViewState = defaultViewState.get(),
                // Reports errors tagged with the view model's class name.
                exceptionHandler = { throwable ->
                    exceptionHandler(ScreenViewModel::class.java.simpleName, throwable)
                },
                breadCrumber = breadCrumber
            )
        }.build()

        // Keys the instance to the fragment's view model store, so it survives configuration
        // changes and is returned again to later calls with the same fragment.
        return ViewModelProvider(fragment, viewModelFactory).get(ScreenViewModel::class.java)
    }

    fun providesResultFactory(
        variantResolver: ModuleVariantResolver,
        @CourierNode("CommerceCourier") courier: Courier,
        commerceContextBuilder: CommerceContextBuilder
    ) =
        ScreenResultFactory(variantResolver, courier, commerceContextBuilder)

    fun providesViewStateFactory(
        commerceContextBuilder: CommerceContextBuilder,
        @CourierNode("CommerceCourier") courier: Courier
    ) = ScreenViewStateFactory(commerceContextBuilder, courier)
}
