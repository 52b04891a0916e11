/*
 * Adapts a Kotlin lambda to RxJava's Function interface by invoking it directly.
 */
package com.jalnovo.sdk.internal.sockets

import io.reactivex.functions.Function

internal class SocketClientFunction<T : Any, R>(private val function: (T) -> R) :
    Function<T, R> {

    override fun apply(t: T): R {
        return function(t)
    }
}
