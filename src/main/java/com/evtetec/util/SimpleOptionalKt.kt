/*
 * Builders that wrap values in SimpleOptional; null means empty.
 */
package com.evtetec.util

import io.reactivex.Observable

fun <T> emptySimpleOptional(): SimpleOptional<T> = SimpleOptional(null)

fun <T> T.toOptional(): SimpleOptional<T> = SimpleOptional(this)

/**
 * An upstream error becomes one empty optional, then the stream completes.
 */
fun <T> Observable<T>.toOptionalSwallowError() = map { it.toOptional() as SimpleOptional<T> }.onErrorReturnItem(emptySimpleOptional())
