/*
 * Supplies the screen view and its list parts: an adapter using the card diff callback, an item
 * animator, and the view itself. The view is built once per MVI cycle from the style, catalog,
 * courier, helpers, background URL function and saved-state registry.
 */
package com.evtetec.commerce.screen.injection

import androidx.savedstate.SavedStateRegistry
import com.evtetec.commerce.screen.view.BackgroundImage
import com.evtetec.commerce.screen.view.ScreenAdapter
import com.evtetec.commerce.screen.view.ScreenItemAnimator
import com.evtetec.commerce.screen.view.ScreenStyle
import com.evtetec.commerce.screen.view.ScreenView
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.inject.MviScope
import com.evtetec.pinwheel.PrismCardDiffUtilItemCallback
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.telx.dependencyinjection.CourierNode

class ScreenViewModule {
    fun provideAdapter() = ScreenAdapter(PrismCardDiffUtilItemCallback())

    fun provideItemAnimator() = ScreenItemAnimator()

    /**
     * The view receives the courier before the activity helper, the reverse of their order in this
     * parameter list.
     */
    @MviScope
    fun provideView(
        screenStyle: ScreenStyle,
        componentCatalog: ComponentCatalog,
        screenAdapter: ScreenAdapter,
        screenItemAnimator: ScreenItemAnimator,
        activityHelper: ActivityHelper,
        @CourierNode("CommerceCourier") courier: Courier,
        screenBackgroundUrl: @JvmSuppressWildcards (BackgroundImage, Boolean) -> String,
        savedStateRegistry: SavedStateRegistry,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: @JvmSuppressWildcards (String, Throwable) -> Unit
    ) = ScreenView(
        screenStyle,
        componentCatalog,
        screenAdapter,
        screenItemAnimator,
        courier,
        activityHelper,
        screenBackgroundUrl,
        savedStateRegistry,
        // Reports errors tagged with the view's class name.
        { throwable -> exceptionHandler(ScreenView::class.java.simpleName, throwable) }
    )
}
