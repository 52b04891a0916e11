package com.solrotix.fantasy.application.telemetry

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to an RxJava [Function].
 *
 * @property function The function invoked by [Function.apply].
 */
class FantasyAdobeTelxSessionFunction(@JvmField val function: (Any?) -> Any?) : Function<Any?, Any?> {
    /**
     * The session is passed straight to the wrapped function, and whatever it returns, including
     * null, is returned.
     */
    override fun apply(session: Any?): Any? {
        return function.invoke(session)
    }
}
