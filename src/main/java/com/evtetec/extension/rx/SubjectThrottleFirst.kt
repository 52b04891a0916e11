/*
 * After a subject's item passes through, later items are dropped until the window, 500
 * milliseconds by default, has elapsed.
 */
package com.evtetec.extension.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Read in DEFAULT_TIME_UNIT below.
 */
private const val DEFAULT_THROTTLE_TIME = 500L
private val DEFAULT_TIME_UNIT = TimeUnit.MILLISECONDS
/**
 * Emits only the first item of each [time] window
 */
fun <data> PublishSubject<data>.throttleFirstDefault(
        time: Long = DEFAULT_THROTTLE_TIME,
        timeUnit: TimeUnit = DEFAULT_TIME_UNIT
): Observable<data> = this.throttleFirst(time, timeUnit)
