/*
 * A view streams user intents, renders given states and can be stopped.
 */
package com.evtetec.mvi

import io.reactivex.Observable
import java.io.IOException

interface MviView<out I : MviIntent, in S : MviViewState> {
    fun intents(): Observable<out I>
    @Throws(IOException::class)
    fun render(viewState: S)
    fun stop()
}
