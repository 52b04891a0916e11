package com.evtetec.util.rx

import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Runs block inside Single.create; anything it throws is passed to the emitter's onError instead
 * of escaping the create callback.
 */
fun <T> createSingleErrorSafe(block: (SingleEmitter<T>) -> Unit): Single<T> {
    return Single.create<T> { emitter ->
        try {
            block(emitter)
        } catch (throwable: Throwable) {
            emitter.onError(throwable)
        }
    }
}
