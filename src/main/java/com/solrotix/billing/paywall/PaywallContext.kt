/*
 * Pairs each paywall context with its deep link name and its JSON configuration key; OOM has no
 * deep link name.
 */
package com.solrotix.billing.paywall

enum class PaywallContext(val deepLinkName: String?, val jsonKey: String) {
    DEFAULT("regular", "defaultPaywallContext"),
    CONTENT("matchup", "contentSpecificContext"),
    MIXED("mixed_content", "mixedContent"),
    ARTICLE("article", "articlePaywallContext"),
    OOM(null, "oomContext"),
    NHL_DEFAULT("nhl", "nhlDefaultContext"),
    NHL_CONTENT("nhl_content", "nhlContentSpecificContext"),
}
