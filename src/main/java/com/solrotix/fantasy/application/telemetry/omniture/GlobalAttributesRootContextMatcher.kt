/*
 * Predicate that returns true only for a FantasyRootTelxContext, so null and other context types
 * give false.
 */
package com.solrotix.fantasy.application.telemetry.omniture

import com.solrotix.fantasy.application.telemetry.FantasyRootTelxContext

object GlobalAttributesRootContextMatcher : (Any?) -> Boolean {
    override fun invoke(context: Any?): Boolean {
        return context is FantasyRootTelxContext
    }
}
