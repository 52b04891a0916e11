/*
 * Contract for a module that supplies the MviScope intent stream, built from the
 * ViewModelStoreOwner, the LifecycleEventRelay and both the initial and reconnect intents.
 */
package com.evtetec.dependencyinjection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.inject.ReconnectIntent
import com.evtetec.mvi.relay.LifecycleEventRelay
import io.reactivex.Observable

interface AndroidMviCycleConnectIntentOnResumeSourceModule<I : MviIntent> {

    @MviScope
    fun provideInitialIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleEventRelay: LifecycleEventRelay,
        @InitialIntent initialIntent: I,
        @ReconnectIntent reconnectIntent: I
    ): Observable<I>
}
