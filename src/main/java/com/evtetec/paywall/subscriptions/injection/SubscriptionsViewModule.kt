/*
 * Provides the subscriptions view and its collaborators. The view receives a list adapter,
 * toolbar, activity and dialog helpers, and the up-navigation event stream from the system relay.
 * It also gets the courier node shared with the result factory and an exception handler tagged
 * with its class name. Only the view is Singleton-scoped, so the adapter, the event stream and the
 * rm0 instance are built again for each injection.
 */
package com.evtetec.paywall.subscriptions.injection

import android.app.Activity
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.mvi.view.helper.activity.ActivityHelper
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper
import com.evtetec.mvi.view.helper.activity.DialogHelper
import com.evtetec.mvi.view.helper.app.StringHelper
import com.evtetec.paywall.implementation.PaywallConfigurationManagerProvider
import com.evtetec.paywall.subscriptions.view.SubscriptionsListAdapter
import com.evtetec.paywall.subscriptions.view.SubscriptionsView
import com.evtetec.telx.dependencyinjection.CourierNode
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Singleton
import unnamed.rm0
import unnamed.sm0

@Module
class SubscriptionsViewModule {

    @Provides
    fun provideSubscriptionsAdapter(stringHelper: StringHelper) = SubscriptionsListAdapter(stringHelper)

    /**
     * Built from the activity and the translation manager of the paywall configuration manager
     * provider.
     */
    @Provides
    fun provideToastCreator(activity: Activity, paywallConfigurationManagerProvider: PaywallConfigurationManagerProvider): rm0 {
        return rm0(activity, paywallConfigurationManagerProvider.translationManager)
    }

    /**
     * Narrows the relay's stream to UpNavigationPressed events only.
     */
    @Provides
    fun provideUpNavigationPressedObservable(relay: SystemEventRelay): Observable<UpNavigationPressed> {
        return relay.events(UpNavigationPressed::class.java)
    }

    @Provides
    @Singleton
    fun provideView(
            listAdapter: SubscriptionsListAdapter,
            toolbarHelper: ActivityToolbarHelper,
            activityHelper: ActivityHelper,
            upNavigationRelay: Observable<UpNavigationPressed>,
            toastHelper: sm0,
            dialogHelper: DialogHelper,
            @CourierNode(PARENT_COURIER_SUBSCRIPTIONS) courier: Courier,
            @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit): SubscriptionsView {
        // The constructor takes the courier before the dialog helper, unlike the parameter order
        // here. The lambda tags every view error with SubscriptionsView's class name before
        // handing it on.
        return SubscriptionsView(listAdapter, toolbarHelper, activityHelper, upNavigationRelay, toastHelper, courier, dialogHelper,
                { throwable -> exceptionHandler.invoke(SubscriptionsView::class.java.name, throwable) })
    }
}
