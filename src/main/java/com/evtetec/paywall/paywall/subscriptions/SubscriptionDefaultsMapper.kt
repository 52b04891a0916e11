package com.evtetec.paywall.paywall.subscriptions

import com.evtetec.paywall.R

/**
 * Default values used when mapping subscriptions, such as the logo image for each default entitlement.
 */
object SubscriptionDefaultsMapper {
    /**
     * Opaque black in ARGB form, the same as 0xFF000000 as a signed Int.
     */
    const val DEFAULT_BG_BLACK = -0x1000000

    /**
     * Keys are entitlement names; an entitlement with no entry here has no default logo.
     */
    val DEFAULT_IMG_MAPPING: Map<String, Int> = mapOf(
        "ESPN_PLUS" to R.drawable.espn_plus_logo_on_dark,
        "ESPN_PLUS_MLB" to R.drawable.logo_banner_mlbtv,
        "ESPN_PLUS_NHL" to R.drawable.logo_banner_nhltv
    )
}
