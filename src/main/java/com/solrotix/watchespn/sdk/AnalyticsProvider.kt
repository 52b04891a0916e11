/*
 * Builds the analytics setup for playback: the lazy properties collect a set of trackers from the
 * tracker providers and register every app config provider on one ConfigManagement, and
 * analyticsBroker assembles an AnalyticsBroker from remote config data. Inside analyticsBroker,
 * the Conviva dimension map, player name, enabled flag and customer key are chosen first, and a
 * test gateway and key can override the defaults. The comScore and Nielsen sections of the config
 * response are flattened by buildConfigResponse into a ConfigData for the publishers. The scope
 * and dispatcher passed in are shared by the config management default and the broker.
 */
package com.solrotix.watchespn.sdk

import android.app.Application
import com.conviva.sdk.ConvivaSdkConstants
import com.solrotix.analytics.app.configurator.AppConfigProvider
import com.solrotix.analytics.app.configurator.ConfigManagement
import com.solrotix.analytics.broker.AnalyticsBroker
import com.solrotix.analytics.core.AnalyticsTracker
import com.solrotix.analytics.core.AnalyticsTrackerProvider
import java.util.HashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The default trackerConfigManagement is built from the same dispatcher and scope given to this
 * class, so its work runs alongside the broker's.
 */
class AnalyticsProvider(
    private val application: Application,
    private val coroutineScope: CoroutineScope,
    private val coroutineDispatcher: CoroutineDispatcher,
    val analyticsTrackerProviders: List<AnalyticsTrackerProvider>,
    private val appConfigProviders: Set<AppConfigProvider>,
    private val trackerConfigManagement: ConfigManagement = ConfigManagement(
        ioDispatcher = coroutineDispatcher,
        scope = coroutineScope
    )
) {

    /**
     * Calls getAnalyticsTracker once per provider on first access and keeps the results in a set,
     * so trackers that compare equal appear only once.
     */
    val analyticsTrackers by lazy {
        buildSet {
            analyticsTrackerProviders.forEach {
                add(it.getAnalyticsTracker())
            }
        }
    }

    /**
     * On first access, adds each app config provider to trackerConfigManagement and returns that
     * same instance, so later reads see the registered providers without adding them again.
     */
    val configManagement: ConfigManagement by lazy {
        with(trackerConfigManagement) {
            appConfigProviders.forEach { appConfigProvider ->
                addConfigProvider(appConfigProvider)
            }
            this
        }
    }

    /**
     * The broker gets the analyticsTrackers argument, not the lazy property of the same name, so
     * callers choose which trackers are used.
     */
    fun analyticsBroker(
        sessionAnalyticsCallback: SessionAnalyticsCallback,
        sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
        configure: Configure,
        swidManager: SwidManager,
        configurationUtils: ConfigurationUtils,
        configData: AnalyticsConfigurationData,
        analyticsTrackers: Set<AnalyticsTracker>
    ) : AnalyticsBroker {

        // Holds extra Conviva settings: always a heartbeat interval, a DEBUG log level in debug
        // builds, and a gateway URL when a test service is configured.
        val mapOfDimensions = HashMap<String, Any>()
        // The isBAM flag picks the bam or espn Conviva block, which supplies the player name and
        // enabled flag below.
        val convivaConfig = if (configData.isBAM) {
            configData.configResponse.conviva.bam
        } else {
            configData.configResponse.conviva.espn
        }
        var customerKey = configData.configResponse.conviva.espn.customerKey
        mapOfDimensions["heartbeatInterval"] = DEFAULT_HEARTBEAT_INTERVAL
        if(configure.debug()) {
            mapOfDimensions["logLevel"] = ConvivaSdkConstants.LogLevel.DEBUG
        }
        // Both test values must be non-empty for either to be used; for example, testServiceUrl
        // set with an empty testKey leaves the gateway unset and keeps the config customer key.
        if(configData.testServiceUrl?.isNotEmpty() == true && configData.testKey?.isNotEmpty() == true) {
            mapOfDimensions["gatewayUrl"] = configData.testServiceUrl.orEmpty()
            customerKey = configData.testKey.orEmpty()
        }
        // The bandwidthProvider lambda reads swidManager.swid at each call rather than once here,
        // and customerKey must be non-null by now or the !! throws.
        return AnalyticsBroker(
            trackers = analyticsTrackers,
            subscribers = emptySet(),
            analyticsPublishers = PublisherDataProviders(
                application = application,
                config = configure,
                comscoreConfigData = buildConfigResponse(configData.configResponse),
                bandwidthProvider = { swidManager.swid },
                sessionAnalyticsCallback = sessionAnalyticsCallback,
                affiliateAnalyticsCallback = sessionAffiliateAnalyticsCallback,
                configurationUtils = configurationUtils,
                appVersion = configData.appVersion,
                playerVersion = convivaConfig.playerName,
                appBrand = configData.convivaAppBrand,
                appGenre = configData.convivaAppGenre,
                enabled = convivaConfig.enabled,
                mapOfDimensions = mapOfDimensions,
                customerKey = customerKey!!
            ).provide(),
            coroutineScope = coroutineScope,
            coroutineDispatcher = coroutineDispatcher
        ) { /* observer events are ignored */ }
    }

    /**
     * Copies the comScore fields and the Nielsen fields of the response into one flat ConfigData
     * used as comscoreConfigData.
     */
    private fun buildConfigResponse(configResponse: ConfigResponse): ConfigData {
        return ConfigData(
            enabled = configResponse.comscore.enabled,
            appName = configResponse.comscore.appName,
            id = configResponse.comscore.id,
            platform = configResponse.comscore.platform,
            appId = configResponse.nielsen.appId,
            ePlusAppId = configResponse.nielsen.ePlusAppId,
            dtvrEnabled = configResponse.nielsen.dtvrEnabled,
            dtvrSubbrand = configResponse.nielsen.dtvrSubbrand,
            vcIdClips = configResponse.nielsen.vcIdClips,
            vcId = configResponse.nielsen.vcId,
            clientId = configResponse.nielsen.clientId,
            nielsenEnabled = configResponse.nielsen.enabled,
            sfCode = configResponse.nielsen.sfCode
        )
    }
}
