/*
 * Matches only values that are FantasyApplicationTelxContext instances.
 */
package com.solrotix.fantasy.application.telemetry

object FantasyApplicationTelxContextPredicate : (Any?) -> Boolean {
    override fun invoke(context: Any?): Boolean =
        context is FantasyApplicationTelxContext
}
