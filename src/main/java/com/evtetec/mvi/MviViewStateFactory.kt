/*
 * Reduces the current view state and a result into the next state.
 */
package com.evtetec.mvi

import org.json.JSONException

fun interface MviViewStateFactory<R : MviResult, S : MviViewState> {
    @Throws(JSONException::class)
    fun create(currentViewState: S, result: R): S

}
