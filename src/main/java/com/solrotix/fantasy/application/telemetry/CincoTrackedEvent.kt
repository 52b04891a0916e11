/*
 * Defines the tracked telemetry events. Each pairs a display name with a whitelist of attribute
 * names, and filterAttributes trims a caller's attribute map down to the keys on that whitelist.
 * Matching ignores case but not spaces, so spellings such as "League Manager" and "LeagueManager"
 * are listed as separate entries.
 */
package com.solrotix.fantasy.application.telemetry

/**
 * expectedAttributes is private and is read only by filterAttributes. eventName is the public
 * label.
 */
enum class CincoTrackedEvent(val eventName: String, private val expectedAttributes: List<String>) {
    APP_SUMMARY(
        "App summary", listOf(
            "Fantasy teams", "League Manager", "Registration status", "Registration type", "Transactions made"
        )
    ),
    CREATE_LEAGUE_SUMMARY(
        "Create a league summary", listOf(
            "Copy Invitation Link",
            "Did Complete",
            "Did Invite Members",
            "Draft Date",
            "Draft Time",
            "Draft Type",
            "Sport",
            "Invite Method Email",
            "Invite Method Facebook",
            "Invite Method Text Message",
            "Invite Method Twitter",
            "League Manager",
            "League Type",
            "Number of Teams",
            "Registration Type"
        )
    ),
    DRAFT_SUMMARY(
        "Draft summary", listOf(
            "Did complete draft", "Sport", "League Manager", "League type"
        )
    ),
    /**
     * "Sport" appears twice in this list. The break after the first match means the repeat does
     * not change the result.
     */
    LEAGUE_SUMMARY(
        "League summary", listOf(
            "AppName",
            "carouselids",
            "carouselitems",
            "CurrentSectioninApp",
            "Date Picker Used",
            "eventName",
            "Fantasy Scoreboards Viewed",
            "Sport",
            "Fantasy Teams",
            "FantasyCasts Viewed",
            "FantasySport",
            "idfa",
            "IR Adjustments",
            "Language Code",
            "League Manager",
            "LeagueManager",
            "Lineup Adjustments",
            "Logo Pack Added",
            "Navigation Method",
            "NavMethod",
            "Platform",
            "Player News Viewed",
            "Playercards Viewed",
            "Players Added",
            "Players Claimed",
            "Players Dropped",
            "Plays Fantasy",
            "PlaysFantasy",
            "Previous Page",
            "PreviousPage",
            "Recent Activity Viewed",
            "Referring App",
            "Registration Status",
            "Registration Type",
            "Sport",
            "Start Sit",
            "Subsection",
            "SWID",
            "Teams Viewed",
            "Time Spent",
            "Trades Accepted",
            "Trades Proposed"
        )
    );

    /**
     * Keeps the entries whose key matches any whitelist name, ignoring case. For example,
     * APP_SUMMARY given {"fantasy TEAMS"="3", "Foo"="x"} returns {"fantasy TEAMS"="3"}. Work grows
     * with the number of entries times the length of the list.
     */
    fun filterAttributes(map: Map<String, String>): Map<String, String> {
        // mutableMapOf keeps insertion order, so the result follows the input map's order.
        val filteredAttributes = mutableMapOf<String, String>()
        for ((key, value) in map) {
            // If the list is empty, nothing is added and the result is an empty map, not the
            // input.
            if (expectedAttributes.isNotEmpty()) {
                for (expectedAttribute in expectedAttributes) {
                    if (expectedAttribute.equals(key, ignoreCase = true)) {
                        // The entry is stored under the caller's own key spelling, not the
                        // whitelist's.
                        filteredAttributes[key] = value
                        break
                    }
                }
            }
        }
        return filteredAttributes
    }
}
