/*
 * Keeps a fixed set of tab-name strings; membership checks are exact and case-sensitive.
 */
package com.solrotix.fantasy.notifications

object NotificationTabs {

    val tabNames = setOf(
        "Story",
        "Video",
        "More Games",
        "FLB Game Tab",
        "FFL Game Tab",
        "FHL Game Tab",
        "FBA Game Tab",
        "WFBA Game Tab",
        "Chat",
        "Fire Game - PigSkin Pick Em"
    )

}
