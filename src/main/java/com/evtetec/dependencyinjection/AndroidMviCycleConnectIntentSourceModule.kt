/*
 * Implementers turn the ViewModelStoreOwner plus the initial and reconnect intents into one
 * MviScope intent stream; no LifecycleEventRelay is involved.
 */
package com.evtetec.dependencyinjection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.inject.ReconnectIntent
import io.reactivex.Observable

interface AndroidMviCycleConnectIntentSourceModule<I : MviIntent> {

    @MviScope
    fun provideInitialIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        @InitialIntent initialIntent: I,
        @ReconnectIntent reconnectIntent: I
    ): Observable<I>
}
