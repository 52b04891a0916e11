package com.evtetec.mvi

import io.reactivex.Observable

/**
 * Takes in an intent and optionally decorates it with other data or transforms into a result that the MviViewStateFactory can consume.
 */
interface MviResultFactory<I : MviIntent, R : MviResult> {

    /**
     * May emit any number of results for one intent, including none.
     */
    fun create(intent: I): Observable<R>
}
