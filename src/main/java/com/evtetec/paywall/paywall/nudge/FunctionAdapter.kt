package com.evtetec.paywall.paywall.nudge

import io.reactivex.functions.Function

class FunctionAdapter(val f: Function1<*, *>, val functionMode: Int) :
    Function<Any, Any> {

    // Mode 0 runs the account link flow; any other mode applies the wrapped predicate
    override fun apply(o: Any): Any {
        // The cast of f depends on the mode, so the mode and the wrapped function must be chosen
        // together.
        return when (functionMode) {

            0 -> {
                AccountLinkPresenter.applyLoginFlow(f as AccountLinkSessionCallback, o)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (f as (Any) -> Any?).invoke(o) as Boolean
            }
        }
    }

}
