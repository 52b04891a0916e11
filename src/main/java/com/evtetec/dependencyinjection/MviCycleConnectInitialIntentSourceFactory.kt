package com.evtetec.dependencyinjection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.createMviCycleConnectIntentSource
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import io.reactivex.Observable

object MviCycleConnectInitialIntentSourceFactory {

    /**
     * Simplest variant: only the view model store owner and the initial intent, with no reconnect
     * or resume handling.
     */
    @JvmStatic
    @MviScope
    fun <I : MviIntent> createMviCycleConnectInitialIntentSource(
        module: AndroidMviCycleInitialIntentSourceModule<I>,
        viewModelStoreOwner: ViewModelStoreOwner,
        @InitialIntent
        initialIntent: I
    ): Observable<I> = createMviCycleConnectIntentSource(
        viewModelStoreOwner,
        initialIntent
    )
}
