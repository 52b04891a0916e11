/*
 * The simplest intent-source contract: an implementer maps the ViewModelStoreOwner and one initial
 * intent to the MviScope intent stream.
 */
package com.evtetec.dependencyinjection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import io.reactivex.Observable

interface AndroidMviCycleInitialIntentSourceModule<I : MviIntent> {

    @MviScope
    fun provideInitialIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        @InitialIntent initialIntent: I
    ): Observable<I>

}
