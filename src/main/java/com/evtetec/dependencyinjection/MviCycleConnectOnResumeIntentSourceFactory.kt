/*
 * Static factory that forwards four values in order to createMviCycleConnectOnResumeIntentSource:
 * the owner, the lifecycle event relay, the initial intent and the reconnect intent. The two
 * intents share one type and are told apart only by their qualifiers, so mixing up the argument
 * order still compiles.
 */
package com.evtetec.dependencyinjection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.createMviCycleConnectOnResumeIntentSource
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.inject.ReconnectIntent
import com.evtetec.mvi.relay.LifecycleEventRelay
import io.reactivex.Observable

object MviCycleConnectOnResumeIntentSourceFactory {

    @JvmStatic
    @MviScope
    fun createMviCycleConnectOnResumeIntentSource(
        module: AndroidMviCycleConnectIntentOnResumeSourceModule<*>,
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleEventRelay: LifecycleEventRelay,
        @InitialIntent
        initialIntent: MviIntent,
        @ReconnectIntent
        reconnectIntent: MviIntent
    ): Observable<MviIntent> = createMviCycleConnectOnResumeIntentSource(
        viewModelStoreOwner,
        lifecycleEventRelay,
        initialIntent,
        reconnectIntent
    )
}
