/*
 * Accepts only FantasyApplicationTelxContext values; any other context, including null, is
 * rejected.
 */
package com.solrotix.fantasy.application.telemetry

internal object FantasyRetryInitializationTelxPredicate : (Any?) -> Boolean {
    override fun invoke(context: Any?): Boolean {
        return context is FantasyApplicationTelxContext
    }
}
