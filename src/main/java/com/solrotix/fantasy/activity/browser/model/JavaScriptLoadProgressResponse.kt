/*
 * Load progress percentage; a missing JSON key gives the 0.0 default.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JavaScriptLoadProgressResponse(val percentage: Float = 0.0f)
