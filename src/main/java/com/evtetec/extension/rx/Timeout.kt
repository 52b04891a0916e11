package com.evtetec.extension.rx

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * In order to ensure that a subject or some other [Observable]
 * emits a value.
 *
 * If the source does not emit within [duration], [defaultValue] is emitted.
 */
fun <T : Any> Observable<T>.ensureOnNextWithin(
        defaultValue: T,
        duration: Long,
        unit: TimeUnit
): Observable<T> = compose<T> { source ->
    Observable.merge(
            source,
            Observable.timer(duration, unit)
                    .map { defaultValue }
                    .takeUntil(source)
    )
}
