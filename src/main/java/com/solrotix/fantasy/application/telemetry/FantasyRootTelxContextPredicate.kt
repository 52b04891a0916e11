/*
 * Matches only values that are FantasyRootTelxContext instances.
 */
package com.solrotix.fantasy.application.telemetry

object FantasyRootTelxContextPredicate : (Any?) -> Boolean {
    override fun invoke(context: Any?): Boolean =
        context is FantasyRootTelxContext
}
