/*
 * Supplies ad request parameters by implementing AdInfoSource, combining per-playback ad settings
 * with privacy, identity, auth and age band providers. configureAds must run before a playback's
 * ads are requested. Until then the getters return a default configuration with empty strings,
 * autoplay on and mute off. Each call replaces the whole configuration, so values from different
 * calls never mix.
 */
package com.evtetec.mediaplayer.player.dmp.ad

import com.evtetec.advertising.id.model.AdId
import com.evtetec.mediaplayer.privacy.MarketingPrivacy
import com.solrotix.api.watch.graph.WatchGraphSwidProvider
import com.solrotix.auth.adobe.injection.AdobeAuthInjector
import com.solrotix.media.init.ad.AdInfoSource

class DmpAdParametersProvider(
    override val appVersion: String,
    override val userAgent: String,
    private val marketingPrivacy: MarketingPrivacy,
    private val watchGraphSwidProvider: WatchGraphSwidProvider,
    private val authFlowProvider: AdobeAuthInjector,
    private val dmpAgeBandProvider: DmpAgeBandProvider
) : AdInfoSource {

    private var dmpAdConfiguration = DmpAdConfiguration("", "", "", true, false, "")

    /**
     * Inverts the device flag: trackingEnabled true gives "No" (tracking not limited), and false
     * gives "Yes".
     */
    private fun dmpLimitedAdTrackingValue(adId: AdId) =
        if (adId.trackingEnabled) DELIMITED_AD_TRACKING_VALUE_NO else DELIMITED_AD_TRACKING_VALUE_YES

    override fun adUnit() = dmpAdConfiguration.adUnit

    override fun additionalConsent() = marketingPrivacy.additionalConsent()

    override fun ageBand() = dmpAgeBandProvider.ageBand()

    fun authp(): String? = null

    fun configureAds(adUnit: String, adId: AdId, autoStart: Boolean, muteOnStart: Boolean, descriptionUrl: String) {
        dmpAdConfiguration = DmpAdConfiguration(
            adUnit = adUnit,
            advertisementId = adId.id,
            limitedAdTrackingValue = dmpLimitedAdTrackingValue(adId),
            autoStart = autoStart,
            muteOnStart = muteOnStart,
            descriptionUrl = descriptionUrl
        )
    }

    override fun deviceAdid() = dmpAdConfiguration.advertisementId

    /**
     * Leaves absent values out of the map entirely rather than storing them as null entries.
     */
    private fun putIfNotNull(map: MutableMap<String, Any?>, key: String, value: Any?) {
        if (value != null) {
            map[key] = value
        }
    }

    /**
     * Collects the non-null ad parameters into a map.
     */
    fun getAdParametersInfo(): Map<String, Any?> {
        // Keys backed by the configuration, appVersion and userAgent are always present, holding
        // empty strings before configureAds runs. The null check matters for values from the other
        // providers.
        val map = mutableMapOf<String, Any?>()

        putIfNotNull(map, "swid", watchGraphSwidProvider.getSwid())
        putIfNotNull(map, "deviceAdId", dmpAdConfiguration.advertisementId)
        putIfNotNull(map, "appVersion", appVersion)
        putIfNotNull(map, "userAgent", userAgent)
        putIfNotNull(map, "limitAdTrackingEnabled", dmpAdConfiguration.limitedAdTrackingValue)
        putIfNotNull(map, "adUnit", dmpAdConfiguration.adUnit)
        // Any null step in this chain leaves authp out of the map instead of throwing.
        putIfNotNull(map, "authp", authFlowProvider.lazyAccessEnablerSdk.value?.state?.value?.affiliateData?.id)
        putIfNotNull(map, "isAutoplay", dmpAdConfiguration.autoStart)
        putIfNotNull(map, "isMuted", dmpAdConfiguration.muteOnStart)
        putIfNotNull(map, "descriptionUrl", dmpAdConfiguration.descriptionUrl)
        putIfNotNull(map, "tcString", tcString())
        putIfNotNull(map, "additionalConsent", additionalConsent())

        return map
    }

    override fun hasPrivacyOptOut() = marketingPrivacy.targetingPrivacyOptedOut

    /**
     * No-ops; this provider keeps no play count or player location.
     */
    override fun incrementHsvPlayCount() = Unit

    override fun limitedAdTracking() = dmpAdConfiguration.limitedAdTrackingValue

    override fun setPlayerLocation(playerLocation: String?) = Unit

    override fun swid() = watchGraphSwidProvider.getSwid()

    override fun tcString() = marketingPrivacy.tcString()
}
