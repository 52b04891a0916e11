/*
 * Predicate that returns true only for a FantasyCincoTelxContext, so null and other context types
 * give false.
 */
package com.solrotix.fantasy.application.telemetry.omniture

import com.solrotix.fantasy.application.telemetry.FantasyCincoTelxContext

object GlobalAttributesCincoContextMatcher : (Any?) -> Boolean {
    override fun invoke(context: Any?): Boolean {
        return context is FantasyCincoTelxContext
    }
}
