/*
 * Groups the playback and session IDs, an advertising ID provider and optional privacy, consent,
 * ad and age values into one value with only val fields.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.advertising.PrivacyOptOut

/**
 * Only the two IDs and the provider are non-null; every other field may be null.
 */
internal data class PlaybackRightsParams(
    val playbackId: String,
    val playbackSessionId: String,
    val advertisingIdProvider: AdvertisingIdProvider,
    val privacyOptOut: PrivacyOptOut?,
    val tcString: String?,
    val additionalConsent: String?,
    val gamParameters: PlaybackSession.GamParameters?,
    val ageBand: PlaybackSession.AgeBand?,
)
