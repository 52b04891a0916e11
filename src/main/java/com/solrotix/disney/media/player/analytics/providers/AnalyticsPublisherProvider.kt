/*
 * Supplies analytics publishers built from the comScore settings of the injected AnalyticsConfig.
 * defaultPublisher hands itself to buildAnalyticsData, which reaches back to this provider through
 * ConfigCollector. comScorePublisher returns ComscoreConfigPublisherData directly. With no
 * comScore config, the name and id become empty strings, platform becomes null and the enabled
 * flag becomes false.
 */
package com.solrotix.disney.media.player.analytics.providers

import com.solrotix.analytics.app.publisher.ComscoreConfigPublisherData
import com.solrotix.analytics.app.publisher.buildAnalyticsData
import com.solrotix.analytics.core.publisher.Publisher
import com.solrotix.analytics.core.publisher.PublisherData
import com.solrotix.disney.media.player.analytics.AnalyticsConfig
import javax.inject.Inject

class AnalyticsPublisherProvider @Inject constructor(val appCallback: AnalyticsConfig) {

    /**
     * What buildAnalyticsData reads the configuration through: the provider whose publisher it
     * builds the data for.
     */
    interface ConfigCollector {
        val provider: AnalyticsPublisherProvider
    }

    /**
     * Built on first access only, when buildAnalyticsData first reads the app name from it.
     */
    internal val comScoreLazy = lazy {
        ComscoreConfigPublisherData(
            appName = appCallback.comScoreConfig?.appName.orEmpty(),
            id = appCallback.comScoreConfig?.id.orEmpty(),
            platform = appCallback.comScoreConfig?.platform,
            c4 = appCallback.comScoreConfig?.appName.orEmpty(),
            comscoreEnabled = appCallback.comScoreConfig?.enabled ?: false
        )
    }

    /**
     * Implements ConfigCollector as well as Publisher so that buildAnalyticsData gets the
     * enclosing provider through its provider property.
     */
    val defaultPublisher: Publisher = object : Publisher, ConfigCollector {
        override val provider: AnalyticsPublisherProvider
            get() = this@AnalyticsPublisherProvider

        override suspend fun publish() = buildAnalyticsData(this)
    }

    /**
     * Copies the config values once, when this provider is constructed, so a later reassignment of
     * appCallback.comScoreConfig does not reach the data it publishes.
     */
    val comScorePublisher = object : Publisher {
        private val comscoreEnabled: Boolean = appCallback.comScoreConfig?.enabled ?: false
        private val appName: String = appCallback.comScoreConfig?.appName ?: ""
        private val comScoreId: String = appCallback.comScoreConfig?.id ?: ""
        private val platform: String? = appCallback.comScoreConfig?.platform
        // c4 carries the app name again, matching comScoreLazy.
        private val appNameAlias: String = appName

        override suspend fun publish(): PublisherData {
            return ComscoreConfigPublisherData(
                appName = appName,
                id = comScoreId,
                platform = platform,
                c4 = appNameAlias,
                comscoreEnabled = comscoreEnabled
            )
        }
    }
}
