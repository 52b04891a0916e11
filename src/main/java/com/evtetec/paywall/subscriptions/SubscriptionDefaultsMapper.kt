/*
 * Holds fallback display values for subscription items: a black background colour and logo
 * drawables keyed by entitlement name.
 */
package com.evtetec.paywall.subscriptions

import android.graphics.Color
import com.evtetec.paywall.R

object SubscriptionDefaultsMapper {

    const val DEFAULT_BG_BLACK: Int = Color.BLACK
    /**
     * Lookups for any entitlement not listed here return null.
     */
    val DEFAULT_IMG_MAPPING: Map<String, Int> = mapOf(
        "ESPN_PLUS" to R.drawable.espn_plus_logo_on_dark,
        "ESPN_PLUS_MLB" to R.drawable.logo_banner_mlbtv,
        "ESPN_PLUS_NHL" to R.drawable.logo_banner_nhltv
    )
}
