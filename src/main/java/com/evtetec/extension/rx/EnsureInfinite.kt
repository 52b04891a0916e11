package com.evtetec.extension.rx

import io.reactivex.Observable

/**
 * Merges with a source that never terminates, so the result never completes.
 */
fun <T> Observable<T>.ensureInfinite(): Observable<T> =
    mergeWith(Observable.never())
