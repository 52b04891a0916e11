/*
 * Adapts a Kotlin one-argument function to RxJava's Function by passing each apply call straight
 * through.
 */
package com.solrotix.fantasy.application.injection

import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

class Function1ToReactiveFunction(@JvmField val function: Function1<Any, Any>) : Function<Any, Any> {
    override fun apply(source: Any): Any {
        return function(source)
    }
}
