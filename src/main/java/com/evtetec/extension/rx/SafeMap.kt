package com.evtetec.extension.rx

import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * "safe" functions that trap errors thrown while processing a single element.
 */
/**
 * Just like [Observable.flatMap] except it calls onError if the source function throws
 * or the resulting [Observable] errors, and completes that inner stream instead.
 */
fun <T, R> Observable<T>.safeFlatMap(
        source: (T) -> Observable<R>,
        onError: (Throwable) -> Unit
): Observable<R> = flatMap {
    // Only a synchronous throw from source reaches catch; errors the returned Observable emits
    // later are handled by onErrorComplete.
    try {
        // the lambda passed in needs to be defined here to catch the exception that it may throw
        source(it).onErrorComplete(onError)
    } catch (e: Throwable) {
        onError(e)
        // transform the value into an empty
        Observable.empty<R>()
    }
}

/**
 * Just like [Observable.map] except:
 *   1. onError is invoked if the lambda source throws
 *   2. the element that failed is dropped instead of terminating the stream
 */
fun <T, R : Any> Observable<T>.safeMap(
        mapper: (T) -> R,
        onError: (Throwable) -> Unit
): Observable<R> =
        // In order to prevent an error thrown from the processing function for one element from
        // Killing the entire subscription on a hot Observable a wrapper that traps the error is put in
        flatMapMaybe {
            // Each element gets its own Maybe; an empty completed Maybe adds nothing, so the
            // failed element is skipped and the outer stream continues.
            Maybe.create<R> { emitter ->
                try {
                    emitter.onSuccess(mapper(it))
                } catch (t: Throwable) {
                    onError(t)
                    // safe map will complete if an error occurs in mapping
                    emitter.onComplete()
                }
            }
        }
