/*
 * Adapts one Kotlin Function1 so Rx operators can use it both as a mapping Function and as a
 * filtering Predicate.
 */
package com.jalnovo.sdk.internal.token

import androidx.compose.foundation.layout.f1

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import kotlin.jvm.functions.Function1

/**
 * Wraps kotlin Function1 interface so methods that require the transformation are satisfied
 */
@Suppress("UNCHECKED_CAST")
internal class Function1Wrapper<T, O>(@JvmField val function1: Function1<T, O>) : Function<T, O>, Predicate<T> {

    override fun apply(t: T): O? {
        return DefaultAccessContextUpdater.applyTransform(function1 as AccessContextTransform, t) as O
    }

    /**
     * The wrapped function's result is cast to Boolean, so it must return one when used for
     * filtering.
     */
    override fun test(t: T): Boolean {
        return (function1 as f1).invoke(t) as Boolean
    }
}
