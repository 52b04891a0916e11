/*
 * Dagger bindings for the commerce container view. provideViewHelpers packs the themed drawable,
 * color and string helpers into a ContainerViewHelpers, which provideView unpacks again when
 * building the view. provideView is MviScope-scoped and connects the purchase provider to the
 * activity before handing it to the view. It also passes through the view-level exception handler,
 * the commerce courier and the introductory offer stream.
 */
package com.evtetec.commerce.container.injection

import android.app.Activity

import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry

import com.evtetec.commerce.container.view.CommerceContainerView
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.helper.app.ThemedDrawableHelper
import com.evtetec.mvi.inject.MviScope
import com.evtetec.purchase.CommerceContextBuilder
import com.evtetec.purchase.Product
import com.evtetec.purchase.Purchase
import com.evtetec.purchase.PurchaseActivator
import com.evtetec.purchase.PurchaseHistoryRepository
import com.evtetec.purchase.PurchaseProvider
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.ui.widgets.dialog.MaterialAlertModal

import dagger.Module
import dagger.Provides

import io.reactivex.Observable

import javax.inject.Named

/**
 *  Provides the commerce container view and its view helpers.
 */
@Module
class CommerceContainerViewModule {

    /**
     * Of the CommerceContainerDependencies only productNameMapper is used;
     * purchaseHistoryRepository is nullable and reaches the view as given, so the view's matching
     * parameter accepts null.
     */
    @Provides
    @MviScope
    fun provideView(
        activity: Activity,
        fragmentManager: FragmentManager,
        purchaseProvider: PurchaseProvider<Product>,
        viewHelpers: ContainerViewHelpers,
        purchaseActivator: PurchaseActivator<Purchase>,
        commerceContextBuilder: CommerceContextBuilder,
        @CourierNode("CommerceCourier") courier: Courier,
        purchaseHistoryRepository: PurchaseHistoryRepository?,
        @Named(QUALIFIER_INTRO_OFFER) introductoryOffer: Observable<Boolean>,
        savedStateRegistry: SavedStateRegistry,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: (tag: String, throwable: Throwable) -> Unit,
        materialAlertModal: MaterialAlertModal,
        dependencies: CommerceContainerDependencies,
        activityHelper: ActivityHelper
    ): CommerceContainerView {
        // Because this binding is MviScope-scoped, connect runs once per scope rather than on
        // every injection of the view, and always before the constructor below receives the
        // provider.
        purchaseProvider.connect(activity) // gets consumed in view too
        // Named arguments tie each dependency to its parameter, so reordering them here or in the
        // constructor cannot silently swap same-typed values such as the helpers.
        return CommerceContainerView(
            fragmentManager = fragmentManager,
            purchaseProvider = purchaseProvider,
            drawableHelper = viewHelpers.drawableHelper,
            colorHelper = viewHelpers.colorHelper,
            stringHelper = viewHelpers.stringHelper,
            purchaseActivator = purchaseActivator,
            contextBuilder = commerceContextBuilder,
            alertModal = materialAlertModal,
            productNameMapper = dependencies.productNameMapper,
            courier = courier,
            purchaseHistoryRepository = purchaseHistoryRepository,
            introductoryOffer = introductoryOffer,
            activityHelper = activityHelper,
            savedStateRegistry = savedStateRegistry,
            // View errors are reported to the handler tagged with the view's class name
            exceptionHandler = { throwable: Throwable -> exceptionHandler(CommerceContainerView::class.java.simpleName, throwable) }
        )
    }

    /**
     * Unscoped, so each injection builds a fresh holder; the themed helper types are stored under
     * the general DrawableHelper and ColorHelper types that ContainerViewHelpers declares.
     */
    @Provides
    fun provideViewHelpers(
        drawableHelper: ThemedDrawableHelper,
        colorHelper: ThemedColorHelper,
        stringHelper: StringHelper
    ): ContainerViewHelpers {
        return ContainerViewHelpers(
            drawableHelper = drawableHelper,
            colorHelper = colorHelper,
            stringHelper = stringHelper
        )
    }
}
