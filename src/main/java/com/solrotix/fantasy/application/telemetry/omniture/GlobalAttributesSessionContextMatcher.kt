/*
 * Predicate that returns true only for a FantasySessionTelxContext, so null and other context
 * types give false.
 */
package com.solrotix.fantasy.application.telemetry.omniture

import com.solrotix.fantasy.application.telemetry.FantasySessionTelxContext

object GlobalAttributesSessionContextMatcher : (Any?) -> Boolean {
    override fun invoke(context: Any?): Boolean {
        return context is FantasySessionTelxContext
    }
}
