/*
 * Adapts a BranchFunction1 to RxJava's Function and Predicate; apply with kind 0 goes through
 * ScreenMviModule, other kinds cast the target's result to Boolean.
 */
package com.evtetec.commerce.screen.injection

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class BranchFunctionPredicate(val target: Function1<Any?, Any?>, val kind: Int) : Function<Any?, Any?>, Predicate<Any?> {

    override fun apply(p0: Any?): Any? {
        return when (kind) {
            0 -> ScreenMviModule.applyBranchFunction(target as BranchFunction1, p0)
            else -> (target as BranchFunction1).invoke(p0) as Boolean
        }
    }

    override fun test(p0: Any?): Boolean = target(p0) as Boolean
}
