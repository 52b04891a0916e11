/*
 * Predicate accepting only a FantasyCincoTelxContext, the same test
 * GlobalAttributesCincoContextMatcher applies, so null gives false.
 */
package com.solrotix.fantasy.application.telemetry.omniture

import com.solrotix.fantasy.application.telemetry.FantasyCincoTelxContext

object LoginEventCincoContextMatcher : (Any?) -> Boolean {
    override fun invoke(context: Any?): Boolean {
        return context is FantasyCincoTelxContext
    }
}
