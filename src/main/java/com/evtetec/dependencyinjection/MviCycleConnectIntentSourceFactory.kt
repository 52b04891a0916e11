/*
 * Static factory that forwards the owner, initial intent and reconnect intent, in that order, to
 * createMviCycleConnectIntentSource. Both intents share the type MviIntent, so only the
 * InitialIntent and ReconnectIntent qualifiers tell them apart; the compiler will not catch them
 * being swapped.
 */
package com.evtetec.dependencyinjection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.createMviCycleConnectIntentSource
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.inject.ReconnectIntent
import io.reactivex.Observable

object MviCycleConnectIntentSourceFactory {

    @JvmStatic
    @MviScope
    fun createMviCycleConnectIntentSource(
        module: AndroidMviCycleConnectIntentSourceModule<*>,
        viewModelStoreOwner: ViewModelStoreOwner,
        @InitialIntent
        initialIntent: MviIntent,
        @ReconnectIntent
        reconnectIntent: MviIntent
    ): Observable<MviIntent> = createMviCycleConnectIntentSource(
        viewModelStoreOwner,
        initialIntent,
        reconnectIntent
    )
}
