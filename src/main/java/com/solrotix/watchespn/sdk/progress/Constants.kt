/*
 * Shared names for progress request parameters and the Cookie header.
 */
package com.solrotix.watchespn.sdk.progress

internal const val PARAM_BUSINESS_UNIT = "bu"
internal const val PARAM_SWID = "swid"
internal const val PARAM_CONTENT_ID = "contentId"
internal const val PARAM_CONTENT_SOURCE = "contentSource"
internal const val COOKIE_HEADER_KEY = "Cookie"
