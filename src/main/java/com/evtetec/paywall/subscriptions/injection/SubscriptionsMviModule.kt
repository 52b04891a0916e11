/*
 * Supplies the subscriptions screen's MVI inputs: an intent stream taken from activity results,
 * the first intent, and a scoped router. It also pulls in the view and view-model modules.
 * Activity results flow from the system event relay through a request-code filter and are mapped
 * to intents by result code.
 */
package com.evtetec.paywall.subscriptions.injection

import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.Router
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.paywall.subscriptions.view.SubscriptionsIntent
import com.evtetec.paywall.subscriptions.view.SubscriptionsView
import com.evtetec.paywall.subscriptions.viewmodel.SubscriptionsViewModel
import com.evtetec.paywall.subscriptions.viewmodel.SubscriptionsViewState
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Singleton

/**
 * Qualifier name that both the view provider and the result factory provider use to request the
 * same courier binding.
 */
const val PARENT_COURIER_SUBSCRIPTIONS = "PARENT_COURIER_SUBSCRIPTIONS"
const val ROUTER_NAME_SUBSCRIPTIONS = "ROUTER_NAME_SUBSCRIPTIONS"

@Module(includes = [SubscriptionsViewModule::class, SubscriptionsViewModelModule::class])
class SubscriptionsMviModule : AndroidMviModule<SubscriptionsIntent, SubscriptionsViewState, SubscriptionsView, SubscriptionsViewModel>() {

    @Provides
    fun provideActivityResultObservable(relay: SystemEventRelay): Observable<SubscriptionsIntent> {
        // Only results of the account link flows are turned into intents
        return relay.events(ActivityResult::class.java)
                .filter { it.requestCode == 1672 || it.requestCode == 138 }
                .map {
                    // Result code 100 becomes AccountLinked and 101 becomes AccountUnlinked; any
                    // other code, for example 0, yields Reinitialize.
                    when (it.resultCode) {
                        100 -> SubscriptionsIntent.AccountLinked
                        101 -> SubscriptionsIntent.AccountUnlinked
                        else -> SubscriptionsIntent.Reinitialize
                    }
                }
    }

    /**
     * Sent as the cycle's first intent.
     */
    @Provides
    fun provideInitialIntent(): SubscriptionsIntent {
        return SubscriptionsIntent.Initialize
    }

    /**
     * Re-exposes the router bound under the subscriptions router name as the unqualified
     * MviRouter, kept once per subcomponent by the Singleton scope.
     */
    @Provides
    @Singleton
    fun provideRouter(@Router(name = ROUTER_NAME_SUBSCRIPTIONS) router: MviRouter): MviRouter {
        return router
    }
}
