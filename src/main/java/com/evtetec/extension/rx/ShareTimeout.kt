/*
 * Shares one upstream subscription, dropped only after subscribers stay absent for timeout.
 */
package com.evtetec.extension.rx

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

fun <T> Observable<T>.share(timeout: Long, unit: TimeUnit): Observable<T> =
    publish()
        .refCount(timeout, unit)
