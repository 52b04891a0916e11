package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.jalnovo.sdk.advertising.PrivacyOptOut

/**
 * What to play and how to ask for it: the locator, the content id, the ad insertion strategies and
 * the client's preferences and consent. Every value past the content id is optional.
 */
@Keep
data class MediaDescriptor(
    val locator: MediaLocator,
    private val contentId: ContentIdentifier,
    private val assetStrategy: AssetInsertionStrategies = AssetInsertionStrategies.NONE,
    val adTracking: Map<String, String>? = null,
    val mediaPreferences: MediaPreferences? = null,
    private val privacyOptOut: PrivacyOptOut? = null,
    val tcString: String? = null,
    val additionalConsent: String? = null,
    val playbackInitiationContext: PlaybackInitiationContext? = null,
    val standardWebId: String? = null,
    val tveInput: TveInput? = null,
    val baseDeviceCapabilityOverride: String? = null
) {

    /**
     * One strategy for both point and range insertion.
     */
    constructor(
        locator: MediaLocator,
        contentId: ContentIdentifier,
        assetStrategy: AssetInsertionStrategy,
        adTracking: Map<String, String>? = null,
        mediaPreferences: MediaPreferences? = null
    ) : this(locator, contentId, AssetInsertionStrategies(assetStrategy, assetStrategy), adTracking, mediaPreferences)

    val contentIdentifier: ContentIdentifier
        get() = contentId

    val assetInsertionStrategies: AssetInsertionStrategies
        get() = assetStrategy

    val devicePrivacyOptOut: PrivacyOptOut?
        get() = privacyOptOut
}
