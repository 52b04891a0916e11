/*
 * Builds the set of analytics publishers handed to the analytics library. Each publisher is backed
 * by the constructor inputs: the remote config response, the app configuration, stored preferences
 * and the session callbacks. Nothing is cached, since every property getter queries its source
 * when accessed, so a later change in the config or a callback shows up on the next read. The
 * playback publisher is a separate class that reads analyticsCallback back through this object,
 * which is why that field is public.
 */
package com.solrotix.watchespn.sdk

import android.app.Application
import com.solrotix.analytics.app.publisher.AffiliatePublisher
import com.solrotix.analytics.app.publisher.ComscorePublisher
import com.solrotix.analytics.app.publisher.ConvivaPublisher
import com.solrotix.analytics.app.publisher.PlaybackPublisher
import com.solrotix.analytics.app.publisher.VideoAnalyticsPublisher
import com.solrotix.analytics.core.publisher.AnalyticsPublisher

/**
 * isDeportesEdition compares the stored edition against this value ignoring case, so "ES-US" also
 * matches.
 */
internal const val DEPORTES_LOCALIZATION = "es-us"

internal class PublisherDataProviders(
    private val application: Application,
    private val configuration: Configure,
    private val configResponse: ConfigData,
    private val swidManagerCallback: () -> String,
    val analyticsCallback: SessionAnalyticsCallback,
    private val affiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
    private val configurationUtils: ConfigurationUtils,
    private val appVersion: String,
    private val playerName: String,
    private val appBrand: String,
    private val appGenre: String,
    private val enabled: Boolean,
    private val convivaSettings: Map<String, Any>,
    private val customerKey: String
) {
    /**
     * Each call returns a new set holding the same five publisher instances, which are created
     * once when this object is constructed.
     */
    fun provide(): Set<AnalyticsPublisher> = setOf(
        playbackDataPublisher,
        affiliateDataPublisher,
        videoAnalyticsDataPublisher,
        comscorePublisher,
        convivaDataPublisher
    )

    /**
     * Comscore values come straight from the config response, and c4 is always reported as null.
     */
    private val comscorePublisher: ComscorePublisher = object : ComscorePublisher {
        override val appName: String
            get() = configResponse.comscoreAppName

        override val id: String
            get() = configResponse.comscoreId

        override val platform: String
            get() = configResponse.comscorePlatform

        override val c4: String?
            get() = null

        override val comscoreEnabled: Boolean
            get() = configResponse.comscoreEnabled
    }

    /**
     * Passing this during construction works because PlaybackDataPublisher only stores the
     * reference and reads analyticsCallback later, inside its getters.
     */
    private val playbackDataPublisher: PlaybackPublisher = PlaybackDataPublisher(this)

    /**
     * Affiliate fields come from the affiliate callback. authType is reported as the name of the
     * value the callback returns, not as the value itself.
     */
    private val affiliateDataPublisher: AffiliatePublisher = object : AffiliatePublisher {

        override val affiliateId: String?
            get() = affiliateAnalyticsCallback?.affiliateId()

        override val affiliateName: String?
            get() = affiliateAnalyticsCallback?.affiliateName()

        override val affiliateAbbreviation: String?
            get() = affiliateAnalyticsCallback?.affiliateAbbreviation()

        override val authType: String?
            get() = affiliateAnalyticsCallback?.authType()?.name
    }

    /**
     * Mixes Nielsen settings from the config response with app-level identity values taken from
     * the configuration, string resources, preferences and the SWID supplier.
     */
    private val videoAnalyticsDataPublisher: VideoAnalyticsPublisher = object : VideoAnalyticsPublisher {

        override val nielsenAppId: String?
            get() = configResponse.nielsenAppId

        override val nielsenConfigEnabled: Boolean
            get() = configResponse.nielsenConfigEnabled

        override val dtvrEnabled: Boolean
            get() = configResponse.nielsenDtvrEnabled

        override val dtvrSubbrand: String?
            get() = configResponse.nielsenDtvrSubbrand

        override val vcId: String?
            get() = configResponse.nielsenVcId

        override val vcIdClips: String?
            get() = configResponse.nielsenVcIdClips

        override val sfCode: String?
            get() = configResponse.nielsenConfigSfCode

        override val nielsenEPlusAppId: String?
            get() = configResponse.ePlusAppId

        override val analyticsAppName: String
            get() = configuration.analyticsAppName()

        // Formats the player-name string resource, passing the session callback's DSS player
        // version as the format argument.
        override val analyticsPlayerName: String
            get() = application.getString(
                R.string.analytics_player_name_dss,
                analyticsCallback?.dssPlayerVersion()
            )

        override val clientId: String?
            get() = configResponse.nielsenClientId

        override val configMetadata: Map<String, String>
            get() = configuration.analyticsMetadata(application)

        override val applicationIdentifier: String
            get() = VersionUtils.getApplicationIdentifier(application)

        override val playerSdkVersion: String?
            get() = null

        // Invokes the SWID supplier on every read, so the current value is returned rather than
        // one captured at construction.
        override val swid: String?
            get() = swidManagerCallback.invoke()

        // Reads the stored "edition" preference on each access, and isDeportesEdition depends on
        // this value.
        override val keyEdition: String?
            get() = configurationUtils.retrievePreference("edition")

        // For example, an edition of "ES-US" gives true, while null or any other value gives
        // false.
        override val isDeportesEdition: Boolean
            get() = DEPORTES_LOCALIZATION.equals(keyEdition, true)
    }

    /**
     * Fixed values come from constructor parameters through the qualified this, because this
     * object's own properties share their names. Session-specific player, viewer and start-type
     * values are read from analyticsCallback on each access.
     */
    private val convivaDataPublisher: ConvivaPublisher = object : ConvivaPublisher {

        override val appVersion: String
            get() = this@PublisherDataProviders.appVersion

        override val playerName: String
            get() = this@PublisherDataProviders.playerName

        override val playerVersion: String
            get() = analyticsCallback.playerVersion()

        override val sessionPlayerName: String
            get() = analyticsCallback.playerName()

        override val viewerId: String
            get() = analyticsCallback.convivaViewerId()

        override val startType: String
            get() = analyticsCallback.convivaStartType()

        override val appBrand: String
            get() = this@PublisherDataProviders.appBrand

        override val appGenre: String
            get() = this@PublisherDataProviders.appGenre

        override val customerKey: String
            get() = this@PublisherDataProviders.customerKey

        override val enabled: Boolean
            get() = this@PublisherDataProviders.enabled

        override val convivaSettings: Map<String, Any>
            get() = this@PublisherDataProviders.convivaSettings

    }
}
