/*
 * Wraps a raw IMA AdEvent so it can be emitted on an event stream.
 */
package com.evtetec.ads

import com.google.ads.interactivemedia.v3.api.AdEvent

data class DisneyAdEvent(val event: AdEvent)
