package com.solrotix.analytics.app.publisher

import com.solrotix.disney.media.player.analytics.providers.AnalyticsPublisherProvider

// Build the publisher data for video analytics. Deal with null values inside the gather of raw data.
suspend fun buildAnalyticsData(collector: AnalyticsPublisherProvider.ConfigCollector) =
    with(collector.provider) {
        // Every missing Nielsen setting falls back to an empty string or false, except
        // dtvrSubbrand, which stays null. analyticsAppName and analyticsPlayerName both take
        // comScoreLazy.value's app name, so they always match. Both experiment fields are always
        // "Not Applicable".
        VideoAnalyticsPublisherData(
            swid = appCallback.swid.orEmpty(),
            applicationIdentifier = appCallback.applicationIdentifier,
            configMetadata = appCallback.configMetadata,
            analyticsAppName = comScoreLazy.value.appName,
            analyticsPlayerName = comScoreLazy.value.appName,
            keyEdition = appCallback.keyEdition,
            nielsenAppId = appCallback.nielsenConfig?.appId ?: "",
            nielsenEPlusAppId = appCallback.nielsenConfig?.ePlusAppId ?: "",
            dtvrEnabled = appCallback.nielsenConfig?.dtvrEnabled ?: false,
            dtvrSubbrand = appCallback.nielsenConfig?.dtvrSubbrand,
            vcIdClips = appCallback.nielsenConfig?.vcIdClips ?: "",
            vcId = appCallback.nielsenConfig?.vcId ?: "",
            sfCode = appCallback.nielsenConfig?.sfCode ?: "",
            clientId = appCallback.nielsenConfig?.clientId ?: "",
            nielsenConfigEnabled = appCallback.nielsenConfig?.enabled ?: false,
            isDeportesEdition = appCallback.isDeportesEdition,
            playerSdkVersion = appCallback.playerSdkVersion,
            serverSideExperiment = "Not Applicable",
            clientSideExperiment = "Not Applicable",
        )
    }
