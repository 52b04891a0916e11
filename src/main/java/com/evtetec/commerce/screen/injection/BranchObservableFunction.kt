/*
 * Adapts a Function1 to RxJava's Function and Predicate: apply with kind 0 goes through
 * ScreenMviModule with a BranchBooleanFunction1, and other kinds cast the result to an
 * ObservableSource.
 */
package com.evtetec.commerce.screen.injection

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class BranchObservableFunction(val target: Function1<Any?, Any?>, val kind: Int) : Function<Any?, Any?>, Predicate<Any?> {

    override fun apply(p0: Any?): Any? =
        when (kind) {
            0 -> ScreenMviModule.applyBranchBooleanFunction(target as BranchBooleanFunction1, p0)
            else -> target(p0) as ObservableSource<*>
        }

    override fun test(p0: Any?): Boolean = target(p0) as Boolean
}
