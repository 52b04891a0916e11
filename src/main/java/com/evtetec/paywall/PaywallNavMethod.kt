/*
 * Entry points that open the paywall; each value string is passed to the intent builder as the
 * navigation method.
 */
package com.evtetec.paywall

enum class PaywallNavMethod constructor(val value: String) {
    NAV_METHOD_UPSELL("Upsell - Watch on ESPN+"),
    STORY_EXPAND("Story-Expand"),
    SETTINGS("Settings"),
    ESPN_PLUS_LEAGUE("ESPN+ League")
}
