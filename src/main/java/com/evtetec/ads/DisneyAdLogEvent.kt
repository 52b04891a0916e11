/*
 * Bundles an ad event for logging with its type and ad tag URL.
 */
package com.evtetec.ads

import com.google.ads.interactivemedia.v3.api.AdEvent

data class DisneyAdLogEvent(val event: AdEvent, val type: String?, val adTagUrl: String?)
