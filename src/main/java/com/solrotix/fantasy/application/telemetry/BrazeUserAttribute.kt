/*
 * Each entry pairs a Braze attribute name with a function that computes its current value from the
 * app telemetry context or the flattened telemetry map. value() returns a (changed, value) pair.
 * The changed flag comes from comparing the value with the matching LastKnownBrazeUserAttributes
 * reference and storing it there. Callers send only changed values, so an identical value is
 * reported once until it differs.
 */
package com.solrotix.fantasy.application.telemetry

internal enum class BrazeUserAttribute(
    val attribute: String,
    private val valueComputation: (FantasyApplicationTelxContext, Map<String, String>) -> Pair<Boolean, Any>
) {
    E_PLUS_ENTITLEMENT_STATUS(
        "ESPN+ Entitlement Status",
        { context, _ -> computeEPlusEntitlementStatus(context) }),

    /**
     * Sport and League Manager read only the telemetry map. A missing key yields "", which is
     * stored like any value, so an event lacking the key after one that had it counts as a change
     * to "".
     */
    SPORT(
        "Sport",
        { _, telemetryContent ->
                computeSport(telemetryContent) }),

    LEAGUE_MANAGER(
        "League Manager",
        { _, telemetryContent ->
                computeLeagueManager(telemetryContent) }),

    LOGIN_METHOD(
        "Login Method",
        { context, _ ->
                computeLoginMethod(context)
        }),

    PUSH_NOTIFICATIONS_ENABLED(
        "Push Notifications Enabled",
        { context, _ ->
                computePushNotificationsEnabled(context)
        }),

    PUSH_LIST_OPT_IN(
        "Push List - Product Updates & Offers",
        { context, _ ->
                computePushListOptIn(context)
        })

    ;

    fun value(
        context: FantasyApplicationTelxContext,
        telemetryContent: Map<String, String>
    ): Pair<Boolean, Any> =
        valueComputation(context, telemetryContent)

    companion object {
        // The status depends only on whether the entitlements collection contains the one key
        // checked here; any other set of entitlements gives "Not Entitled".
        private fun computeEPlusEntitlementStatus(context: FantasyApplicationTelxContext): Pair<Boolean, String> {
            val eplusStatus =
                if (context.entitlements.contains("ESPN_PLUS"))
                    "espn+ "
                else
                    "Not Entitled"
            val changed = LastKnownBrazeUserAttributes.ePlusEntitlementStatus.updateIfNotEqual(eplusStatus)
            return Pair(changed, eplusStatus)
        }

        private fun computeSport(telemetryContent: Map<String, String>): Pair<Boolean, String> {
            val sport = if (telemetryContent.containsKey("Sport")) telemetryContent.getValue("Sport") else ""
            val changed = LastKnownBrazeUserAttributes.fantasySport.updateIfNotEqual(sport)
            return Pair(changed, sport)
        }

        private fun computeLeagueManager(telemetryContent: Map<String, String>): Pair<Boolean, String> {
            val leagueManager = if (telemetryContent.containsKey("League Manager")) telemetryContent.getValue("League Manager") else ""
            val changed = LastKnownBrazeUserAttributes.leagueManager.updateIfNotEqual(leagueManager)
            return Pair(changed, leagueManager)
        }

        private fun computeLoginMethod(context: FantasyApplicationTelxContext): Pair<Boolean, String> {
            // "ESPN" only when didSession is non-null and loggedIn is true; a null session or a
            // logged-out one gives "Trial".
            val loginMethod = if (context.didSession?.loggedIn == true) "ESPN" else "Trial"
            val changed = LastKnownBrazeUserAttributes.loginMethod.updateIfNotEqual(loginMethod)
            return Pair(changed, loginMethod)
        }

        private fun computePushNotificationsEnabled(context: FantasyApplicationTelxContext): Pair<Boolean, Boolean> {
            val notificationsEnabled = context.notificationsEnabled
            val changed =
                LastKnownBrazeUserAttributes.pushNotificationsEnabled.updateIfNotEqual(notificationsEnabled)
            return Pair(changed, notificationsEnabled)
        }

        // This attribute is evaluated both by the Cinco adapter and by the user-preference
        // adapter; both share one last-known reference, so whichever runs first after a change
        // reports it.
        private fun computePushListOptIn(context: FantasyApplicationTelxContext): Pair<Boolean, Boolean> {
            val userSubscribedMktOffers = context.userSubscribedMktOffers
            val changed =
                LastKnownBrazeUserAttributes.pushListOptIn.updateIfNotEqual(userSubscribedMktOffers)
            return Pair(changed, userSubscribedMktOffers)
        }

    }

}
