/*
 * True only for a FantasyApplicationTelxContext instance; null or other types give false.
 */
package com.solrotix.fantasy.application.telemetry

internal object FantasyAppStartupTelxPredicate : (Any?) -> Boolean {
    override fun invoke(context: Any?): Boolean {
        return context is FantasyApplicationTelxContext
    }
}
