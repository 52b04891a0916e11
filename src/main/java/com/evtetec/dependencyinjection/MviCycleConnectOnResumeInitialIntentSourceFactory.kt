/*
 * Static factory for the on-resume variant: it forwards the view-model store owner, the lifecycle
 * event relay and the initial intent, in that order, to createMviCycleConnectOnResumeIntentSource.
 * Unlike the generic non-resume factory, it returns Observable<MviIntent>, so subscribers see the
 * base intent type and must narrow it themselves.
 */
package com.evtetec.dependencyinjection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.createMviCycleConnectOnResumeIntentSource
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.LifecycleEventRelay
import io.reactivex.Observable

object MviCycleConnectOnResumeInitialIntentSourceFactory {

    @JvmStatic
    @MviScope
    fun createMviCycleConnectOnResumeInitialIntentSource(
        module: AndroidMviCycleInitialIntentOnResumeSourceModule<*>,
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleEventRelay: LifecycleEventRelay,
        @InitialIntent
        initialIntent: MviIntent
    ): Observable<MviIntent> =
        createMviCycleConnectOnResumeIntentSource(
            viewModelStoreOwner,
            lifecycleEventRelay,
            initialIntent
        )
}
