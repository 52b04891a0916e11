/*
 * Builds the subscriptions screen's view and the parts it needs: a list adapter, a toast creator
 * and a stream of up-navigation events taken from the system event relay. provideView puts these
 * together into a SubscriptionsView in MviScope. It takes the purchase provider, courier and
 * string helper from the container dependencies. It also narrows the two-argument exception
 * handler to one that takes only a throwable.
 */
package com.evtetec.paywall.paywall.subscriptions.injection

import android.app.Activity

import androidx.savedstate.SavedStateRegistry

import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.helper.app.ThemedDrawableHelper
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.paywall.paywall.nudge.ToastCreator
import com.evtetec.paywall.paywall.nudge.ToastHelper
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsListAdapter
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsView

import io.reactivex.Observable

class SubscriptionsViewModule {

    fun provideSubscriptionsAdapter(themedDrawableHelper: ThemedDrawableHelper) =
        SubscriptionsListAdapter(themedDrawableHelper)

    fun provideToastCreator(activity: Activity): ToastCreator {
        return ToastCreator(activity)
    }

    fun provideUpNavigationPressedObservable(relay: SystemEventRelay): Observable<UpNavigationPressed> {
        // Only UpNavigationPressed events pass through, and provideView hands them to the view as
        // its up-navigation stream.
        return relay.events<UpNavigationPressed>(UpNavigationPressed::class.java)
    }

    @MviScope
    fun provideView(
        dependencies: SubscriptionsContainerDependencies,
        activity: Activity,
        listAdapter: SubscriptionsListAdapter,
        toolbarHelper: ActivityToolbarHelper,
        activityHelper: ActivityHelper,
        upNavigationRelay: Observable<UpNavigationPressed>,
        toastHelper: ToastHelper,
        dialogHelper: DialogHelper,
        themedColorHelper: ThemedColorHelper,
        darkModeFeatureEnabled: Boolean,
        savedStateRegistry: SavedStateRegistry,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER")
        exceptionHandler: (tag: String, throwable: Throwable) -> Unit
    ): SubscriptionsView {
        // The last argument adapts the injected handler so that each throwable the view reports is
        // forwarded with the tag SubscriptionsView, so this view's errors share one tag.
        return SubscriptionsView(
            activity,
            listAdapter,
            toolbarHelper,
            activityHelper,
            dependencies.purchaseProvider,
            upNavigationRelay,
            toastHelper,
            dependencies.courier,
            dialogHelper,
            dependencies.stringHelper,
            themedColorHelper,
            darkModeFeatureEnabled,
            savedStateRegistry,
            { throwable -> exceptionHandler(SubscriptionsView::class.java.simpleName, throwable) }
        )
    }
}
