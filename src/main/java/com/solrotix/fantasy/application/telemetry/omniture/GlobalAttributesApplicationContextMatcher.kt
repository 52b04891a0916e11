/*
 * Predicate that returns true only for a FantasyApplicationTelxContext; null and every other type
 * give false.
 */
package com.solrotix.fantasy.application.telemetry.omniture

import com.solrotix.fantasy.application.telemetry.FantasyApplicationTelxContext

object GlobalAttributesApplicationContextMatcher : (Any?) -> Boolean {
    override fun invoke(context: Any?): Boolean {
        return context is FantasyApplicationTelxContext
    }
}
