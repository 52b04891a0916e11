/*
 * Holds whether the user opted out; required, with no default.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingUserPreference(val userOptedOut: Boolean)
