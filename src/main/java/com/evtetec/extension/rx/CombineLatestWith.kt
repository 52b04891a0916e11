/*
 * Lets combineLatest be called on the first source, with this as the BiFunction's first argument.
 */
package com.evtetec.extension.rx

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

fun <T, U, R> Observable<T>.combineLatestWith(other: Observable<U>, function: BiFunction<T, U, R>): Observable<R>
    = Observable.combineLatest(this, other, function)
