package com.evtetec.extension.rx

import com.evtetec.util.SimpleOptional
import com.evtetec.util.emptySimpleOptional
import com.evtetec.util.toOptional
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Converts a [Maybe] into a [Single] of [SimpleOptional],
 * emitting an empty [SimpleOptional] when the [Maybe] completes without a value.
 */
fun <T : Any> Maybe<T>.toSingleOptional(): Single<SimpleOptional<T>> =
    map { it.toOptional() }
    .defaultIfEmpty(emptySimpleOptional())
    .toSingle()
