/*
 * Holds an AdInfoSource so its ad values can go wherever a SessionEventsMarker is expected.
 */
package com.solrotix.media.init.ad

import com.solrotix.media.init.SessionEventsMarker

internal class AdParamsProvider(val adInfo: AdInfoSource) : SessionEventsMarker
