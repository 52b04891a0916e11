package com.solrotix.fantasy.application.telemetry

/**
 * Matches the [FantasyApplicationTelxContext] when fetching Cinco insights attributes.
 */
internal object CincoInsightsAttributesPredicate : (Any?) -> Boolean {
    /**
     * Null or any other context type yields false.
     */
    override fun invoke(context: Any?): Boolean =
        context is FantasyApplicationTelxContext
}
