/*
 * Contract for a module that supplies the MviScope initial intent stream from the
 * ViewModelStoreOwner, the LifecycleEventRelay and a single initial intent, with no reconnect
 * intent.
 */
package com.evtetec.dependencyinjection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.LifecycleEventRelay
import io.reactivex.Observable

interface AndroidMviCycleInitialIntentOnResumeSourceModule<I : MviIntent> {

    @MviScope
    fun provideInitialIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleEventRelay: LifecycleEventRelay,
        @InitialIntent initialIntent: I
    ): Observable<I>

}
